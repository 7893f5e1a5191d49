package com.naver.prismplayer.lifecycle

import com.naver.prismplayer.Feature

/**
 * Restart를 요청할 때 전달하는 파라미터.
 *
 * @property deniedFeatures 이번 Restart에서 비활성화할 기능 집합
 * @property positionMs 재시작 후 이동할 재생 위치
 * @property extras 추가 파라미터
 * @property hint 설명 문자열
 */
internal data class RestartParams(
    val deniedFeatures: Set<Feature> = emptySet(),
    val positionMs: Long = 0,
    val extras: Map<String, Any> = emptyMap(),
    val hint: String = "",
)
