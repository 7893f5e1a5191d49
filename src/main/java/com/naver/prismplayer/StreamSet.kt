/*
 * An empty class; a session keeps a list of these, empty by default.
 */
package com.naver.prismplayer

class StreamSet
