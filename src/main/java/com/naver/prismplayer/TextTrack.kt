/*
 * An empty class; a session may hold an optional list of these.
 */
package com.naver.prismplayer

class TextTrack
