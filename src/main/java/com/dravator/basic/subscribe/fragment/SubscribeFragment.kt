/*
 * Hosts one SubscribeNewsFragment inside its own layout and picks it by the routed type argument.
 * onCreateView inflates the layout and binds the container view. loadData then injects the
 * arguments and adds the child, so type must be injected before the child is built. When the
 * fragment becomes hidden, it also stops audio playback.
 */
package com.dravator.basic.subscribe.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.subscribe.R

import account.AccountUtils

import player.AudioPlayerManager

@Route(path = "/subscribe/subscribeFragment")
class SubscribeFragment : BaseAbsFragment() {
    /**
     * Filled from the "type" argument by ARouter injection; it stays 0 when no argument is given.
     */
    @Autowired
    @JvmField
    var type = 0

    lateinit var newsFrameLayout: FrameLayout
    lateinit var newsFragment: SubscribeNewsFragment
    private fun bindViews(rootView: View) {
        newsFrameLayout = rootView.findViewById(R.id.news_frameLayout)
    }


    /**
     * 初始化数据
     */
    fun loadData() {

        // Must run before addNewsFragment, which reads type to build and place the child.
        ARouter.getInstance().inject(this)
        addNewsFragment()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_subscribe, container, false)
        bindViews(rootView)
        loadData()
        return rootView
    }
    fun addNewsFragment() {
        // 创建Fragment
        val ne = SubscribeNewsFragment.getNewInstance(type, "", type + 1, true, null)
        newsFragment = ne
         //动态加载Fragment
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()// 开启事务
        // Only types 0 and 1 place the child; any other type commits an empty transaction and the
        // container stays empty.
        when (type) {
            0 -> transaction.replace(R.id.news_frameLayout, ne)
            1 -> transaction.replace(R.id.news_frameLayout, ne)
        }
        // Commits even after state has been saved, so the change can be lost if the host is
        // restored.
        transaction.commitAllowingStateLoss() // 提交事务
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        //页面不可见时，关闭播放
        if (!userVisibleHint && !AccountUtils.isShowing()) {
            AudioPlayerManager.stopPlay()
        }
    }

}
