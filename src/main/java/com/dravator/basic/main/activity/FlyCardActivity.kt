/*
 * Hosts FlyCardFragment in a container and reports when the page is shown and hidden to
 * PageStateManager. onCreate reads the "channel" parcelable, and onResume and onPause report true
 * and false under its name, using defaultName when the name is null or empty, so each visible
 * period is opened and closed under the same name.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.FlyCardFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import app.filepicker.PageStateManager
import app.filepicker.StatusBarUtils

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    val defaultName = "飞卡阅读"

    private var channelBean: ChannelBean? = null

    override fun shouldUseTransparentStatusBar(): Boolean = true

    override fun initData() {
        super.initData()
        StatusBarUtils.setDarkStatusIcons(this)
        // The fragment receives the same intent extras, so it can read the channel itself.
        showFragment(R.id.fl_content, FlyCardFragment().apply { arguments = intent.extras })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // A missing bundle or key leaves channelBean null, which makes the tracking fall back to
        // defaultName.
        channelBean = bundle?.getParcelable("channel")
    }

    override fun onPause() {
        super.onPause()
        val name = channelBean?.name
        if (TextUtils.isEmpty(name)) {
            PageStateManager.getInstance().trackPage(defaultName, false)
        } else {
            PageStateManager.getInstance().trackPage(name, false)
        }
    }

    override fun onResume() {
        super.onResume()
        val name = channelBean?.name
        if (TextUtils.isEmpty(name)) {
            PageStateManager.getInstance().trackPage(defaultName, true)
        } else {
            PageStateManager.getInstance().trackPage(name, true)
        }
    }
}
