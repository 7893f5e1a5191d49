/*
 * Exercises EventBufferConsumer, which drains the shared buffer b.f into a single-thread pool, and
 * its memory-bounded MaxMemQueue. The first test stalls the consumer while it sizes a task, queues
 * more tasks, calls stop and then releases it. It checks that the consumer exits, the buffer ends
 * empty, and every recording task runs in order on one named worker that then dies. The second
 * test checks how MaxMemQueue adds up task sizes, refuses new tasks past its limit and frees
 * weight as tasks leave.
 */
package com.naver.nelo.sdk.android.buffer

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventBufferConsumerTest {
    /**
     * A sized task that does nothing, so running it leaves no trace in ran.
     */
    private fun sized(size: Int) = object : d {
        override fun a() = size

        override fun run() {}
    }

    // EventBufferConsumer is a singleton whose pool ends with stop(): this is its only test.
    @Test
    fun runsTasksInOrderOnItsThreadAndHandsOverTheRestOnStop() {
        val ran = Collections.synchronizedList(mutableListOf<String>())
        val workers = Collections.synchronizedSet(mutableSetOf<Thread>())
        fun task(name: String) = Runnable {
            ran.add(name)
            workers.add(Thread.currentThread())
        }
        val sizing = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The consumer thread sizes this task as it queues it, and waits there until released.
        val slow = object : d {
            override fun a(): Int {
                // Only the consumer thread blocks here; any other thread calling a() gets 100
                // without waiting.
                if (Thread.currentThread().name == "consumer") {
                    sizing.countDown()
                    release.await()
                }
                return 100
            }

            override fun run() = task("slow").run()
        }
        val consumer = Thread(EventBufferConsumer, "consumer")
        consumer.start()
        b.f.a(task("first"))
        b.f.a(slow)
        // Waits until the consumer is stuck inside a(), so every task queued next is still in the
        // buffer when stop is called.
        assertTrue(sizing.await(5, TimeUnit.SECONDS))
        b.f.a(sized(10))
        b.f.a(task("left 1"))
        b.f.a(task("left 2"))
        // stop is called while the consumer is still blocked; the assertions below require the
        // three waiting tasks to be handled and the buffer to end empty.
        EventBufferConsumer.stop()
        release.countDown()

        consumer.join(5000)
        assertFalse(consumer.isAlive)
        assertTrue(EventBufferConsumer.getIsStop())
        assertTrue(b.f.g())
        val worker = workers.single()
        worker.join(5000)
        // The order shows the pool runs tasks first in, first out on its one worker; the sized(10)
        // task runs too, but records nothing.
        assertEquals(listOf("first", "slow", "left 1", "left 2"), ran)
        assertEquals("Nelo.BufferConsumerThread", worker.name)
        // A pool that was not shut down keeps its core thread alive.
        assertFalse(worker.isAlive)
    }

    @Test
    fun maxMemQueueRefusesPastTenMibUntilTasksLeave() {
        // Each element is weighed by a() when it is a d; plain Runnables add nothing, as the total
        // of 12 MiB below shows.
        val queue = EventBufferConsumer.MaxMemQueue<Runnable>()
        val sixMib = 6 * 1024 * 1024
        assertTrue(queue.offer(sized(sixMib)))
        assertTrue(queue.offer(Runnable {}))
        assertTrue(queue.offer(sized(sixMib)))
        assertEquals(2L * sixMib, queue.lengthApproximate)

        // The second 6 MiB task was accepted while 6 MiB was held, though it raised the total to
        // 12 MiB, so the check is against what is already held. Now 12 MiB exceeds 10 MiB, so even
        // a 1-byte task is refused and the size stays 3.
        assertFalse(queue.offer(sized(1)))
        assertEquals(3, queue.size)
        assertTrue(ShadowLog.getLogs().any { it.type == android.util.Log.ERROR && it.msg.startsWith("MaxMemQueue meets total max mem") })

        // A zero-timeout poll removes the head, the first 6 MiB task, leaving 6 MiB, so a 1-byte
        // task fits again.
        queue.poll(0, TimeUnit.MILLISECONDS)
        assertEquals(sixMib.toLong(), queue.lengthApproximate)
        assertTrue(queue.offer(sized(1)))
        // The three takes remove the plain task, the other 6 MiB task and the 1-byte task,
        // bringing the weight back to exactly zero.
        queue.take()
        queue.take()
        queue.take()
        assertEquals(0L, queue.lengthApproximate)
        assertTrue(queue.offer(sized(sixMib)))
    }
}
