/*
 * A single-method handle whose cancel undoes what returned it, such as a subscription.
 */
package com.naver.prismplayer.util

interface Cancelable {
    fun cancel()
}
