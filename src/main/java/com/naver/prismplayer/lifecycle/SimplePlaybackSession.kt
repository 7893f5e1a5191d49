/*
 * A data class implementing PlaybackSession, with every field defaulted so a session can be built
 * from only what is known. copyWith forwards its arguments to the generated copy. Values stored in
 * extra, such as the media id, carry over to the copies.
 */
package com.naver.prismplayer.lifecycle

import com.naver.prismplayer.Dimension
import com.naver.prismplayer.Feature
import com.naver.prismplayer.ManifestResource
import com.naver.prismplayer.Meta
import com.naver.prismplayer.Resource
import com.naver.prismplayer.StartStream
import com.naver.prismplayer.StreamSet
import com.naver.prismplayer.TextTrack
import com.naver.prismplayer.lifecycle.audio.AudioNormalizeParam

/**
 * A playback session that holds every property itself.
 */
data class SimplePlaybackSession(
    override val streamSets: List<StreamSet> = emptyList(),
    override val multiTrackUrlTemplate: String? = null,
    override val textTracks: List<TextTrack>? = null,
    override val audioNormalizeParam: AudioNormalizeParam? = null,
    override var selectedTrack: Map<Int, String?> = emptyMap(),
    override val startStream: StartStream? = null,
    override val meta: Meta? = null,
    override val resource: Resource? = null,
    override val dimension: Dimension = Dimension(),
    override var manifestResource: ManifestResource? = null,
    override val isLive: Boolean = false,
    override val features: Set<Feature> = Feature.defaults(),
    override val extra: MutableMap<String, Any?> = mutableMapOf(),
    override var selectedTrackGroupIndex: Int = 0
) : PlaybackSession {
    /**
     * The copy arguments are passed by position, so their order must match the constructor's:
     * selectedTrackGroup fills selectedTrack. Because selectedTrackGroupIndex is not passed, the
     * copy keeps the current index.
     */
    override fun copyWith(streamSets: List<StreamSet>, multiTrackUrlTemplate: String?, textTracks: List<TextTrack>?, audioNormalizeParam: AudioNormalizeParam?, selectedTrackGroup: Map<Int, String?>, startStream: StartStream?, meta: Meta?, resource: Resource?, dimension: Dimension, manifestResource: ManifestResource?, isLive: Boolean, features: Set<Feature>, extra: MutableMap<String, Any?>): PlaybackSession =
            copy(streamSets, multiTrackUrlTemplate, textTracks, audioNormalizeParam, selectedTrackGroup, startStream, meta, resource, dimension, manifestResource, isLive, features, extra)
}
