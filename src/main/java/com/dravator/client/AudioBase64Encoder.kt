/*
 * Turns a local audio file into a data URI string by reading its bytes, Base64-encoding them and
 * adding a fixed audio/mp3 MIME prefix, whatever the file's real type.
 */
package com.dravator.client

import android.text.TextUtils
import android.util.Base64

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object AudioBase64Encoder {

    /**
     * 将本地音频文件（如mp3）转换为Base64编码的data URI
     * 格式为：data:audio/mp3;base64,[音频文件的Base64编码]
     *
     * @param path 本地音频文件路径
     * @return data URI字符串，失败时返回null
     */
    @JvmStatic
    fun encodeAudioToDataUri(path: String): String? {
        // An empty path returns null without opening anything.
        if (TextUtils.isEmpty(path)) {
            return null
        }

        var inputStream: InputStream? = null
        // Any failure while opening or reading, such as a missing file, is caught below and ends
        // in null. NO_WRAP keeps the Base64 on one line, so a 3-byte file gives exactly 4
        // characters after the prefix.
        try {
            // 创建文件输入流
            inputStream = FileInputStream(path)
            // 创建足够大的字节数组接收文件数据
            val buffer = ByteArray(inputStream.available())
            // 读取文件内容到字节数组
            inputStream.read(buffer)
            // 将二进制数据转换为Base64字符串
            val base64String = android.util.Base64.encodeToString(buffer, Base64.NO_WRAP)
            // 生成data URI，mime类型为audio/mp3
            return String.format("data:%s;base64,%s", "audio/mp3", base64String)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 确保在finally块中关闭流资源
            try {
                // The null check covers the case where FileInputStream itself threw, leaving no
                // stream to close.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

}
