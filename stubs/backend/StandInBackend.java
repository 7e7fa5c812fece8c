/*
 * Stand-in for the app's backend, which cannot be had here. A small HTTPS server (JDK only) that answers
 * exactly the calls of com.selmeto.aqitv.network.ApiInterface:
 *   POST https://service.example/api/v1/CheckAndroidTvStatus        (form field deviceToken)
 *   GET  https://service.example/api/v1/NoTokenGetSingleDevicesDetails (header serialno)
 *   GET  https://service.example/api/v1/NoTokenGetAvgHistoryForDevices (headers serialno, sensorid)
 *   GET  https://service.example/api/v1/NoTokenGetLocationDetails   (headers locationid, searchtype)
 *   GET  https://data.example/public/sensors-meta-json-v2/sensors-meta.json
 * plus the placeholder files its data points at (GET https://service.example/static/NAME) and the link
 * request the phone app would make: POST /link with form fields deviceToken and name (the name of a TV
 * set-up in the data file; an empty name unlinks). Every answer is computed from the data file, read on
 * each request, and from the links held in memory. Reading times in the data file are minutes before now.
 * Devices are never licensed (is_DeviceLicence 0).
 *
 * Run: java stubs/backend/StandInBackend.java [--keystore=target/tls/server.p12] [--password=standin]
 *      [--host=127.0.0.1] [--port=443] [--data=stubs/backend/data.json]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInBackend {
    static final Map<String, String> links = new ConcurrentHashMap<>(); // device token -> TV set-up name
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static Path dataFile, staticDir;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>(Map.of("keystore", "target/tls/server.p12", "password", "standin",
                "host", "127.0.0.1", "port", "443", "data", "stubs/backend/data.json"));
        for (String a : args) {
            int eq = a.indexOf('=');
            if (!a.startsWith("--") || eq < 0 || !opt.containsKey(a.substring(2, eq))) throw new IllegalArgumentException("unknown option " + a);
            opt.put(a.substring(2, eq), a.substring(eq + 1));
        }
        dataFile = Path.of(opt.get("data"));
        staticDir = dataFile.toAbsolutePath().getParent().resolve("static");
        parse(Files.readString(dataFile)); // fail at start on a broken data file
        char[] pw = opt.get("password").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(opt.get("keystore"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(opt.get("host"), Integer.parseInt(opt.get("port"))), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", StandInBackend::handle);
        server.start();
        System.out.println("StandInBackend listening on https://" + opt.get("host") + ":" + opt.get("port") + " with data " + dataFile);
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (route.startsWith("GET /static/") && host.equals("service.example")) {
                serveStatic(ex, route.substring(12));
                return;
            }
            Map<String, Object> data = obj(parse(Files.readString(dataFile)));
            switch (host.equals("service.example") || route.equals("POST /link") ? route : host + " " + route) {
                case "POST /api/v1/CheckAndroidTvStatus" -> answer = status(data, form(body).get("deviceToken"));
                case "GET /api/v1/NoTokenGetSingleDevicesDetails" -> answer = deviceDetails(data, header(ex, "serialno"));
                case "GET /api/v1/NoTokenGetAvgHistoryForDevices" -> answer = averages(data, header(ex, "serialno"), header(ex, "sensorid"));
                case "GET /api/v1/NoTokenGetLocationDetails" -> answer = locationDetails(data, header(ex, "locationid"), header(ex, "searchtype"));
                case "data.example GET /public/sensors-meta-json-v2/sensors-meta.json" -> answer = data.get("sensorRanges");
                case "POST /link" -> {
                    Map<String, String> f = form(body);
                    answer = link(data, f.get("deviceToken"), f.getOrDefault("name", ""));
                    code = answer instanceof Map<?, ?> m && m.containsKey("message") ? 400 : 200;
                }
                default -> { code = 404; answer = map("message", "not found: " + host + " " + route); }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = map("message", String.valueOf(e));
        }
        send(ex, code, "application/json; charset=utf-8", write(answer, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8));
    }

    // CheckAndroidTvStatus: status 1 with the linked set-up as a JSON string, status 0 for any other token.
    static Object status(Map<String, Object> data, String token) {
        String name = token == null ? null : links.get(token);
        Object setup = name == null ? null : obj(data.get("tvSetups")).get(name);
        System.out.println("CheckAndroidTvStatus deviceToken=" + token + " -> " + (setup == null ? "status 0" : "status 1, set-up " + name));
        if (setup == null) return map("status", 0, "message", "This TV is not linked");
        return map("status", 1, "data", map("deviceData", write(setup, new StringBuilder()).toString()));
    }

    static Object link(Map<String, Object> data, String token, String name) {
        if (token == null || token.isEmpty()) return map("message", "deviceToken is required");
        if (name.isEmpty()) {
            links.remove(token);
        } else if (!obj(data.get("tvSetups")).containsKey(name)) {
            return map("message", "no TV set-up named " + name, "names", new ArrayList<>(obj(data.get("tvSetups")).keySet()));
        } else {
            links.put(token, name);
        }
        System.out.println("link deviceToken=" + token + " -> " + (name.isEmpty() ? "unlinked" : name));
        return map("deviceToken", token, "name", name, "linked", !name.isEmpty());
    }

    // NoTokenGetSingleDevicesDetails: the device with the latest reading of each sensor as realtime.
    static Object deviceDetails(Map<String, Object> data, String serialNo) {
        Map<String, Object> dev = find(data.get("devices"), "serialNo", serialNo, null, null);
        if (dev == null) return map("data", List.of());
        List<Object> minutes = list(dev.get("minutesAgo"));
        Map<String, Object> out = new LinkedHashMap<>(dev);
        out.remove("minutesAgo");
        out.remove("sensors");
        List<Object> realtime = new ArrayList<>();
        double newest = Double.MAX_VALUE, oldest = -1;
        for (Object s : list(dev.get("sensors"))) {
            Map<String, Object> sensor = obj(s);
            List<Object> values = list(sensor.get("values"));
            int latest = -1;
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == null) continue;
                double m = num(minutes.get(i));
                if (latest < 0 || m < num(minutes.get(latest))) latest = i;
                newest = Math.min(newest, m);
                oldest = Math.max(oldest, m);
            }
            if (latest < 0) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("sensorid", sensor.get("sensorid"));
            p.put("sensorname", sensor.get("sensorname"));
            p.put("sensorvalue", values.get(latest));
            p.put("unit", sensor.get("unit"));
            realtime.add(p);
        }
        boolean any = oldest >= 0;
        out.put("isOnline", any && newest <= 30 ? 1 : 0);
        out.put("last_updated", any ? TIME.format(ago(newest)) : null);
        out.put("firstDataDate", any ? TIME.format(ago(oldest)) : null);
        out.put("timeago", any ? timeAgo(newest) : null);
        out.put("realtime", realtime);
        out.put("is_DeviceLicence", 0);
        return map("data", List.of(out));
    }

    // NoTokenGetAvgHistoryForDevices: mean of a sensor's readings in the last 1, 8 and 12 hours (null when none).
    static Object averages(Map<String, Object> data, String serialNo, String sensorId) {
        Map<String, Object> dev = find(data.get("devices"), "serialNo", serialNo, null, null);
        Map<String, Object> sensor = dev == null ? null : find(dev.get("sensors"), "sensorid", sensorId, null, null);
        Map<String, Object> out = new LinkedHashMap<>();
        for (int hours : new int[] {1, 8, 12}) {
            double sum = 0;
            int n = 0;
            for (int i = 0; sensor != null && i < list(sensor.get("values")).size(); i++) {
                Object v = list(sensor.get("values")).get(i);
                if (v != null && num(list(dev.get("minutesAgo")).get(i)) <= hours * 60) { sum += num(v); n++; }
            }
            out.put("last" + hours + "houravg", n == 0 ? null : Math.round(sum / n * 100) / 100.0);
        }
        return map("data", out);
    }

    // NoTokenGetLocationDetails: the location with that id and search type, its time given as last_updated and timeago.
    static Object locationDetails(Map<String, Object> data, String locationId, String searchType) {
        Map<String, Object> loc = find(data.get("locations"), "locationId", locationId, "searchType", searchType);
        if (loc == null) return map("Locations", List.of());
        Map<String, Object> out = new LinkedHashMap<>(loc);
        double m = num(out.remove("minutesAgo"));
        out.put("last_updated", TIME.format(ago(m)));
        out.put("timeago", timeAgo(m));
        return map("Locations", List.of(out));
    }

    static Map<String, Object> find(Object items, String key, String value, String key2, String value2) {
        for (Object o : list(items)) {
            Map<String, Object> m = obj(o);
            if (same(m.get(key), value) && (key2 == null || same(m.get(key2), value2))) return m;
        }
        return null;
    }

    static boolean same(Object field, String value) {
        return value != null && (field instanceof Double d ? value.trim().equals(String.valueOf(d.longValue())) : value.equals(field));
    }

    static Instant ago(double minutes) { return Instant.now().minusSeconds((long) (minutes * 60)); }

    static String timeAgo(double minutes) {
        long m = (long) minutes;
        if (m < 1) return "just now";
        long[] n = {m, m / 60, m / 1440};
        int unit = m < 60 ? 0 : m < 1440 ? 1 : 2;
        return n[unit] + " " + new String[] {"minute", "hour", "day"}[unit] + (n[unit] == 1 ? "" : "s") + " ago";
    }

    static void serveStatic(HttpExchange ex, String name) throws IOException {
        Path file = staticDir.resolve(name).normalize();
        if (!name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".svg") ? "image/svg+xml" : "application/json";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static String header(HttpExchange ex, String name) { return ex.getRequestHeaders().getFirst(name); }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    @SuppressWarnings("unchecked") static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }
    static double num(Object o) { return ((Number) o).doubleValue(); }

    // A small JSON reader: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Double.
    static Object parse(String s) {
        int[] at = {0};
        Object v = value(s, at);
        if (skip(s, at) < s.length()) throw new IllegalArgumentException("JSON: trailing text at " + at[0]);
        return v;
    }

    static int skip(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        return at[0];
    }

    static Object value(String s, int[] at) {
        char c = s.charAt(skip(s, at));
        if (c == '{' || c == '[') {
            boolean isObj = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            at[0]++;
            if (s.charAt(skip(s, at)) == (isObj ? '}' : ']')) { at[0]++; return isObj ? m : l; }
            while (true) {
                if (isObj) {
                    String k = (String) value(s, at);
                    if (s.charAt(skip(s, at)) != ':') throw new IllegalArgumentException("JSON: ':' expected at " + at[0]);
                    at[0]++;
                    m.put(k, value(s, at));
                } else {
                    l.add(value(s, at));
                }
                char d = s.charAt(skip(s, at));
                at[0]++;
                if (d == (isObj ? '}' : ']')) return isObj ? m : l;
                if (d != ',') throw new IllegalArgumentException("JSON: ',' expected at " + (at[0] - 1));
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char ch = s.charAt(at[0]);
                if (ch != '\\') { b.append(ch); continue; }
                ch = s.charAt(++at[0]);
                if (ch == 'u') { b.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                else b.append(switch (ch) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> ch; });
            }
            at[0]++;
            return b.toString();
        }
        for (String word : new String[] {"true", "false", "null"}) {
            if (s.startsWith(word, at[0])) { at[0] += word.length(); return word.equals("null") ? null : word.equals("true"); }
        }
        int start = at[0];
        while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        if (start == at[0]) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + start);
        return Double.valueOf(s.substring(start, at[0]));
    }

    // The writer: whole numbers without a fraction, strings escaped, other text as UTF-8.
    static StringBuilder write(Object v, StringBuilder b) {
        if (v instanceof Map<?, ?> m) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                write(e.getValue(), write(String.valueOf(e.getKey()), first ? b : b.append(',')).append(':'));
                first = false;
            }
            return b.append('}');
        }
        if (v instanceof List<?> l) {
            b.append('[');
            for (int i = 0; i < l.size(); i++) write(l.get(i), i > 0 ? b.append(',') : b);
            return b.append(']');
        }
        if (v instanceof String str) {
            b.append('"');
            for (char ch : str.toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            return b.append('"');
        }
        if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue()) && Math.abs(n.doubleValue()) < 1e15) return b.append(n.longValue());
        return b.append(v);
    }
}
