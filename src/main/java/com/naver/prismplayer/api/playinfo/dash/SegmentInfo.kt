/*
 * An open base class with three empty subclasses that name kinds of DASH segment information.
 */
package com.naver.prismplayer.api.playinfo.dash

open class SegmentInfo

class SingleSegmentBase : SegmentInfo()

class SegmentTemplate : SegmentInfo()

class SegmentList : SegmentInfo()
