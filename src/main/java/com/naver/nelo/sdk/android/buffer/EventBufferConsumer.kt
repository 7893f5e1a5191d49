/*
 * Moves runnables from eventBufferManager into a one-thread pool until stop() is called. The
 * pool's queue is bounded by a count of 2000 and by a running tally of the a() values of queued d
 * elements, capped at 10 MiB. Tasks that do not fit are dropped by the reject policy, so run()
 * never throws on a full pool. After stop(), run() submits everything h() still yields and then
 * shuts the pool down. The pool is built in init, so if construction fails, the first mPool!! in
 * run() throws and is caught there.
 */
package com.naver.nelo.sdk.android.buffer

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import n.e.c.a.a.m.c
import n.e.c.a.a.o.k

object EventBufferConsumer : Runnable {
    private const val POOL_SIZE = 1
    private const val BLOCKING_QUEUE_SIZE = 2000
    /**
     * 10 × 1024 × 1024 = 10,485,760, the cap on the summed a() values of d elements held in
     * MaxMemQueue.
     */
    private const val TOTAL_MAX_MEM = 1024 * 1024 * 10L
    private val eventBufferManager = b.f
    private var isStop = false
    fun getIsStop(): Boolean {
        return isStop
    }



    fun stop() {
        isStop = true
        if (eventBufferManager.g()) {
            eventBufferManager.a {}
        }
    }

    private var mPool: ThreadPoolExecutor? = null

    init {
        try {
            // Core and maximum size are both one, so a second task waits in MaxMemQueue, and once
            // offer refuses it, RejectedTaskLogger drops it instead of throwing into run().
            mPool = ThreadPoolExecutor(
                POOL_SIZE,
                POOL_SIZE,
                0L,
                TimeUnit.MILLISECONDS,
                MaxMemQueue(),
                g("Nelo.BufferConsumerThread"),
                RejectedTaskLogger()
            )
        } catch (t: Exception) {
            c.N(k.f(), "init EventBufferConsumer error", t)
        }
    }


    override fun run() {
        try {
            while (!isStop) {
                val r = eventBufferManager.l()
                mPool!!.execute(r)
                if (mPool!!.queue.size == BLOCKING_QUEUE_SIZE) {
                    c.C(k.f(), "run: mPool.getQueue().size() is full")
                }
            }

            // After stop, this pulls from h() until it returns null and submits each result;
            // shutdown then lets queued tasks finish while accepting no new ones.
            var r = eventBufferManager.h()
            while (r != null) {
                mPool!!.execute(r)
                r = eventBufferManager.h()
            }
            mPool!!.shutdown()
        } catch (t: Exception) {
            c.N(k.f(), "run EventBufferConsumer error", t)
        }
    }

    /*
     * 스레드풀에 더이상 넣을 수 없는 경우 로그를 출력하기 위한 리젝트 Policy.
     * 이때는 exception을 발생시키면서 큐에 넣는 쓰레드에 예외가 발생하기 때문에 패닉상태가 되지 않게 하기 위해서.
     * 정책은 discard로 Policy를 줌.
     */
    internal class RejectedTaskLogger : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(r: Runnable, e: ThreadPoolExecutor) {
            super.rejectedExecution(r, e)
            c.N(
                k.f(),
                "rejectedExecution: " + "Task " + r.toString() + " rejected from " + e.toString()
            )
        }
    }

    internal class MaxMemQueue<E>() : LinkedBlockingQueue<E>(BLOCKING_QUEUE_SIZE) {
        var lengthApproximate: Long = 0L

        override fun offer(o: E): Boolean {
            // The limit is checked before adding, so the tally can pass it by one element. At
            // 10,485,000, an element whose a() is 2000 is accepted, raising the tally to
            // 10,487,000, and the next offer returns false.
            if (lengthApproximate >= TOTAL_MAX_MEM) {
                c.N(
                    k.f(),
                    "MaxMemQueue meets total max mem " + lengthApproximate + " >= " + TOTAL_MAX_MEM
                )
                return false
            }
            val isSuccess = super.offer(o)
            if (isSuccess) {
                try {
                    if (o is d) {
                        lengthApproximate += o.a().toLong()
                    }
                } catch (e: Exception) {
                    c.N(k.f(), "MaxMemQueue offer error", e)
                }
            }
            return isSuccess
        }

        @Throws(InterruptedException::class)
        override fun poll(timeout: Long, unit: TimeUnit?): E? {
            val t = super.poll(timeout, unit)
            try {
                // Resetting to zero when the queue drains discards any drift in the approximate
                // tally; otherwise the taken element's a() is subtracted.
                if (isEmpty()) {
                    lengthApproximate = 0
                } else if (t is d) {
                    lengthApproximate -= t.a().toLong()
                }
            } catch (e: Exception) {
                c.N(k.f(), "MaxMemQueue poll error", e)
            }
            return t
        }

        override fun remove(o: E): Boolean {
            val isSuccess = super.remove(o)
            try {
                // Only a successful removal changes the tally, which is reset on empty as in poll.
                if (isSuccess && this.isEmpty()) {
                    lengthApproximate = 0
                } else if (isSuccess && o is d) {
                    lengthApproximate -= o.a().toLong()
                }
            } catch (e: Exception) {
                c.N(k.f(), "MaxMemQueue remove error", e)
            }
            return isSuccess
        }

        @Throws(InterruptedException::class)
        override fun take(): E {
            val t = super.take()
            try {
                if (this.isEmpty()) {
                    lengthApproximate = 0L
                } else if (t is d) {
                    lengthApproximate -= t.a().toLong()
                }
            } catch (e: Exception) {
                c.N(k.f(), "MaxMemQueue take error", e)
            }
            return t
        }
    }

}
