/*
 * Keeps a list of observers. subscribe adds one and returns a handle built over that same list,
 * which is how cancelling the handle removes the observer.
 */
package com.naver.prismplayer.lifecycle

import com.naver.prismplayer.util.Cancelable

class Subscriptions {
    interface SubscriptionObserver

    internal val observers = mutableListOf<SubscriptionObserver>()

    /**
     * Adds the observer; cancelling the returned handle removes it again.
     */
    fun subscribe(observer: SubscriptionObserver): Cancelable {
        // The list accepts duplicates, so subscribing the same observer twice adds it twice.
        observers.add(observer)
        return WeakObserverDisposable(observers, observer)
    }
}
