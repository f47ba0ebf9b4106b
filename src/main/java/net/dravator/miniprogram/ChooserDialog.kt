package net.dravator.miniprogram

import android.view.View
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A choice among [items] shown as an action sheet: a click hands its position to [onItemClick];
 * closing the sheet without a choice calls [onDismiss].
 */
class ChooserDialog {
    var fragmentTag: String? = null
    var fragmentManager: FragmentManager? = null
    var cancelable = true
    var isCanceledOnTouchOutside = true
    var items: MutableList<ChooserItem> = ArrayList()
    var onItemClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    fun show(manager: FragmentManager?, tag: String?) {
        val chooser = this
        ActionSheetDialog().apply {
            cancelable = chooser.cancelable
            canceledOnTouchOutside = chooser.isCanceledOnTouchOutside
            items = chooser.items.map { ActionSheetItem(it.title) }
            onItemClick = OnItemClickListener { adapter, view, position -> chooser.onItemClick?.invoke(adapter, view, position) }
            onDismiss = chooser.onDismiss
        }.show(manager, tag)
    }
}
