package com.dravator.basic.me.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The personal tab's page: the style-3 Me page (profile, points, sign-in, daily tasks,
 * services). Opened from an activity (FROM_ACTIVITY) it shows its back button.
 */
@Route(path = "/me/meFragment")
open class MeFragment : MeStyle3Fragment() {

    @JvmField
    @Autowired(name = "FROM_ACTIVITY")
    var fromActivity: Boolean = false

    override fun initBundle(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        if (fromActivity) {
            val args = bundle ?: Bundle()
            args.putBoolean("isShowBack", true)
            super.initBundle(args)
        } else {
            super.initBundle(bundle)
        }
    }
}
