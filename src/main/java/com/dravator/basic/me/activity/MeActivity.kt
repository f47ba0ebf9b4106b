package com.dravator.basic.me.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.me.R

/**
 * The user center as a screen of its own: the personal tab's page, opened FROM_ACTIVITY so it
 * shows its back button.
 */
@Route(path = "/me/meActivity")
open class MeActivity : BaseActivity<Nothing>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_me
    }

    override fun initData() {
        val bundle = Bundle()
        bundle.putBoolean("FROM_ACTIVITY", true)
        val fragment = ARouter.getInstance().build("/me/meFragment")
            .with(bundle)
            .navigation() as Fragment?
        showFragment(R.id.fl_content, fragment)
    }
}
