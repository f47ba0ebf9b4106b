/*
 * A bottom-sheet dialog that shows an explanatory text for a mini program and closes when its
 * acknowledge view is tapped. initBundle reads the text from the arguments, and initWidget puts it
 * into the layout's text view.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dravator.basic.common.base.BaseBottomSheetDialog
import com.dravator.basic.core.R
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 小程序信息说明弹窗
 */
class MiniProgramInfoDialog : BaseBottomSheetDialog() {

    private var description: String? = ""

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Becomes null when there is no bundle or no "INFO_DESCRIPTION" entry, and the text view
        // is then left empty.
        description = bundle?.getString("INFO_DESCRIPTION")
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        rootView.findViewById<TextView>(R.id.tvInfo).text = description

        rootView.findViewById<View>(R.id.cvKown).onClick {
            dismiss()
        }
    }

    companion object {

    }

    override fun getContentLayoutRes(): Int {
        return R.layout.dialog_miniprogram_info
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.white
    }

    override fun getScreenHeight(): Int {
        return 0
    }

}
