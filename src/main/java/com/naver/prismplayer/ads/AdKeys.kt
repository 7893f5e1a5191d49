/*
 * Shared string keys for ad data: log and click URLs, roll phase, progress offset, nonlinear type
 * and UI display.
 */
package com.naver.prismplayer.ads

const val AD_LOG_URL = "adLogUrl"
const val AD_CLICK_URL = "adClickUrl"

const val AD_SCHEDULE_PHASE_ROLL = "adSchedulePhaseRoll"
const val AD_PROGRESS_TIME_OFFSET = "adProgressTimeOffset"

const val AD_NONLINEAR_TYPE = "adNonLinearType"

const val AD_UI_SHOW = "adUiShow"
