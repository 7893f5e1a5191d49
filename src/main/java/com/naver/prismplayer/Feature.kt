/*
 * An enum with no constants, so defaults() always returns an empty set.
 */
package com.naver.prismplayer

enum class Feature {
    ;

    companion object {
        /** A new set on each call. */
        @JvmStatic
        fun defaults(): Set<Feature> = mutableSetOf()
    }
}
