/*
 * Inflates each of the 17 generated view bindings with the application's theme. It then inflates
 * every ViewStub directly inside the themes activity's container, and measures and lays out every
 * binding root at 960x540. A broken layout shows up as an exception from bind(), inflate(),
 * measure() or layout(), or as a failed count assertion. Nothing else about the views is checked.
 */
package com.selmeto.aqitv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.selmeto.aqitv.databinding.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LayoutsTest {

    /** Each binding's bind() throws when its layout lacks one of its views or has another root type. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val app = RuntimeEnvironment.getApplication()
        // The wrapper makes theme attributes in the layouts resolve against the theme resource
        // that the manifest gives the application.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
        val bindings = listOf<(LayoutInflater) -> ViewBinding>(
            ActivityQrscanBinding::inflate, ActivityThemesBinding::inflate, DialogPremiumExpiredBinding::inflate,
            ItemThemeComparison31Binding::inflate, ItemThemeComparisonMax2Binding::inflate,
            ItemThemeComparisonMax2OtherBinding::inflate, ItemThemeSingle11AverageBinding::inflate,
            ItemThemeSingle11RangeBinding::inflate, ItemThemeSingle23ParameterBinding::inflate,
            ItemThemeSingleMax1Binding::inflate, ThemeComparison11Binding::inflate, ThemeComparison31Binding::inflate,
            ThemeComparisonMax2Binding::inflate, ThemeSingle11Binding::inflate, ThemeSingle13Binding::inflate,
            ThemeSingle23Binding::inflate, ThemeSingleMax1Binding::inflate,
        ).map { it(inflater) }
        // Guards the list itself: adding or dropping a binding without updating this count fails
        // here.
        assertTrue(bindings.size == 17)

        // Every theme stub inflates its layout in place, and every screen lays out on a 960x540 screen.
        val themes = bindings[1] as ActivityThemesBinding
        // Only direct children of clContainer are scanned, so a stub nested deeper is not counted.
        // Index 1 in the list above must stay ActivityThemesBinding for the cast to hold.
        val stubs = (0 until themes.clContainer.childCount).map { themes.clContainer.getChildAt(it) }.filterIsInstance<ViewStub>()
        assertTrue(stubs.size == 7)
        // Each inflate() replaces its stub in clContainer with the stub's layout, so the themes
        // root below is measured with all seven layouts in it at once.
        stubs.forEach { it.inflate() }
        bindings.forEach {
            it.root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
            it.root.layout(0, 0, 960, 540)
        }
    }
}
