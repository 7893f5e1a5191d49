/*
 * Groups the ad SDK's settings, including request timeout, SDK name, user agent and VR support,
 * into one immutable value.
 */
package com.naver.prismplayer.ads

data class AdSettings(
    val useWaterfallStrategy: Boolean,
    val adSettingsPolicy: AdSettingsPolicy,
    val apiTimeout: Long,
    val adSdkName: String,
    val userAgent: String?,
    val isVrModeSupported: Boolean
)

class AdSettingsPolicy
