package com.naver.prismplayer.ads

data class StreamMetaInfo(
    val streamMetaType: StreamMetaType?,
    val channelName: String?,
    val currentEventName: String?
)

enum class StreamMetaType { AD }
