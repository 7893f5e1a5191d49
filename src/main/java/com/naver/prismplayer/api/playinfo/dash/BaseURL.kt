/*
 * An empty class with no fields or methods of its own.
 */
package com.naver.prismplayer.api.playinfo.dash

class BaseURL
