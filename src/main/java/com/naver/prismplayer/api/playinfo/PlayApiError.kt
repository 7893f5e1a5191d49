/*
 * Turns a play API error code string into a PlayerError by looking the code up in a table, then
 * builds the message from the numeric code it finds.
 */
package com.naver.prismplayer.api.playinfo

import com.naver.prismplayer.lifecycle.PlayerError
import com.naver.prismplayer.lifecycle.PlayerErrorCodes

private val UNKNOWN_ERROR = PlayApiError(PlayerErrorCodes.Group.Type.UNKNOWN.code())

private val errorMap: Map<String, PlayApiError> by lazy {
    HashMap<String, PlayApiError>()
}

/**
 * Codes not in errorMap resolve to UNKNOWN_ERROR; the raw code is still kept as the message
 * prefix.
 */
fun playApiErrorOf(code: String, message: String? = null): PlayerError = errorMap.getOrElse(code) {
    UNKNOWN_ERROR
}.let {
    // Example: playApiErrorOf("E100", "detail") gives code -1, the message "E100: Unknown error",
    // extraMessage "detail" and no detail code.
    PlayerError(
        it.errorCode,
        "$code: ${PlayerErrorCodes.messageOf(it.errorCode)}",
        detailCode = it.detailCode,
        extraMessage = message
    )
}

data class PlayApiError(val errorCode: Int, val detailCode: String? = null)
