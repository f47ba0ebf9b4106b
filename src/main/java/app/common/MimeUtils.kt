/*
 * Guesses media types from file names and serves local files in answer to WebView resource
 * requests.
 */
package app.common

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale

/**
 * 工具类
 */
class MimeUtils {

    companion object {
        private const val ASSETS_DIR_NAME = "MediaConvergenceXinhua"

        /**
         * The type comes from the file name's extension through the JDK's file name map; an
         * unknown extension gives null.
         */
        fun getMimeType(file: File): String? {
            return URLConnection.getFileNameMap().getContentTypeFor(file.name)
        }

        /**
         * Returns null for a null or empty path, or for a file that does not exist.
         */
        fun getMimeTypeOfPath(filePath: String?): String? {
            var result: String? = null
            if (!filePath.isNullOrEmpty()) {
                val file = File(filePath)
                if (file.exists()) {
                    result = getMimeType(file)
                }
            }
            return result
        }

        /**
         * 解析本地资源
         */
        fun resolveLocalResource(webViewSource: WebResourceResponse?, schema: String?): WebResourceResponse? {
            if (schema.isNullOrEmpty()) {
                return webViewSource
            }
            // A cheap substring check comes first; a local file is served only when the parsed
            // URI's host equals ASSETS_DIR_NAME, ignoring case.
            if (schema.contains(ASSETS_DIR_NAME) || schema.contains(ASSETS_DIR_NAME.lowercase(Locale.getDefault()))) {
                try {
                    if (ASSETS_DIR_NAME.equals(Uri.parse(schema).host, true)) {
                        // Everything after the first 30 characters of the schema is used as the
                        // local file path.
                        val filePath = schema.substring(30)
                        val mimeType = getMimeTypeOfPath(filePath)
                        // The open stream is passed to the new response; if this throws, for
                        // example on a missing file, the original webViewSource is returned.
                        val inputStream = FileInputStream(filePath)
                        return WebResourceResponse(
                            mimeType,
                            "utf-8", inputStream
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return webViewSource
        }
    }
}
