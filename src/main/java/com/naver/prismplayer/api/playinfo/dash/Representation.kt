/*
 * Holds one DASH representation's track, protection, time offset and optional segment info, and
 * exposes that segment info by its concrete kind through the accessors below.
 */
package com.naver.prismplayer.api.playinfo.dash

import com.naver.prismplayer.ContentProtection
import com.naver.prismplayer.lifecycle.track.Track

class Representation(
    val id: String,
    val baseURL: BaseURL? = null,
    val track: Track,
    val contentProtections: List<ContentProtection>? = null,
    val presentationTimeOffsetUs: Long = 0,
    val inbandEventStreams: List<Descriptor>? = null,
    val segmentInfo: SegmentInfo? = null,
    val manifestUrl: String? = null
) {

    /**
     * Computed once on first read, which holds because segmentInfo is a val; any other segment
     * kind, or none, gives false.
     */
    val isSegmented: Boolean by lazy {
        (segmentInfo != null) && (segmentInfo is SingleSegmentBase || segmentInfo is SegmentTemplate || segmentInfo is SegmentList)
    }

    /**
     * A safe cast, so this gives null when segmentInfo is absent or of another kind; the two
     * accessors below work the same way.
     */
    val segmentList: SegmentList? get() = segmentInfo as? SegmentList

    val segmentTemplate: SegmentTemplate? get() = segmentInfo as? SegmentTemplate

    val singleSegmentBase: SingleSegmentBase? get() = segmentInfo as? SingleSegmentBase

    companion object {
        const val REVISION_ID_DEFAULT = -1L
    }
}
