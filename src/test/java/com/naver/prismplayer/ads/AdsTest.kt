/*
 * Checks that the default ad settings take the environment's user agent alongside fixed values. It
 * also checks that a player event's stream meta extensions read an attached StreamMetaInfo and
 * give null when the entry is missing or of another type.
 */
package com.naver.prismplayer.ads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsTest {
    // DEFAULT_AD_SETTINGS is built once per class loader: no other test reads it.
    @Test
    fun defaultAdSettingsTakeTheEnvironment() {
        // Set before DEFAULT_AD_SETTINGS is first read, so the value built then sees this client
        // and user agent.
        PrismPlayerEnvironment.client = PrismPlayerEnvironment.Client.NSL
        PrismPlayerEnvironment.userAgent = "TestApp/1.0"
        val settings = DEFAULT_AD_SETTINGS
        assertTrue(settings.isVrModeSupported)
        assertEquals("TestApp/1.0", settings.userAgent)
        assertEquals(15000L, settings.apiTimeout)
        assertEquals("neon_and", settings.adSdkName)
        assertFalse(settings.useWaterfallStrategy)
    }

    @Test
    fun playerEventGivesItsStreamMetaInfo() {
        val info = StreamMetaInfo(StreamMetaType.AD, "channel-1", "event-1")
        val event = PlayerEvent(mapOf(EXTRA_STREAM_META_INFO to info))
        // The same instance comes back, since the getter only casts the map entry.
        assertSame(info, event.streamMetaInfo)
        assertEquals(StreamMetaType.AD, event.streamMetaType)
        assertEquals("channel-1", event.channel)
        assertEquals("event-1", event.currentEvent)

        // An empty event and one whose entry is a plain string both give null from every getter.
        for (other in listOf(PlayerEvent(), PlayerEvent(mapOf(EXTRA_STREAM_META_INFO to "channel-1")))) {
            assertNull(other.streamMetaInfo)
            assertNull(other.streamMetaType)
            assertNull(other.channel)
            assertNull(other.currentEvent)
        }
    }
}
