/*
 * Maps numeric player error codes to message text; the only defined type is UNKNOWN, code -1.
 */
package com.naver.prismplayer.lifecycle

object PlayerErrorCodes {
    object Group {
        enum class Type(private val code: Int, val message: String) {
            UNKNOWN(-1, "Unknown error");

            fun code() = code
        }
    }

    /**
     * The message text of a code; a code of no known type gets UNKNOWN's.
     */
    @JvmStatic
    fun messageOf(code: Int): String =
        (Group.Type.values().firstOrNull { it.code() == code } ?: Group.Type.UNKNOWN).message
}
