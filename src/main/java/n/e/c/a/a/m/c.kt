/*
 * Both N overloads log at error level, the second with a stack trace; C logs a warning.
 */
package n.e.c.a.a.m

import android.util.Log

/**
 * The SDK's own log.
 */
object c {
    @JvmStatic
    fun N(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun N(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }

    @JvmStatic
    fun C(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
