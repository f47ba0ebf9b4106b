/*
 * Hosts a hot-ranking list screen described by a StyleCardBean from the launch bundle. initParams
 * stores the card. initWidget moves the back button below the transparent status bar and hands a
 * ChannelBean built from the card to a FlashHotRankListFragment. initData fetches the channel
 * record to choose the header text image, so the card should be set before these steps run.
 */
package com.dravator.basic.news.detail

import android.os.Bundle
import android.text.TextUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.news.databinding.ActivityFlashHotRankBinding
import com.dravator.basic.news.fragment.FlashHotRankListFragment

import io.reactivex.disposables.Disposable
import app.filepicker.StatusBarUtils
import org.jetbrains.anko.sdk27.coroutines.onClick
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers

/**
 * 热榜列表页
 */
@Route(path = "/news/FlashHotRankActivity")
class FlashHotRankActivity : BaseViewBindingActivity<ActivityFlashHotRankBinding>() {

    /**
     * Card read from the launch bundle; it stays null when the bundle is null or has no
     * "styleCardBean" entry.
     */
    var styleCardBean: StyleCardBean? = null

    override fun initParams(bundle: Bundle?): Boolean {
        bundle?.let {
            styleCardBean = it.getParcelable("styleCardBean")
        }

        return super.initParams(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDecorFlagOn(this)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The top margin equals the status bar height, so the back icon is not drawn under the
        // transparent bar set in onCreate.
        val imageParams = viewBinding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        imageParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        viewBinding.ivBack.layoutParams = imageParams
        viewBinding.ivBack.onClick {
            finish()
        }
        var fragment: Fragment = FlashHotRankListFragment()
        var channel = ChannelBean(styleCardBean?.channelId, styleCardBean?.fromChannelName)
        channel.alias = styleCardBean?.channelCode
        // jsonPath is set only for a non-empty channel code, which is substituted into the list
        // URL template; otherwise the fragment gets the channel without a jsonPath.
        if (!TextUtils.isEmpty(styleCardBean?.channelCode)) {
            channel.jsonPath = String.format("https://view.newsroom.example/json/channel/%s/list.json",
                    styleCardBean?.channelCode
            )
        }

        // The fragment receives the channel under the "channel" key and replaces whatever the
        // container already holds.
        fragment.arguments = bundleOf("channel" to channel)
        supportFragmentManager.beginTransaction().replace(viewBinding.flFragmentContainer.id, fragment).commit()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadChannelThumb()
    }

    private fun loadChannelThumb() {
        // The !! needs a non-null card. The channel request is subscribed on the io scheduler, and
        // its results are delivered on the main thread.
        ChannelApi.getChannelByCode(styleCardBean!!.channelCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(channelBean: ChannelBean) {
                    // A non-empty thumb URL is loaded into the header text image; a missing thumb
                    // falls back to the bundled theme icon, the same fallback onError uses.
                    if (!TextUtils.isEmpty(channelBean.thumb)) {
                        Glide.with(viewBinding.ivText).load(channelBean.thumb).into(viewBinding.ivText)
                    } else {
                        ThemeIconUtils.setImageResourceByName(viewBinding.ivText, "icon_hot_top_text.png")
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ThemeIconUtils.setImageResourceByName(viewBinding.ivText, "icon_hot_top_text.png")
                }

                override fun onComplete() {
                }
            })
    }

}
