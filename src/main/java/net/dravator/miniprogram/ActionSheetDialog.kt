package net.dravator.miniprogram

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list of choices at the bottom of the screen; a click on a row hands its position to
 * [onItemClick] and closes the sheet.
 */
class ActionSheetDialog {
    var tag: String? = null
    var fragmentManager: FragmentManager? = null
    var cancelable = true
    var canceledOnTouchOutside = true
    var onItemClick: OnItemClickListener? = null
    var items: List<ActionSheetItem>? = null

    /** The sheet closed without a choice. */
    var onDismiss: (() -> Unit)? = null

    fun show(manager: FragmentManager?, tag: String?) {
        val fm = manager ?: return
        Sheet().also { it.sheet = this }.show(fm, tag)
    }

    class Sheet : DialogFragment() {
        var sheet: ActionSheetDialog? = null
        private var chosen = false

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            if (!chosen) sheet?.onDismiss?.invoke()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val owner = sheet
            if (owner == null) {
                dismissAllowingStateLoss()
                return super.onCreateDialog(savedInstanceState)
            }
            isCancelable = owner.cancelable
            val context = requireContext()
            val height = UiUtils.dpToPx(context, 50f)
            val adapter = object : BaseQuickAdapter<ActionSheetItem, BaseViewHolder>(0, owner.items?.toMutableList()) {
                override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    return BaseViewHolder(TextView(parent.context).apply {
                        gravity = Gravity.CENTER
                        textSize = 16f
                        setTextColor(Color.BLACK)
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    })
                }

                override fun convert(holder: BaseViewHolder, item: ActionSheetItem) {
                    (holder.itemView as TextView).text = item.title
                }
            }
            adapter.setOnItemClickListener { a, view, position ->
                chosen = true
                dismiss()
                owner.onItemClick?.onItemClick(a, view, position)
            }
            val list = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                setBackgroundColor(Color.WHITE)
                this.adapter = adapter
            }
            return Dialog(context).apply {
                setContentView(list)
                setCanceledOnTouchOutside(owner.canceledOnTouchOutside)
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
