package com.dravator.basic.common.widget.stt

/**
 * What a recognizer hands its callback when its results are typed as recognize info.
 */
class RecognizeInfo
