/*
 * Runs under Robolectric with a plain view as an activity's content, to check the system UI
 * helpers. hasNavigationBar must answer true on every call. setSystemUiVisibility2 must switch the
 * full fullscreen flag set on and off, clearing padding and fitsSystemWindows.
 * applyPlayerContainerInsets must pick the flags and fitsSystemWindows from the focus and
 * fullscreen arguments.
 */
package com.naver.prismplayer.ui.systemui

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemUiUtilTest {
    @Suppress("DEPRECATION")
    @Test
    fun playerContainerGetsFullscreenFlagsOrVisibleAndNoPadding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        // The window manager lookup fails here: a soft bar is assumed, and the answer is kept.
        assertTrue(hasNavigationBar())
        // Asked a second time, it must still answer true.
        assertTrue(hasNavigationBar())
        // These six flags are expected whenever fullscreen is requested, and both helpers are
        // checked against the same mask.
        val fullscreen = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Nonzero padding is set first, so the check below shows that entering fullscreen resets
        // all four sides to zero.
        view.setPadding(5, 5, 5, 5)
        setSystemUiVisibility2(view, true)
        assertEquals(fullscreen, view.systemUiVisibility)
        assertFalse(view.fitsSystemWindows)
        assertEquals(listOf(0, 0, 0, 0), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
        setSystemUiVisibility2(view, false)
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, view.systemUiVisibility)

        // Padding is set again so the container helper's zero top padding is not just left over
        // from the earlier reset.
        view.setPadding(5, 5, 5, 5)
        applyPlayerContainerInsets(view, hasFocus = true, fullscreen = true)
        assertEquals(fullscreen, view.systemUiVisibility)
        assertTrue(view.fitsSystemWindows)
        assertEquals(0, view.paddingTop)
        // Losing focus while leaving fullscreen must return visible flags and turn
        // fitsSystemWindows off.
        applyPlayerContainerInsets(view, hasFocus = false, fullscreen = false)
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, view.systemUiVisibility)
        assertFalse(view.fitsSystemWindows)
    }
}
