/*
 * Builds one shared default ad settings object when this file's top-level values are first
 * initialized.
 */
package com.naver.prismplayer.ads

import com.naver.prismplayer.lifecycle.Player

/**
 * Declared above DEFAULT_AD_SETTINGS because top-level values initialize in order, and that
 * initializer reads this value.
 */
private val isVrSupportedLazy = lazy {
    PrismPlayerEnvironment.client == PrismPlayerEnvironment.Client.NSL
}

@JvmField
val DEFAULT_AD_SETTINGS = AdSettings(
    useWaterfallStrategy = false,
    adSettingsPolicy = AdSettingsPolicy(),
    apiTimeout = AD_API_TIMEOUT_MILLIS,
    adSdkName = "neon_and",
    userAgent = Player.environment().userAgent,
    isVrModeSupported = isVrSupported
)

private const val AD_API_TIMEOUT_MILLIS = 15_000L

private val isVrSupported: Boolean
    get() = isVrSupportedLazy.value
