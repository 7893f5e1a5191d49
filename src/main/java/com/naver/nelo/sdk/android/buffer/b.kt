/*
 * Keeps one shared first-in, first-out list of tasks. Producers add with a; a consumer takes with
 * l, which blocks until a task arrives, or with h, which does not wait. All of this goes through
 * the single instance f.
 */
package com.naver.nelo.sdk.android.buffer

import java.util.concurrent.LinkedBlockingQueue

/**
 * The event buffer: tasks wait here until EventBufferConsumer hands them to its pool.
 */
class b private constructor() {
    private val queue = LinkedBlockingQueue<Runnable>()

    /** Adds a task. */
    fun a(task: Runnable) {
        queue.put(task)
    }

    /** Waits for the next task and takes it. */
    fun l(): Runnable = queue.take()

    /** Takes the next task, or returns null when there is none. */
    fun h(): Runnable? = queue.poll()

    /** True when no task is waiting. */
    fun g(): Boolean = queue.isEmpty()

    companion object {
        @JvmField
        val f = b()
    }
}
