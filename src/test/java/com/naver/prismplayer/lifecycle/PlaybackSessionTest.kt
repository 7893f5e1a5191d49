/*
 * Checks that a playback session keeps its media id, start position and ad flag in its extra map
 * under fixed keys. It also checks that copies carry these values over, and that
 * ConcatenatedMediaSource reads and writes them through its first session.
 */
package com.naver.prismplayer.lifecycle

import android.net.Uri
import com.naver.prismplayer.Resource
import com.naver.prismplayer.lifecycle.PlaybackSession.ExtraKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackSessionTest {
    @Test
    fun sessionKeepsItsValuesInExtraAndCopiesWithNewOnes() {
        val cover = Uri.parse("https://example.com/cover.jpg")
        val session = SimplePlaybackSession(resource = Resource(cover))
        assertEquals(cover, session.coverImage)
        assertNull(SimplePlaybackSession().coverImage)
        // A new session has no id, a start position of 0 and is not an ad, all because its extra
        // map is empty.
        assertNull(session.mediaId)
        assertEquals(0L, session.startPosition)
        assertFalse(session.isAd)

        session.mediaId = "media-1"
        session.startPosition = 4200L
        session.isAd = true
        assertEquals("media-1", session.extra[ExtraKeys.EXTRA_CACHE_KEY])
        assertEquals(4200L, session.extra[ExtraKeys.EXTRA_START_POSITION_KEY])
        assertEquals(true, session.extra[ExtraKeys.EXTRA_AD])
        assertEquals(4200L, session.startPosition)
        assertTrue(session.isAd)
        // Storing Int 4200 instead of Long 4200 makes startPosition read 0, so the getter accepts
        // only a Long under that key.
        session.extra[ExtraKeys.EXTRA_START_POSITION_KEY] = 4200
        assertEquals(0L, session.startPosition)

        // Only isLive and the selected track change; the media id and cover image carry over, and
        // the original stays non-live.
        val copy = session.copyWith(isLive = true, selectedTrackGroup = mapOf(1 to "video"))
        assertTrue(copy.isLive)
        assertEquals(mapOf(1 to "video"), copy.selectedTrack)
        assertEquals("media-1", copy.mediaId)
        assertEquals(cover, copy.coverImage)
        assertFalse(session.isLive)
    }

    @Test
    fun concatenatedSourceForwardsToItsFirstSession() {
        val first = SimplePlaybackSession(resource = Resource(Uri.parse("https://example.com/1.jpg")))
        val second = SimplePlaybackSession(isLive = true)
        val source = ConcatenatedMediaSource(listOf(first, second))
        // The writes land on the first session, and the second session stays untouched.
        source.mediaId = "media-1"
        source.startPosition = 10L
        source.selectedTrackGroupIndex = 2
        assertEquals("media-1", first.mediaId)
        assertEquals(10L, first.startPosition)
        assertEquals(2, first.selectedTrackGroupIndex)
        assertNull(second.mediaId)
        // isLive comes from the first session, which is false, even though the second session is
        // live.
        assertFalse(source.isLive)
        assertEquals(first.coverImage, source.coverImage)
        assertSame(first.extra, source.extra)

        // Copying yields a plain SimplePlaybackSession built from the first session's values, not
        // a concatenated source.
        val copy = source.copyWith(isLive = true)
        assertTrue(copy is SimplePlaybackSession)
        assertTrue(copy.isLive)
        assertEquals("media-1", copy.mediaId)
        assertEquals(2, source.concatenatedSources.size)
        assertSame(second, source.concatenatedSources[1])
        // With no sessions, the constructor fails when it reads the first element.
        assertThrows(IndexOutOfBoundsException::class.java) { ConcatenatedMediaSource(emptyList()) }
    }
}
