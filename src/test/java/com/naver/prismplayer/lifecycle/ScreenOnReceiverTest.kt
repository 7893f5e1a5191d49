/*
 * Checks that a player's screen-on receiver reattaches the surface by setting it to null and back.
 * This happens only while the player is paused, its surface is a SharedSurface and the app is in
 * the foreground, and it also happens on a return to the foreground after a screen-on in the
 * background. After release, nothing is reattached.
 */
package com.naver.prismplayer.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import com.naver.prismplayer.ui.SharedSurface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenOnReceiverTest {
    /**
     * Records every surface assignment, so a reattach shows up as null followed by the same
     * surface.
     */
    private class RecordingPlayer(context: Context) : Player(context) {
        val surfacesSet = mutableListOf<Surface?>()

        override var surface: Surface? = null
            set(value) {
                field = value
                surfacesSet.add(value)
            }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Sends the broadcast and runs the main looper so the receiver handles it before the recorded
     * assignments are read.
     */
    private fun screenOn(player: RecordingPlayer): List<Surface?> {
        player.surfacesSet.clear()
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        return player.surfacesSet.toList()
    }

    @Test
    fun pausedPlayerReattachesItsSharedSurfaceOnScreenOnInTheForeground() {
        val player = RecordingPlayer(context)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val shared = SharedSurface(SurfaceTexture(0))
        player.surface = shared
        player.play()
        // While the player is playing, a screen-on reattaches nothing.
        assertEquals(emptyList<Surface?>(), screenOn(player))

        player.pause()
        assertEquals(listOf(null, shared), screenOn(player))

        // Stopping the only activity puts the app in the background, so the screen-on is not acted
        // on then; the next start performs the reattach.
        activity.pause().stop()
        assertEquals(emptyList<Surface?>(), screenOn(player))
        player.surfacesSet.clear()
        activity.start()
        assertEquals(listOf(null, shared), player.surfacesSet)
        player.surfacesSet.clear()
        // With no screen-on between the stop and the start, returning to the foreground reattaches
        // nothing.
        activity.stop().start()
        assertEquals(emptyList<Surface?>(), player.surfacesSet)

        // A plain Surface is not a SharedSurface, so nothing is reattached.
        val plain = Surface(SurfaceTexture(0))
        player.surface = plain
        assertEquals(emptyList<Surface?>(), screenOn(player))

        player.surface = shared
        // Releasing twice must not fail; afterwards neither a screen-on nor a return to the
        // foreground after one reattaches the surface.
        player.release()
        player.release()
        assertEquals(emptyList<Surface?>(), screenOn(player))
        activity.stop()
        screenOn(player)
        activity.start()
        assertEquals(emptyList<Surface?>(), player.surfacesSet)
    }
}
