/*
 * Builds the speech SDK's appid parameter from the SPEECH_APPID metadata value.
 */
package net.dravator.tts

import com.dravator.basic.common.utils.MetaDataUtils

/**
 * 语音转换配置类
 */
class SpeechConfig {
    companion object {
        fun getAppIdParam(): String {
            return "appid=${MetaDataUtils.getMetaData("SPEECH_APPID")}"
        }
    }
}
