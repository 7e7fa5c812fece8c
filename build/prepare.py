#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Installs Debian's aapt and android-framework-res when missing.
2. Unpacks the AARs that Maven copied to target/aars: classes into target/classes, res into target/aar/.
3. Rewrites the AAR res where Debian's aapt 1 rejects them (see BUILD-FACTS).
4. Pins every resource that the committed R classes name, and that exists, to the id they give it.
5. Runs aapt into target/resources.ap_ and writes, for each library package, an R class whose nested
   classes extend the merged table's (com.selmeto.aqitv.gen.MergedR). The committed R classes
   (com.selmeto.aqitv, coil.base, androidx.lifecycle.runtime) are compiled as they are.
6. Writes Robolectric's test_config.properties and the backend stand-in's TLS keys and hosts file.
"""
import glob, os, re, shutil, subprocess, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ["src/main/java/com/selmeto/aqitv/R.java", "src/main/java/coil/base/R.java",
               "src/main/java/androidx/lifecycle/runtime/R.java"]
COMMITTED_PACKAGES = {"com.selmeto.aqitv", "coil.base", "androidx.lifecycle.runtime"}
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def install_tools():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    subprocess.run(["apt-get", "update", "-qq"], check=True)
    subprocess.run(["apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"], check=True)


def unpack_aars():
    """Returns [(package, res dir)] of every AAR."""
    libs = []
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        out = f"{T}/aar/{name}"
        if not os.path.exists(out + "/.done"):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [out + "/classes.jar"] + glob.glob(out + "/libs/*.jar"):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(f"{T}/classes", [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
            if os.path.isdir(out + "/res"):
                rewrite_res(out + "/res")
            open(out + "/.done", "w").close()
        package = re.search(r'package="([^"]+)"', open(out + "/AndroidManifest.xml").read()).group(1)
        libs.append((package, out + "/res"))
    return libs


def rewrite_res(res):
    for d in glob.glob(res + "/*-v3[0-9]*"):
        if re.search(r"-v3\d", os.path.basename(d)):
            shutil.rmtree(d)
    for path in glob.glob(res + "/*/*.xml"):
        text = original = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        else:
            text = text.replace('="@id/', '="@+id/')
            if "android:lStar" in text:
                text = text.replace("android:lStar=", "app:android_lStar=")
                if "xmlns:app=" not in text:
                    text = re.sub(r"(<selector\b)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
        if text != original:
            open(path, "w", encoding="utf-8").write(text)


def inline_macros(res_dirs):
    macros = {}
    files = [p for r in res_dirs for p in glob.glob(r + "/*/*.xml")]
    for path in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    if not macros:
        return
    for path in files:
        text = original = open(path, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
        if text != original:
            open(path, "w", encoding="utf-8").write(text)


def existing_resources(res_dirs):
    """(type, name) of every resource the res folders define."""
    found = set()
    for res in res_dirs:
        for path in glob.glob(res + "/*/*"):
            folder = os.path.basename(os.path.dirname(path)).split("-")[0]
            name = os.path.basename(path).split(".")[0]
            if folder == "values":
                text = open(path, encoding="utf-8").read()
                for tag, n in re.findall(r'<(string|color|dimen|attr|style|bool|integer|array|string-array|plurals|drawable)\s+name="([^":]+)"', text):
                    found.add(({"string-array": "array"}.get(tag, tag), n))
                for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="([^"]+)"', text):
                    found.add((t, n))
                for t, n in re.findall(r'<item\s+type="([^"]+)"\s+name="([^"]+)"', text):
                    found.add((t, n))
            else:
                found.add((folder, name))
            if path.endswith(".xml"):
                for n in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(path, encoding="utf-8").read()):
                    found.add(("id", n))
    return found


def committed_ids():
    ids = {}
    for path in COMMITTED_R:
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def write_pins(res_dirs):
    """aapt 1 puts unpinned types in the free type slots, the first (0x01) included, and then fails
    with "First type is not attr!" as attr is 0x03 here: so one entry of every other type is pinned
    too, at type numbers that the committed R does not use."""
    ids, found = committed_ids(), existing_resources(res_dirs)
    pinned = {(t, n): i for (t, n), i in ids.items() if (t, n) in found}
    numbers = {t: i >> 16 & 0xff for (t, _), i in ids.items()}
    free = iter(n for n in range(2, 0x40) if n not in numbers.values())
    for t in sorted({t for t, _ in found} - {t for t, _ in pinned}):
        number = numbers[t] if t in numbers else next(free)
        pinned[(t, min(n for tt, n in found if tt == t))] = 0x7f000000 | number << 16
    pins = "".join(f'  <public type="{t}" name="{n}" id="0x{i:08x}"/>\n' for (t, n), i in sorted(pinned.items()))
    os.makedirs(f"{T}/res-pins/values", exist_ok=True)
    open(f"{T}/res-pins/values/public.xml", "w").write(f"<resources>\n{pins}</resources>\n")
    # ColorStateListItem's android:lStar (API 31) is unknown to aapt 1: a local attr stands in.
    open(f"{T}/res-pins/values/lstar.xml", "w").write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    return ids


def run_aapt(libs):
    gen = f"{T}/aapt-gen"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-S", f"{T}/res-pins"]
    for _, res in libs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", f"{T}/resources.ap_"]
    subprocess.run(cmd, check=True)
    return open(f"{gen}/com/selmeto/aqitv/R.java", encoding="utf-8").read()


def write_library_r(merged, libs, ids):
    out = f"{T}/generated-sources/r"
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out + "/com/selmeto/aqitv/gen")
    # The merged table must give the committed ids their numbers.
    kind = None
    for line in merged.splitlines():
        m = re.search(r"static final class (\w+)", line)
        kind = m.group(1) if m else kind
        m = re.search(r"public static int (\w+)=(0x[0-9a-f]+);", line)
        if m and ids.get((kind, m.group(1)), int(m.group(2), 16)) != int(m.group(2), 16):
            raise SystemExit(f"id of {kind}.{m.group(1)} is not the committed one")
    merged = merged.replace("package com.selmeto.aqitv;", "package com.selmeto.aqitv.gen;")
    merged = merged.replace("public final class R {", "public class MergedR {")
    merged = merged.replace("public static final class", "public static class")
    open(out + "/com/selmeto/aqitv/gen/MergedR.java", "w", encoding="utf-8").write(merged)
    kinds = re.findall(r"public static class (\w+)", merged)
    for package in sorted({p for p, _ in libs} - COMMITTED_PACKAGES):
        body = "".join(f"  public static final class {k} extends com.selmeto.aqitv.gen.MergedR.{k} {{}}\n" for k in kinds)
        os.makedirs(f"{out}/{package.replace('.', '/')}", exist_ok=True)
        open(f"{out}/{package.replace('.', '/')}/R.java", "w").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def write_test_config():
    os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
    root = os.getcwd()
    open(f"{T}/test-classes/com/android/tools/test_config.properties", "w").write(
        f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
        f"android_resource_apk={root}/{T}/resources.ap_\n"
        "android_custom_package=com.selmeto.aqitv\n")


def write_tls():
    tls = f"{T}/tls"
    os.makedirs(tls, exist_ok=True)
    open(f"{tls}/hosts", "w").write("127.0.0.1 service.example data.example\n")
    if os.path.exists(f"{tls}/client.p12"):
        return
    keytool = ["keytool", "-storetype", "PKCS12", "-storepass", "standin"]
    subprocess.run(keytool + ["-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                              "-validity", "3650", "-dname", "CN=service.example", "-keypass", "standin",
                              "-ext", "SAN=dns:service.example,dns:data.example", "-keystore", f"{tls}/server.p12"],
                   check=True, capture_output=True)
    subprocess.run(keytool + ["-exportcert", "-rfc", "-alias", "standin", "-keystore", f"{tls}/server.p12",
                              "-file", f"{tls}/standin.pem"], check=True, capture_output=True)
    subprocess.run(keytool + ["-importcert", "-noprompt", "-alias", "standin", "-file", f"{tls}/standin.pem",
                              "-keystore", f"{tls}/client.p12"], check=True, capture_output=True)


def main():
    install_tools()
    libs = unpack_aars()
    inline_macros([res for _, res in libs if os.path.isdir(res)])
    ids = write_pins(["src/main/res"] + [res for _, res in libs])
    write_library_r(run_aapt(libs), libs, ids)
    write_test_config()
    write_tls()


if __name__ == "__main__":
    main()
