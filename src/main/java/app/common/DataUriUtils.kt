/*
 * Reads a whole file and returns it as a base64 data URI, for example "data:image/png;base64,..."
 * when type is "image/png".
 */
package app.common

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

class DataUriUtils {

    companion object {
        fun toDataUri(path: String, type: String): String? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var fileIn: FileInputStream? = null
            try {
                fileIn = FileInputStream(path)
                // The buffer is sized from available(), and NO_WRAP keeps the base64 output on a
                // single line.
                val temp = ByteArray(fileIn.available())
                fileIn.read(temp)
                val base64Data = Base64.encodeToString(temp, Base64.NO_WRAP)
                return String.format("data:%s;base64,%s", type, base64Data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (fileIn != null) {
                    try {
                        fileIn.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }
}
