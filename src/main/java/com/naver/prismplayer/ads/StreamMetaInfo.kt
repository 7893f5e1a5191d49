/*
 * Attaches stream metadata to a player event's extras under EXTRA_STREAM_META_INFO and reads it
 * back through extension properties. Each field getter repeats the lookup and cast itself rather
 * than going through streamMetaInfo. A StreamMetaInfo that is present but has a null field gives
 * null for that field alone.
 */
package com.naver.prismplayer.ads

const val NLIVE_CAST_SYSTEM = "ncast.advertisement"
const val EXTRA_STREAM_META_INFO = "EXTRA_STREAM_META_INFO_KEY"

/**
 * Each getter returns null when the extra is absent or is not a StreamMetaInfo. The safe cast
 * never throws.
 */
val PlayerEvent.streamMetaInfo: StreamMetaInfo?
    get() = extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo

val PlayerEvent.streamMetaType: StreamMetaType?
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.streamMetaType

val PlayerEvent.channel: String?
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.channelName

val PlayerEvent.currentEvent: String?
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.currentEventName

data class StreamMetaInfo(
    val streamMetaType: StreamMetaType?,
    val channelName: String?,
    val currentEventName: String?
)

enum class StreamMetaType { AD }
