/*
 * Shows a back-button title bar over a topic fragment. initData binds the views, fills topicBean
 * from the intent through ARouter, and sets the title and the back action. It then asks ARouter
 * for the fragment at "/news/topicChannelListFragment", passes topicBean on as a Parcelable, and
 * shows that fragment in fl_content. Back, pause, resume and destroy are passed to
 * AudioPlayerManager in the same way as in NewsFlashMoreActivity.
 */
package com.dravator.basic.news.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.news.R
import account.AccountUtils
import player.AudioPlayerManager

/**
 * The Nothing type argument means this screen has no presenter of its own.
 */
@Route(path = "/news/topicChannelList")
open class TopicChannelListActivity : BaseActivity<Nothing>() {

    @JvmField
    @Autowired
    var topicBean: NewsTopicBean? = null

    lateinit var leftBtn: ImageButton
    lateinit var titleTv: TextView
    lateinit var titleBar: ViewGroup

    private fun bindViews(view: View) {
        leftBtn = view.findViewById(R.id.left_btn)
        titleTv = view.findViewById(R.id.title_tv)
        titleBar = view.findViewById(R.id.title_bar)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_topic_detail
    }

    override fun initData() {

        bindViews(floatWindowView)
        // inject must run before topicBean is passed to the fragment; otherwise the fragment gets
        // null.
        ARouter.getInstance().inject(this)
        titleBar.visibility = View.VISIBLE
        titleTv.visibility = View.VISIBLE
        titleTv.setText(R.string.news_special)

        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { v -> onBackClicked(v) }

        // If the route's navigation returns null or something that is not a Fragment, the cast
        // below throws.
        val navigation = ARouter.getInstance().build("/news/topicChannelListFragment").withParcelable("topicBean", topicBean).navigation()

        showFragment(R.id.fl_content, navigation as Fragment)
    }

    override fun onBackPressed() {
        if (AudioPlayerManager.handleBackPressed(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when AccountUtils.isShowing() is false.
        if (!AccountUtils.isShowing()) {
            AudioPlayerManager.release()
        }
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.onActivityResumed()
    }

}
