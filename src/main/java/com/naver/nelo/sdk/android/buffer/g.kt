/*
 * Makes plain threads under one fixed name, so a pool's workers all show it.
 */
package com.naver.nelo.sdk.android.buffer

import java.util.concurrent.ThreadFactory

/**
 * Gives every thread it makes the same name.
 */
class g(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name)
}
