package com.naver.prismplayer.lifecycle

import android.os.Build

// Flags that switch on player workarounds for particular platform versions or devices.

internal val WORKAROUND_BROKEN_RENDERING = Build.VERSION.SDK_INT < 23

/**
 * Read once when the file's properties initialize; the SDK level cannot change afterwards.
 */
internal val WORKAROUND_PREVENT_BLACK_SCREEN_AFTER_SCREEN_OFF_ON = Build.VERSION.SDK_INT >= 24

internal val WORKAROUND_CANT_HLS by lazy { false }

internal val WORKAROUND_ALLOW_VIDEO_TRACK_NULL = true

/**
 * Ignores both arguments and always returns false.
 */
internal val WORKAROUND_BUSY_POSITION_SYNC: (Boolean, Long) -> Boolean = { _, _ -> false }

internal val WORKAROUND_STOP_ADS_DURING_REMOTE_PLAYBACK = true
