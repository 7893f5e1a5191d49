/*
 * Lets a queue total the sizes a reports to bound the memory its tasks hold.
 */
package com.naver.nelo.sdk.android.buffer

/**
 * A buffered task that knows its approximate size in bytes.
 */
interface d : Runnable {
    fun a(): Int
}
