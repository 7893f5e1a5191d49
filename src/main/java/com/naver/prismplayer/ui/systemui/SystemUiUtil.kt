/*
 * Switches a player container between fullscreen and normal system UI. It sets the legacy
 * systemUiVisibility flags, toggles fitsSystemWindows and clears the padding. Which fullscreen
 * flags are used depends on hasNavigationBar, which asks the window manager service through
 * reflection once and caches the answer. applyPlayerContainerInsets lets fitting follow window
 * focus, while setSystemUiVisibility2 always turns fitting off.
 */
package com.naver.prismplayer.ui.systemui

import android.os.IBinder
import android.view.View
import com.naver.prismplayer.logger.Logger
import java.lang.reflect.Method

private const val TAG = "SystemUiUtil"

@Deprecated("삭제 예정")
fun setSystemUiVisibility2(playerContainer: View, fullscreen: Boolean) {
    // Logs at error level, as every call in this file does, because Logger offers only e.
    Logger.e(TAG, "setSystemUiVisibility() : controllerVisible=$fullscreen")
    if (fullscreen) {
        setPlayerAreaSystemUiVisibility(playerContainer, getSystemUiFlags())
        // Both branches pass false, so this path never fits system windows.
        controllerAreaFitsSystemWindows(playerContainer, false)
        playerContainer.setPadding(0, 0, 0, 0)
    } else {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this assignment clears every flag the fullscreen
        // branch set.
        setPlayerAreaSystemUiVisibility(playerContainer, View.SYSTEM_UI_FLAG_VISIBLE)
        controllerAreaFitsSystemWindows(playerContainer, false)
        playerContainer.setPadding(0, 0, 0, 0)
    }
}

/**
 * fitsSystemWindows follows hasFocus, so a focused container, fullscreen or not, can be padded by
 * the re-dispatched insets, while an unfocused one stays unpadded.
 */
fun applyPlayerContainerInsets(playerContainer: View, hasFocus: Boolean, fullscreen: Boolean) {
    setPlayerAreaSystemUiVisibility(
        playerContainer,
        if (fullscreen) getSystemUiFlags() else View.SYSTEM_UI_FLAG_VISIBLE
    )
    controllerAreaFitsSystemWindows(playerContainer, hasFocus)
    // Clears padding left by earlier insets; when hasFocus is true, the next insets pass can pad
    // the container again.
    playerContainer.setPadding(0, 0, 0, 0)
}

/**
 * Without a navigation bar the hide-navigation flags are left out; immersive sticky is always
 * added, so swiping an edge shows the bars only briefly.
 */
private fun getSystemUiFlags(): Int = (
        if (hasNavigationBar()) {
            // With a navigation bar, both bars are hidden and the layout extends behind both of
            // them.
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Without one, only the status bar is hidden and the layout extends behind it.
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }) or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

private fun setPlayerAreaSystemUiVisibility(playerContainer: View, visibility: Int) {
    Logger.e(TAG, "setPlayerAreaSystemUiVisibility() : visibility=$visibility")
    // Assigning replaces the whole flag set instead of adding to the existing flags.
    playerContainer.systemUiVisibility = visibility
}

private fun controllerAreaFitsSystemWindows(playerContainer: View, fit: Boolean) {
    Logger.e(TAG, "controllerAreaFitsSystemWindows() : fit=$fit")
    playerContainer.fitsSystemWindows = fit
    // Re-dispatches insets so the changed fitsSystemWindows takes effect.
    playerContainer.requestApplyInsets()
}

/**
 * Becomes true once a lookup has run, whether it succeeded or failed; after that the cached value
 * is returned for the rest of the process.
 */
private var checkedSoftkeyNavigation: Boolean = false
/**
 * The cached answer; it is false until the first lookup stores a value.
 */
private var hasSoftkeyNavigationBar = false
/**
 * Guards only the writes to the two cached fields.
 */
private val softKeyLock = Any()

// Asks the window manager service through reflection whether a soft key navigation bar exists;
// the result, or the fallback after a failed lookup, is cached after the first attempt.
fun hasNavigationBar(): Boolean {
    // Read without the lock, so concurrent first calls may each run the reflective lookup.
    if (checkedSoftkeyNavigation) {
        return hasSoftkeyNavigationBar
    }

    try {
        // ServiceManager and IWindowManager are hidden platform classes, so they are reached by
        // name; where they cannot be reached, the lookup throws and falls to the catch.
        val serviceManagerClass = Class.forName("android.os.ServiceManager")
        val getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String::class.java)
        // A static method is called, hence the null receiver; the result is the window service's
        // binder.
        val windowManagerBinder = getServiceMethod.invoke(null, "window")

        val iWindowManagerStubClass = Class.forName("android.view.IWindowManager\$Stub")
        val asInterfaceMethod: Method = iWindowManagerStubClass.getDeclaredMethod("asInterface", IBinder::class.java)
        val iWindowManager = asInterfaceMethod.invoke(null, windowManagerBinder as IBinder)

        // getDeclaredMethod sees only methods declared on that exact class, not inherited ones; if
        // the method is missing, NoSuchMethodException goes to the catch.
        val hasNavigationBarMethod = iWindowManager.javaClass.getDeclaredMethod("hasNavigationBar")

        synchronized(softKeyLock) {
            // The cast unboxes the reflective result; a null or non-Boolean result throws and is
            // caught like any other failure.
            hasSoftkeyNavigationBar = hasNavigationBarMethod.invoke(iWindowManager) as Boolean
        }
    } catch (e: Exception) {
        Logger.e(TAG, "hasNavigationBar() : lookup failed, $e")
        // Without an answer a soft bar is assumed, so fullscreen still hides it; the hide-navigation
        // flags change nothing where no bar exists.
        synchronized(softKeyLock) {
            hasSoftkeyNavigationBar = true
        }
    }
    synchronized(softKeyLock) {
        // Set only after one of the branches has stored a value.
        checkedSoftkeyNavigation = true
    }

    // Read outside the lock, after this call's own write.
    return hasSoftkeyNavigationBar
}
