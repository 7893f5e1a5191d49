/*
 * An empty class; a session's default dimension is a fresh instance of it.
 */
package com.naver.prismplayer

class Dimension
