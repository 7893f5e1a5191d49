/*
 * Removes an observer from its subscription list on cancel, holding both only weakly so this
 * handle keeps neither alive. A second cancel, or one after the observer was collected, does
 * nothing.
 */
package com.naver.prismplayer.lifecycle

import com.naver.prismplayer.util.Cancelable
import java.lang.ref.WeakReference

internal class WeakObserverDisposable(
    subscriptions: MutableList<Subscriptions.SubscriptionObserver>,
    observer: Subscriptions.SubscriptionObserver
) : Cancelable {

    private val subscriptionsRef = WeakReference(subscriptions)
    private val observerRef = WeakReference(observer)

    override fun cancel() {
        val o = observerRef.get() ?: return
        subscriptionsRef.get()?.remove(o)
        observerRef.clear()
        subscriptionsRef.clear()
    }

}
