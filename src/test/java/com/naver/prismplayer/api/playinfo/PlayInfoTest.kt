/*
 * Checks how an unknown play API code becomes a PlayerError, and which segment info kinds make a
 * DASH Representation count as segmented.
 */
package com.naver.prismplayer.api.playinfo

import com.naver.prismplayer.api.playinfo.dash.Representation
import com.naver.prismplayer.api.playinfo.dash.SegmentInfo
import com.naver.prismplayer.api.playinfo.dash.SegmentList
import com.naver.prismplayer.api.playinfo.dash.SegmentTemplate
import com.naver.prismplayer.api.playinfo.dash.SingleSegmentBase
import com.naver.prismplayer.lifecycle.PlayerErrorCodes
import com.naver.prismplayer.lifecycle.track.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayInfoTest {
    @Test
    fun playApiErrorOfAnUnknownCodeIsUnknown() {
        // E100 is not in the error table, so the result takes UNKNOWN's code, a message prefixed
        // with E100, the given extra message and no detail code.
        val error = playApiErrorOf("E100", "detail")
        val unknown = PlayerErrorCodes.Group.Type.UNKNOWN.code()
        assertEquals(unknown, error.errorCode)
        assertEquals("E100: " + PlayerErrorCodes.messageOf(unknown), error.message)
        assertEquals("detail", error.extraMessage)
        assertNull(error.detailCode)
    }

    @Test
    fun representationIsSegmentedOnlyForTheThreeSegmentKinds() {
        // Builds a representation with id 1, an empty track and the given segment info, leaving
        // the other parameters at their defaults.
        fun representation(segmentInfo: SegmentInfo?) = Representation("1", track = Track(), segmentInfo = segmentInfo)
        val template = SegmentTemplate()
        val list = SegmentList()
        val single = SingleSegmentBase()
        for (segmentInfo in listOf(template, list, single)) {
            val representation = representation(segmentInfo)
            assertTrue(representation.isSegmented)
            // Each typed accessor returns the info only when it is of that kind; for a template,
            // segmentTemplate returns it while segmentList and singleSegmentBase do not.
            assertEquals(segmentInfo === template, representation.segmentTemplate === template)
            assertEquals(segmentInfo === list, representation.segmentList === list)
            assertEquals(segmentInfo === single, representation.singleSegmentBase === single)
        }
        assertFalse(representation(null).isSegmented)
        // A plain SegmentInfo counts as unsegmented, just like null, so only the three subclasses
        // qualify.
        assertFalse(representation(SegmentInfo()).isSegmented)
    }
}
