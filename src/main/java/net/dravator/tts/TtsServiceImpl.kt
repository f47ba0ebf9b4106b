/*
 * Implements the app's TtsService on the iFlytek speech SDK and is registered for ARouter at
 * /tts/TtsService. init creates SpeechUtility with the app id and turns SDK logging off. speak
 * sets the voice on the synthesizer held by SpeechManager, choosing it by language, then starts
 * playback with a SpeechListener that relays the SDK's events to the caller's callbacks. The
 * pause, resume, stop and state members all act on that same SpeechManager singleton.
 */
package net.dravator.tts

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechUtility
import com.dravator.basic.common.service.TtsService
import com.dravator.basic.dao.utils.AppConfigUtils
import speech.SpeechManager
import callback.SuspendTriFunction

@Route(path = "/tts/TtsService")
class TtsServiceImpl : TtsService {
    override fun init(context: Context?) {
        SpeechUtility.createUtility(context, SpeechConfig.getAppIdParam())
        Setting.setShowLog(false)
    }

    override fun speak(
        speakContent: String, speakEnglish: Boolean, startCallback: () -> Unit,
        bufferProgressCallback: (percent: Int, beginPos: Int, endPos: Int, info: String?) -> Unit,
        pauseCallback: () -> Unit, resumeCallback: () -> Unit,
        speakProgressCallback: SuspendTriFunction<Int, Int, Int, Unit>,
        completedCallback: (errorDes: String) -> Unit
    ) {
        val mSynthesizer = SpeechManager.getInstance().synthesizer
        // If SpeechManager has no synthesizer, speak does nothing and no callback fires.
        mSynthesizer?.apply {
            setParameter(
                SpeechConstant.VOICE_NAME,
                AppConfigUtils.getSpeechName(speakEnglish)
            ) //设置发音人

            var newSpeakContent = speakContent
            //为“勒”字标注读音le4
            if (speakContent?.contains("霍林郭勒") == true) {
                // Only the contains check gates this, and replace rewrites every occurrence in the
                // text.
                newSpeakContent = speakContent.replace("霍林郭勒", "霍林郭勒[=le4]")
            }
            // The caller's completion callback takes a non-null string, so a null description from
            // a successful run becomes an empty string.
            startSpeaking(
                newSpeakContent, SpeechListener(
                    startCallback, bufferProgressCallback, pauseCallback, resumeCallback,
                    speakProgressCallback, { completedCallback(it ?: "") }
                )
            ) //开始合成并播放
        }
    }

    override fun stopSpeaking() {
        SpeechManager.getInstance().stop()
    }

    override fun pauseSpeaking() {
        SpeechManager.getInstance().synthesizer?.pauseSpeaking()
    }

    override fun resumeSpeaking() {
        SpeechManager.getInstance().synthesizer?.resumeSpeaking()
    }

    override fun shutdown() {
        // shutdown stops the synthesizer directly, while stopSpeaking goes through
        // SpeechManager.stop.
        SpeechManager.getInstance().synthesizer?.stopSpeaking()
    }

    override var state: Int
        get() = SpeechManager.getInstance().state
        set(value) {
            SpeechManager.getInstance().state = value
        }
}
