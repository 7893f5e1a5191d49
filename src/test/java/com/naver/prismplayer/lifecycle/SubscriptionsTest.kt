/*
 * Checks that a subscription's cancel removes only its own observer, and that calling it again
 * does nothing.
 */
package com.naver.prismplayer.lifecycle

import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionsTest {
    @Test
    fun cancelRemovesItsObserverOnce() {
        val subscriptions = Subscriptions()
        val first = object : Subscriptions.SubscriptionObserver {}
        val second = object : Subscriptions.SubscriptionObserver {}
        val firstSubscription = subscriptions.subscribe(first)
        subscriptions.subscribe(second)

        firstSubscription.cancel()
        assertEquals(listOf(second), subscriptions.observers)

        subscriptions.subscribe(first)
        // Re-subscribing appends first after second, so this second cancel on the old handle must
        // leave that new entry in place.
        firstSubscription.cancel()
        assertEquals(listOf(second, first), subscriptions.observers)
    }
}
