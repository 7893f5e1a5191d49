package com.naver.prismplayer.ui

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * A surface that the player's views share.
 */
class SharedSurface(surfaceTexture: SurfaceTexture) : Surface(surfaceTexture)
