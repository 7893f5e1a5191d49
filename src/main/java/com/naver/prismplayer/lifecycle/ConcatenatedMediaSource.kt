/*
 * Wraps several playback sessions so they can be passed around as one, while every property read
 * or write acts on a single base session. Getters ask baseSource at each call, and setters write
 * straight into it, so both objects share one state: a change through either is seen by both.
 * Nothing in this class reads concatenatedSources beyond exposing it.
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

/**
 * Holds [concatenatedSources] while forwarding every session property and [copyWith] to [baseSource].
 */
class ConcatenatedMediaSource internal constructor(
        private val baseSource: PlaybackSession,
        val concatenatedSources: List<PlaybackSession> = listOf()
) : PlaybackSession {
    /**
     * Index 0 becomes the base and also stays in concatenatedSources, so for a list [a, b] the
     * base is a and the list is still [a, b]; an empty list makes the [0] access throw
     * IndexOutOfBoundsException.
     */
    internal constructor(concatenatedSources: List<PlaybackSession>) : this(baseSource = concatenatedSources[0], concatenatedSources = concatenatedSources)

    /**
     * Nothing is cached here, so if baseSource changes its mediaId later, the next read through
     * this wrapper returns the new value.
     */
    override var mediaId: String?
        get() = baseSource.mediaId
        set(value) {
            // The wrapper keeps no field of its own, so this assignment changes baseSource for
            // every holder of it; the same holds for the other setters.
            baseSource.mediaId = value
        }
    override var startPosition: Long
        get() = baseSource.startPosition
        set(value) {
            baseSource.startPosition = value
        }
    override val streamSets: List<StreamSet>
        get() = baseSource.streamSets
    override val startStream: StartStream?
        get() = baseSource.startStream
    override val resource: Resource?
        get() = baseSource.resource
    override val isLive: Boolean
        get() = baseSource.isLive
    /**
     * The map is handed back as baseSource gives it, with no copy made here, so callers mutate
     * whatever map the base exposes.
     */
    override val extra: MutableMap<String, Any?>
        get() = baseSource.extra
    override val features: Set<Feature>
        get() = baseSource.features
    override val textTracks: List<TextTrack>?
        get() = baseSource.textTracks
    override var manifestResource: ManifestResource?
        get() = baseSource.manifestResource
        set(value) {
            baseSource.manifestResource = value
        }
    override var isAd: Boolean
        get() = baseSource.isAd
        set(value) {
            baseSource.isAd = value
        }
    override val coverImage: Uri?
        get() = baseSource.coverImage
    /**
     * Reading and assigning both act on the base, so a track choice made through the wrapper is
     * what the base reports.
     */
    override var selectedTrack: Map<Int, String?>
        get() = baseSource.selectedTrack
        set(value) {
            baseSource.selectedTrack = value
        }
    override var selectedTrackGroupIndex: Int
        get() = baseSource.selectedTrackGroupIndex
        set(value) {
            baseSource.selectedTrackGroupIndex = value
        }
    override val audioNormalizeParam: AudioNormalizeParam?
        get() = baseSource.audioNormalizeParam
    override val dimension: Dimension
        get() = baseSource.dimension
    override val meta: Meta?
        get() = baseSource.meta
    override val multiTrackUrlTemplate: String?
        get() = baseSource.multiTrackUrlTemplate

    /**
     * The result is whatever baseSource.copyWith returns, not a ConcatenatedMediaSource, so
     * concatenatedSources is not carried into the copy.
     */
    override fun copyWith(streamSets: List<StreamSet>, multiTrackUrlTemplate: String?, textTracks: List<TextTrack>?, audioNormalizeParam: AudioNormalizeParam?, selectedTrackGroup: Map<Int, String?>, startStream: StartStream?, meta: Meta?, resource: Resource?, dimension: Dimension, manifestResource: ManifestResource?, isLive: Boolean, features: Set<Feature>, extra: MutableMap<String, Any?>) =
            baseSource.copyWith(streamSets, multiTrackUrlTemplate, textTracks, audioNormalizeParam, selectedTrackGroup, startStream, meta, resource, dimension, manifestResource, isLive, features, extra)
}
