/*
 * A player event carrying free-form extras keyed by string, empty by default.
 */
package com.naver.prismplayer.ads

class PlayerEvent(val extras: Map<String, Any?> = emptyMap())
