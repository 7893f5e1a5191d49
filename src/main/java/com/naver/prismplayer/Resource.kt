/*
 * Carries an optional cover image URI, which sessions report as their cover image.
 */
package com.naver.prismplayer

import android.net.Uri

class Resource(val coverImage: Uri? = null)
