package app.common

import com.dravator.basic.common.http.bean.JsMediaFile

/**
 * Copies of the files a web page chose, handed back to the page.
 */
object FileCopyHelper {

    fun interface FileCopyListener {
        fun onFilesCopied(copiedFiles: List<JsMediaFile>)
    }
}
