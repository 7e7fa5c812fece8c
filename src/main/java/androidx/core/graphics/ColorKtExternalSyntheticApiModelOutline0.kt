/*
 * Wraps framework constructors for job work items and shortcut builders, and forwards locale and
 * styleable attribute data to an existing paint or layout. The file-level suppression lets these
 * signatures name declarations that would otherwise be reported as invisible or as exposed
 * parameter types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.core.graphics

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.TypedArray
import android.os.LocaleList
import android.util.AttributeSet
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.coordinatorlayout.widget.CoordinatorLayout

object ColorKtExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun createJobWorkItem(intent: Intent): JobWorkItem {
    return JobWorkItem(intent)
  }

  @JvmStatic
  fun createShortcutInfoBuilder(
    context: Context,
    shortcutID: String
  ): ShortcutInfo.Builder {
    return ShortcutInfo.Builder(context, shortcutID)
  }

  @JvmStatic
  fun warmUp() {
  }

  @JvmStatic
  fun setPaintTextLocales(
    paint: AndroidTextPaint,
    localeList: LocaleList
  ) {
    // Changes the passed paint in place; nothing is returned.
    paint.setTextLocales(localeList)
  }

  @JvmStatic
  fun saveStyleableAttributeData(
    layout: CoordinatorLayout,
    context: Context,
    attrs: IntArray,
    set: AttributeSet?,
    typedArray: TypedArray,
    defStyleAttr: Int,
    defStyleRes: Int
  ) {
    // Arguments go through in the same order, and the attribute set may be null.
    layout.saveAttributeDataForStyleable(
      context,
      attrs,
      set,
      typedArray,
      defStyleAttr,
      defStyleRes
    )
  }
}
