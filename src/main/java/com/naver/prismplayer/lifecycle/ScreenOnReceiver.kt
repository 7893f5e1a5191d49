/*
 * Counts screen-on broadcasts and, while the app is in the foreground, re-sets the player's
 * surface when it is a SharedSurface and playback is paused. A lifecycle subscription snapshots
 * the count on going to the background. On return to the foreground, it re-sets the surface if any
 * screen-on arrived in between. dispose ends both the subscription and the receiver registration.
 */
package com.naver.prismplayer.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.prismplayer.lifecycle.Player.PlayerState
import com.naver.prismplayer.observer.LifecycleObserver
import com.naver.prismplayer.ui.SharedSurface
import io.reactivex.disposables.Disposable

internal class ScreenOnReceiver(val context: Context, val player: Player) :
    BroadcastReceiver(), Disposable {

    private var disposed = false

    init {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_SCREEN_ON))
    }

    private val disposable: Disposable = LifecycleObserver.lifecycleEvents()
        .subscribe {
            if (it.isInBackground) {
                // Example: the count is 3 when the app goes to the background and two screen-ons
                // raise it to 5, so on returning the 5 != 3 check re-sets the surface once.
                savedScreenOnCount = screenOnCount
            } else if (savedScreenOnCount != screenOnCount) {
                reattachSurface()
            }
        }

    private var screenOnCount: Long = 0
    private var savedScreenOnCount: Long = 0

    override fun dispose() {
        if (!disposed) {
            disposed = true
            disposable.dispose()
            // Unregistering can throw, and the disposed flag ensures it is attempted only once.
            try {
                context.unregisterReceiver(this)
            } catch (e: Exception) {
                // 등록되지 않은 receiver 해제 시 발생하는 예외는 무시
            }
        }
    }

    override fun isDisposed() = disposed

    override fun onReceive(context: Context?, intent: Intent?) {
        screenOnCount++
        if (LifecycleObserver.currentLifecycle().isInBackground) {
            return
        }
        reattachSurface()
    }

    private fun reattachSurface() {
        if (player.surface !is SharedSurface) {
            return
        }
        if (player.state != PlayerState.PAUSED) {
            return
        }
        val reserved = player.surface
        // Clearing then restoring the same object makes two real assignments instead of
        // reassigning an unchanged value.
        player.surface = null
        player.surface = reserved
    }
}
