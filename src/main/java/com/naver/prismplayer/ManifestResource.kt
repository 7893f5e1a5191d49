/*
 * An empty class that a session holds as its replaceable manifest resource.
 */
package com.naver.prismplayer

class ManifestResource
