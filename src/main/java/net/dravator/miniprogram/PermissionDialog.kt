/*
 * A plain dialog with one text view: the message in black on white, padded 16 dp, stretched across
 * the top of the screen.
 */
package net.dravator.miniprogram

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Says why a permission is asked while the system's permission request shows, at the top of the
 * screen.
 */
class PermissionDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels for this screen's density.
        val padding = UiUtils.dpToPx(context, 16f)
        setContentView(TextView(context).apply {
            text = message
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        })
        window?.apply {
            // Transparent window background, so only the white text view shows and not the default
            // dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
            // Full width, and only as tall as the text.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
