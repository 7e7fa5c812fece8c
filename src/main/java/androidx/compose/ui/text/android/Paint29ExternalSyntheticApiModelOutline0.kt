/*
 * Wraps single Android framework constructors (render nodes, typeface builders, font variation
 * axes, line break config builders, locale lists, boring layouts, locale spans and editor bounds
 * info builders) in static methods that hand the new object straight back to the caller. No state
 * is shared, so the methods are independent and can be called in any order. @JvmStatic lets Java
 * callers reach each method as a static member of the class.
 */
package androidx.compose.ui.text.android

import android.content.res.AssetManager
import android.graphics.RenderNode
import android.graphics.Typeface
import android.graphics.fonts.FontVariationAxis
import android.graphics.text.LineBreakConfig
import android.os.LocaleList
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.view.inputmethod.EditorBoundsInfo
import java.io.File
import java.io.FileDescriptor
import java.util.Locale

object Paint29ExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun createRenderNode(name: String?): RenderNode {
    return RenderNode(name)
  }

  @JvmStatic
  fun createTypefaceBuilderFromAsset(
    assetManager: AssetManager,
    path: String
  ): Typeface.Builder {
    return Typeface.Builder(assetManager, path)
  }

  @JvmStatic
  fun createTypefaceBuilderFromFile(file: File): Typeface.Builder {
    return Typeface.Builder(file)
  }

  @JvmStatic
  fun createTypefaceBuilderFromFileDescriptor(fileDescriptor: FileDescriptor): Typeface.Builder {
    return Typeface.Builder(fileDescriptor)
  }

  @JvmStatic
  fun createFontVariationAxis(
    tagString: String,
    styleValue: Float
  ): FontVariationAxis {
    return FontVariationAxis(tagString, styleValue)
  }

  @JvmStatic
  fun createLineBreakConfigBuilder(): LineBreakConfig.Builder {
    return LineBreakConfig.Builder()
  }

  /**
   * The spread operator forwards the collected vararg array to the constructor's own varargs, so
   * callers may pass any number of locales, including none.
   */
  @JvmStatic
  fun createLocaleList(vararg localeArray: Locale): LocaleList {
    return LocaleList(*localeArray)
  }

  @JvmStatic
  fun createBoringLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    align: Layout.Alignment,
    spacingMult: Float,
    spacingAdd: Float,
    metrics: BoringLayout.Metrics,
    includePad: Boolean,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
    useFallbackLineSpacing: Boolean
  ): BoringLayout {
    // All eleven arguments are forwarded unchanged and in the same order, so the caller's metrics,
    // ellipsize mode and fallback line spacing flag decide how the single-line layout is built.
    return BoringLayout(
      source,
      paint,
      width,
      align,
      spacingMult,
      spacingAdd,
      metrics,
      includePad,
      ellipsize,
      ellipsizedWidth,
      useFallbackLineSpacing
    )
  }

  @JvmStatic
  fun createLocaleSpan(localeList: LocaleList): LocaleSpan {
    return LocaleSpan(localeList)
  }

  @JvmStatic
  fun createEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
    return EditorBoundsInfo.Builder()
  }

  /**
   * Empty body, so calling it has no effect and returns nothing.
   */
  @JvmStatic
  fun warmUp() {
  }

  /**
   * Also empty, behaving exactly like warmUp.
   */
  @JvmStatic
  fun warmUpAlt() {
  }
}
