/*
 * Bridges FileCopyHelper's result back to JavaScript: once files are copied, they are wrapped and
 * sent to the page's callback script.
 */
package com.dravator.basic.core.js

import com.dravator.basic.common.http.bean.JsMediaFile
import com.dravator.basic.dao.model.others.jsbridge.JsChooseFile
import net.dravator.jssdk.JsCallback2
import app.common.FileCopyHelper

class ChooseFileCallback(
    private val callback: XhJsCallback2,
    private val jsCallback: JsCallback2
) : FileCopyHelper.FileCopyListener {
    override fun onFilesCopied(copiedFiles: List<JsMediaFile>) {
        // JsChooseFile wraps the list, jsCallback turns it into script, and callback's fragment
        // runs it.
        getFragment(callback).evaluateJavascript(
            jsCallback.getCallbackJsAction(
                JsChooseFile(
                    copiedFiles
                )
            )
        )
    }
}
