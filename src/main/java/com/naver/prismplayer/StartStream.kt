/*
 * An empty class that a session may hold as its optional start stream.
 */
package com.naver.prismplayer

class StartStream
