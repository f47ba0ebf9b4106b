package com.dravator.basic.main.activity

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.filepicker.ChannelFragmentFactory
import app.filepicker.StatusBarUtils
import player.AudioPlayerManager

/**
 * One channel on a page of its own (a channel opened from a channel entry): the channel's page
 * as its bar would show it, under a back button.
 */
@Route(path = "/main/NewsActivity")
class NewsActivity : BaseActivity<Nothing>() {

    lateinit var containerLayout: LinearLayout
    lateinit var backButton: ImageButton

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_news
    }

    override fun initData() {
        containerLayout = floatWindowView.findViewById(R.id.container)
        backButton = floatWindowView.findViewById(R.id.left_btn)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.addStatusBarHeightPadding(this, containerLayout)
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.ic_left_back_black)
        backButton.setOnClickListener { finish() }

        // Reads the extras given by NavigationHelper.openChannel; without a channel bean one is
        // built from the id, name and code.
        val bean = intent.getParcelableExtra<ChannelBean>("channel") ?: ChannelBean().apply {
            id = intent.getStringExtra("channelId")
            name = intent.getStringExtra("channelName")
            alias = intent.getStringExtra("channelCode")
        }
        showFragment(R.id.fl_content, ChannelFragmentFactory.createFragment(this, bean))
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }
}
