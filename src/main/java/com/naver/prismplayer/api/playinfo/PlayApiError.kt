package com.naver.prismplayer.api.playinfo

data class PlayApiError(val errorCode: Int, val detailCode: String? = null)
