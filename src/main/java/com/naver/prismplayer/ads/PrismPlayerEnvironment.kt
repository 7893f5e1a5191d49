/*
 * Both values are plain global vars with no locking, null until assigned.
 */
package com.naver.prismplayer.ads

/**
 * The one environment of the player SDK, set by the app before the SDK is used.
 */
object PrismPlayerEnvironment {
    var client: Client? = null
    var userAgent: String? = null

    enum class Client { NSL }
}
