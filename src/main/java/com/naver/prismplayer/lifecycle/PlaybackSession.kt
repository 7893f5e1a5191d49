/*
 * Describes what a playback session exposes: stream sets, text tracks, audio normalization, track
 * selection, start stream, metadata, resource, dimension and live flag. copyWith returns a session
 * built from the given values, and each parameter defaults to this session's current value. Media
 * id, start position and ad flag have no storage of their own. They read and write the shared
 * extra map under the ExtraKeys constants.
 */
package com.naver.prismplayer.lifecycle

import android.net.Uri
import com.naver.prismplayer.Dimension
import com.naver.prismplayer.Feature
import com.naver.prismplayer.ManifestResource
import com.naver.prismplayer.Meta
import com.naver.prismplayer.Resource
import com.naver.prismplayer.StartStream
import com.naver.prismplayer.StreamSet
import com.naver.prismplayer.TextTrack
import com.naver.prismplayer.lifecycle.audio.AudioNormalizeParam

interface PlaybackSession {
    val streamSets: List<StreamSet>
    val multiTrackUrlTemplate: String?
    val textTracks: List<TextTrack>?
    val audioNormalizeParam: AudioNormalizeParam?
    var selectedTrack: Map<Int, String?>
    val startStream: StartStream?
    val meta: Meta?
    val resource: Resource?
    val dimension: Dimension
    var manifestResource: ManifestResource?
    val isLive: Boolean
    /**
     * Implementers may override this; unless they do, each read calls Feature.defaults() again.
     */
    val features: Set<Feature>
        get() = Feature.defaults()
    val extra: MutableMap<String, Any?>

    interface Factory {
        fun create(): PlaybackSession
    }

    /**
     * The default extra argument is this session's own map object, not a new map.
     */
    fun copyWith(
        streamSets: List<StreamSet> = this.streamSets,
        multiTrackUrlTemplate: String? = this.multiTrackUrlTemplate,
        textTracks: List<TextTrack>? = this.textTracks,
        audioNormalizeParam: AudioNormalizeParam? = this.audioNormalizeParam,
        selectedTrackGroup: Map<Int, String?> = this.selectedTrack,
        startStream: StartStream? = this.startStream,
        meta: Meta? = this.meta,
        resource: Resource? = this.resource,
        dimension: Dimension = this.dimension,
        manifestResource: ManifestResource? = this.manifestResource,
        isLive: Boolean = this.isLive,
        features: Set<Feature> = this.features,
        extra: MutableMap<String, Any?> = this.extra
    ): PlaybackSession

    var selectedTrackGroupIndex: Int

    val coverImage: Uri?
        get() = resource?.coverImage

    /**
     * Reads null when the stored value is missing or is not a String; setting null keeps the key
     * in the map with a null value.
     */
    var mediaId: String?
        get() = extra[ExtraKeys.EXTRA_CACHE_KEY] as? String
        set(value) {
            extra[ExtraKeys.EXTRA_CACHE_KEY] = value
        }

    /**
     * Falls back to 0 unless a Long is stored, so an Int 5000 under this key reads as 0L.
     */
    var startPosition: Long
        get() = (extra[ExtraKeys.EXTRA_START_POSITION_KEY] as? Long) ?: 0L
        set(value) {
            extra[ExtraKeys.EXTRA_START_POSITION_KEY] = value
        }

    /**
     * True only when the stored value equals true; a missing or null value reads as false.
     */
    var isAd: Boolean
        get() = extra[ExtraKeys.EXTRA_AD] == true
        set(value) {
            extra[ExtraKeys.EXTRA_AD] = value
        }

    // Keys of the values kept in [extra].
    object ExtraKeys {
        const val EXTRA_CACHE_KEY = "extra_player_cache_key"
        const val EXTRA_START_POSITION_KEY = "extra_start_position_key"
        const val EXTRA_DEFAULT_OFFSET_KEY = "extra_start_offset_key"
        const val EXTRA_AD = "extra_ad"
    }
}
