/*
 * Holds a settable surface and a play state that play and pause switch between. On construction it
 * registers the app-wide lifecycle tracker and, when the workaround flag is on, a screen-on
 * receiver that release disposes.
 */
package com.naver.prismplayer.lifecycle

// A stand-in for the SDK's player: it keeps its surface and play state; no video is decoded or rendered.

import android.content.Context
import android.view.Surface
import com.naver.prismplayer.ads.PrismPlayerEnvironment
import com.naver.prismplayer.observer.LifecycleObserver

open class Player(context: Context) {
    open var surface: Surface? = null

    /**
     * Starts at IDLE; only play and pause change it, and nothing sets it back to IDLE.
     */
    var state: PlayerState = PlayerState.IDLE
        private set

    private val screenOnReceiver: ScreenOnReceiver?

    init {
        // Calling this on every construction is harmless, since LifecycleObserver registers its
        // callbacks only once per application.
        LifecycleObserver.register(context)
        screenOnReceiver = if (WORKAROUND_PREVENT_BLACK_SCREEN_AFTER_SCREEN_OFF_ON) ScreenOnReceiver(context, this) else null
    }

    fun play() {
        state = PlayerState.PLAYING
    }

    fun pause() {
        state = PlayerState.PAUSED
    }

    fun release() {
        screenOnReceiver?.dispose()
    }

    enum class PlayerState { IDLE, PLAYING, PAUSED }

    companion object {
        @JvmStatic
        fun environment(): PrismPlayerEnvironment = PrismPlayerEnvironment
    }
}
