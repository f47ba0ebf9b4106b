/*
 * Dialog listener whose confirm calls start on the shared EventBus instance with the held context;
 * dismiss and failure do nothing.
 */
package com.dravator.basic.core.js

import android.content.Context
import ge.EventBus
import dialog.CommonDialog

class ContextActionListener(
    private val context: Context
) : CommonDialog.DialogClickListener {

    override fun onConfirm() {
        EventBus.getInstance().start(context)
    }

    override fun onDismiss() {
    }

    override fun onFailure(message: String?) {
    }
}
