/*
 * An exception carrying a numeric error code, an optional detail code and an extra message.
 */
package com.naver.prismplayer.lifecycle

class PlayerError(
    val errorCode: Int,
    message: String,
    val detailCode: String? = null,
    val extraMessage: String? = null
) : Exception(message)
