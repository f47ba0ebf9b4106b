/*
 * Dialog listener that, on confirm, passes the held text to PhoneUtils.dial; dismiss and failure
 * are ignored.
 */
package com.dravator.basic.core.js

import com.blankj.utilcode.util.PhoneUtils
import dialog.CommonDialog

class CopyTextCallback(
    private val text: String
) : CommonDialog.DialogClickListener {
    override fun onConfirm() {
        PhoneUtils.dial(text)
    }

    override fun onDismiss() {
    }

    override fun onFailure(message: String?) {
    }
}
