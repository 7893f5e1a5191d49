/*
 * Every call logs at error level through android.util.Log, whatever the message's severity.
 */
package com.naver.prismplayer.logger

import android.util.Log

object Logger {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
