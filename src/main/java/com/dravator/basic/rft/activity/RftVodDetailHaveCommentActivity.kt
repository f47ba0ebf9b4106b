/*
 * Hosts RftVodDetailHaveCommentFragment in a plain fragment container and passes it the launching
 * intent's extras as arguments. The screen has a black status bar and is kept on.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.rft.R
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

@Route(path = "/rft/RftVodDetailHaveCommentActivity")
class RftVodDetailHaveCommentActivity  : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun getStatusBarColor(): String {
        return "#000000"
    }

    override fun onBeforeInit() {
        super.onBeforeInit()
        // The flag keeps only this activity's window awake, and it stops applying once the
        // activity finishes.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Extras pass through unchanged, so the fragment reads the same keys the caller put in the
        // intent. With no extras, arguments is null.
        showFragment(R.id.fl_content, RftVodDetailHaveCommentFragment().apply { arguments = intent.extras })
    }
}
