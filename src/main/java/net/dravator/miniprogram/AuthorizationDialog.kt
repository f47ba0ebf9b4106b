package net.dravator.miniprogram

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Asks the user whether the mini program ("name") may read the information of its ranges
 * ("range": ACCOUNT, MOBILE, CITIZEN); [onResult] hears the answer, a dismissal counts as no.
 */
class AuthorizationDialog : DialogFragment() {

    var onResult: ((Boolean) -> Unit)? = null
    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val name = arguments?.getString("name") ?: ""
        val ranges = arguments?.getStringArrayList("range").orEmpty().map {
            when (it) {
                "ACCOUNT" -> "账号信息（昵称、头像）"
                "MOBILE" -> "手机号"
                "CITIZEN" -> "实名信息"
                else -> it
            }
        }
        val padding = UiUtils.dpToPx(context, 20f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = "$name 申请获取你的以下信息："
                textSize = 16f
                setTextColor(Color.BLACK)
            })
            for (range in ranges) addView(TextView(context).apply { text = "· $range" })
            addView(LinearLayout(context).apply {
                gravity = Gravity.END
                addView(button("拒绝", false))
                addView(button("允许", true))
            })
        }
        return Dialog(context).apply {
            setContentView(content)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    private fun button(label: String, allow: Boolean) = TextView(requireContext()).apply {
        text = label
        textSize = 16f
        val padding = UiUtils.dpToPx(context, 12f)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { answer(allow) }
    }

    private fun answer(allow: Boolean) {
        if (answered) return
        answered = true
        onResult?.invoke(allow)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        answer(false)
    }
}
