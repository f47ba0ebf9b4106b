/*
 * Hosts the label news fragment in one screen. It binds the container and back button, lets the
 * router fill newsLabel from the extras and pads the container below the status bar. It then
 * builds the fragment through the router with a bundle holding the label and a ChannelBean, and
 * shows it in fl_content. The shared audio player manager is released when the screen is
 * destroyed.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.filepicker.StatusBarUtils
import player.AudioPlayerManager

@Route(path = "/main/LabelNewsActivity")
open class LabelNewsActivity : BaseActivity<Nothing>() {

    lateinit var containerLayout: LinearLayout
    lateinit var backButton: ImageButton

    @Autowired(name = "KEY_NEWS_LABEL")
    @JvmField
    var newsLabel: String? = null

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_news
    }

    /**
     * Views are bound first because the status bar padding uses containerLayout. inject must run
     * before the bundle is built, since newsLabel is read from it.
     */
    override fun initData() {
        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.addStatusBarHeightPadding(this, containerLayout)
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.ic_left_back_black)
        backButton.setOnClickListener(View.OnClickListener { v: View -> onBackClick(v) })

        val bundle = Bundle()
        bundle.putString("KEY_NEWS_LABEL", newsLabel)
        val channelBean = ChannelBean()
        // The id is the runtime class's simple name, so a subclass passes its own name.
        channelBean.id = javaClass.simpleName
        channelBean.channelType = 1
        bundle.putParcelable("channel", channelBean)
        // The nullable cast lets a null router result reach showFragment as null.
        val mFragment = ARouter.getInstance().build("/news/fragment/LabelNewsFragment")
                .with(bundle)
                .navigation() as Fragment?
        showFragment(R.id.fl_content, mFragment)
    }

    private fun bindViews(view: View) {
        containerLayout = view.findViewById(R.id.container)
        backButton = view.findViewById(R.id.left_btn)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }

}
