/*
 * An empty class that a session may hold as its optional meta.
 */
package com.naver.prismplayer

class Meta
