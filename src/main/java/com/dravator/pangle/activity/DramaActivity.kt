/*
 * Hosts a DramaFragment in the fl_container view of its layout. It copies the channel and draw
 * type from the launching intent into the fragment's arguments and adds FROM=true.
 */
package com.dravator.pangle.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.dao.wrapper.IBaseView
import com.dravator.pangle.R
import com.dravator.pangle.fragment.DramaFragment

@Route(path = "/pangle/activity/DramaActivity")
class DramaActivity : BaseActivity<BasePresenter<IBaseView<*>>>() {

    override fun initData() {
        // A missing channel extra falls back to CHANNEL_TYPE_RECOMMEND, and a missing draw type
        // falls back to 1, a drama home widget.
        val channel = intent.getIntExtra(DramaFragment.KEY_CHANNEL_TYPE, DramaFragment.CHANNEL_TYPE_RECOMMEND)
        val drawType = intent.getIntExtra(DramaFragment.KEY_DRAW_TYPE, 1)
        val fragment: Fragment = DramaFragment()
        val bundle = Bundle()
        bundle.putInt(DramaFragment.KEY_DRAW_TYPE, drawType)
        bundle.putInt(DramaFragment.KEY_CHANNEL_TYPE, channel)
        // With FROM=true the fragment's fromDrama becomes true; without this key the fragment
        // reads false.
        bundle.putBoolean("FROM", true)
        fragment.arguments = bundle
        showFragment(R.id.fl_container, fragment)
    }

    override fun getLayoutResId(): Int {
        return R.layout.pangle_draw_drama_activity
    }
}
