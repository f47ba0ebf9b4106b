/*
 * Shows the "more" page of a style card: a back button, the card title with HTML markup stripped,
 * and a body fragment chosen by cardType. Card types 2 and 5 open the news fragment with a
 * ChannelBean built from the card, type 3 opens the short-video fragment, and other types show no
 * body. A main-thread VideoShareEvent handler opens the share sheet for the event's article.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.main.R
import app.filepicker.ShareManager2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/styleCardMoreActivity")
class StyleCardMoreActivity : BaseActivity<Nothing>() {
    /**
     * This lateinit field is set only by inject from the "styleCardBean" extra, so the intent must
     * carry it; reading it otherwise throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var styleCardBean: StyleCardBean
    lateinit var leftBtn: ImageButton
    lateinit var titleView: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_style_card
    }

    private fun bindViews(view: View) {
        leftBtn = view.findViewById(R.id.left_btn)
        titleView = view.findViewById(R.id.title_tv)
    }

    override fun initData() {
        bindViews(floatWindowView)

        // Injection must run before any styleCardBean access below.
        ARouter.getInstance().inject(this)

        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)

        // Markup becomes plain text, e.g. "<b>News</b>" shows as "News"; an empty title is used as
        // it is.
        val title =
            if (!TextUtils.isEmpty(styleCardBean.title)) Html.fromHtml(styleCardBean.title).toString() else styleCardBean.title
        titleView.text = title
        titleView.visibility = View.VISIBLE

        leftBtn.setOnClickListener {
            finish()
        }

        // Types 2 and 5 share the news fragment, but channelType is 2 for card type 2 and 0 for
        // type 5.
        if (styleCardBean.cardType == 2 || styleCardBean.cardType == 5) {
            val bundle = Bundle()
            val channel = ChannelBean()
            channel.id = styleCardBean.channelId
            channel.jsonPath =  styleCardBean.jsonPath
            channel.channelType = if (styleCardBean.cardType == 2) 2 else 0
            bundle.putParcelable("channel", channel)
            bundle.putParcelable("styleCardBean", styleCardBean)
            val fragment = ARouter.getInstance()
                .build("/news/fragment/NewsFragment")
                .with(bundle)
                .navigation() as Fragment
            showFragment(R.id.fl_body_search, fragment)
        } else if (styleCardBean.cardType == 3) {
            val fragment = ARouter
                .getInstance()
                .build("/main/NewsShortVideoFragment")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation() as Fragment
            showFragment(R.id.fl_body_search, fragment)
        }
    }

    /**
     * A null event is ignored. Otherwise the ShareInfo built from the article gets its type and id
     * overwritten with the article's content type and id before sharing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: VideoShareEvent?) {
        if (msg == null) {
            return
        }
        val bean = msg!!.getBean().getArticleBean()
        val shareInfo = ShareInfo.getShareInfo(
            bean
        )
        shareInfo.type = bean.getContentType()
        shareInfo.id = bean.getId()
        ShareManager2.getInstance().share(activity, shareInfo, false)
    }
}
