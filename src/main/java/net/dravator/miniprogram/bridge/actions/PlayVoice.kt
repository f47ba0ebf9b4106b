/*
 * Decodes base64 audio from the data parameter into a cached file and plays it with a new
 * MediaPlayer. The file path is fixed, so each call overwrites the previous audio. Decoding, file
 * and player failures are reported through the callback; successful playback sends nothing back.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.media.MediaPlayer
import com.google.gson.JsonElement
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import com.dravator.basic.common.utils.AppContextHolder
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 播放语音
 */
object PlayVoice : MiniProgramAction {
    override fun execute(context: Context,params: JsonElement?, callback: BridgeCallback) {
        if (params != null && params.isJsonObject && params.asJsonObject.has("data")) {
            var audiodata = params.asJsonObject["data"].asString ?: ""
            //判断是否有//，如果有则截取掉//前面的字符串
            val index = audiodata.indexOf("//")
            // The string is cut only when "//" appears after the first character, and the cut
            // keeps the "//" itself. For example, "ab//cd" becomes "//cd", while a string that
            // starts with "//" is left as is.
            if (index > 0) {
                audiodata = audiodata.substring(index)
            }
            try {
                // Input that is not valid base64 throws IllegalArgumentException, which the second
                // catch below reports.
                val b64 = android.util.Base64.decode(audiodata, android.util.Base64.NO_CLOSE)
                val tempMp3 = File(AppContextHolder.getContext().cacheDir, "voice.mp3")
                tempMp3.deleteOnExit()
                val fos = FileOutputStream(tempMp3)
                fos.write(b64)
                fos.close()
                val mediaPlayer = MediaPlayer()
                // The player releases itself once playback ends; no other reference to it is kept.
                mediaPlayer.setOnCompletionListener { it.release() }
                // The input stream is closed right after setDataSource, before prepare and start
                // run.
                FileInputStream(tempMp3).use { fis ->
                    val fd = fis.fd
                    mediaPlayer.setDataSource(fd)
                }
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (ex: IOException) {
                val s = ex.toString()
                ex.printStackTrace()
                callback.error(s)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                callback.error(ex.toString())
            }
        } else {
            callback.error("参数格式错误")
        }
    }
}
