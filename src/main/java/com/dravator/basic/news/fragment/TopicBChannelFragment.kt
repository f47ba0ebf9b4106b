/*
 * Shows a topic's channels as a tab strip above a ViewPager, one page per channel. On first view
 * creation the route arguments are injected and loadData either uses a topic JSON response passed
 * in by the caller or asks TopicChannelDetailPresenter for the data; both paths end in
 * showChannels. showChannels builds the MagicIndicator navigator and the pager adapter and binds
 * them so tab taps and page swipes stay in step. The inflated view is kept across view
 * recreations, so injection and loading run once per fragment instance.
 */
package com.dravator.basic.news.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.ThemeDetailPagerAdapter
import com.dravator.basic.news.widget.TopicPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicBChannelFragment")
class TopicBChannelFragment : BaseAbsFragment(), TopicChannelDetailWrapper.View {

    /**
     * Cached root view; onCreateView reuses it instead of inflating again.
     */
    private var rootView: View? = null

    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null

    /**
     * Filled by ARouter.inject in onCreateView from the Bundle keys matching these field names.
     */
    @Autowired
    @JvmField
    var topicDetail: TopicDetailResult? = null
    @Autowired
    @JvmField
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null
    @Autowired
    @JvmField
    var channelId: String? = null


    @Autowired
    @JvmField
    var channelName: String? = null

    /**
     * Taken from topicDetail in loadData and sent with the request params.
     */
    private var topicId: String? = null

    private var presenter: TopicChannelDetailPresenter? = null


    private fun loadData() {
        // A passed-in JSON response takes precedence: its detail replaces any autowired
        // topicDetail and gets the response's carousel list attached.
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse!!.topicDetail
            topicDetail!!.carouselList = topicDetailJsonResponse!!.carouseList
        }

        if (null != topicDetail) {
            topicId = topicDetail!!.id
        }
        // With the response already at hand, its channel list is shown directly and no request is
        // made.
        if (null != topicDetailJsonResponse) {
            showChannels(topicDetailJsonResponse!!.channelList)
            return
        }
        val params = TopicArticleParams()
        if (topicDetail != null) {
            params.detailJsonPath = topicDetail!!.detailJsonPath
        }
        params.topicId = topicId
        params.pageNum = pageNumber
        params.pageSize = pageSize

        // Created here only if setPresenter has not supplied one; channel lists reach the screen
        // through handleTopicChannel or handleTopicDetailJson.
        if (presenter == null) {
            presenter = TopicChannelDetailPresenter(context, this)
        }
        presenter!!.requestTopicDetail(false, params)
    }


    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter) {
        // Casts to the concrete presenter type, so any other Presenter implementation fails here
        // with a ClassCastException.
        this.presenter = presenter as TopicChannelDetailPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            // Injection has to come before loadData, which reads the injected fields.
            ARouter.getInstance().inject(this)
            rootView = inflater.inflate(R.layout.fragment_topic_b_channel, container, false)
            bindViews(rootView!!)
            loadData()
        } else {
            // A reused root view may still be attached to the previous container; it is detached
            // first because a view cannot have two parents.
            val parent = rootView!!.parent as ViewGroup?
            parent?.removeView(rootView)
        }
        return rootView
    }


    private fun bindViews(view: View) {
        magicIndicator = view.findViewById(R.id.magic_indicator)
        viewPager = view.findViewById(R.id.view_pager)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // The presenter is released with the view, but rootView is kept, and onCreateView does not
        // call loadData again for it.
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    /**
     * Follow, error and detail callbacks are not acted on; after an error the pager stays as it
     * was.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse?, followMediaParams: FollowMediaParams?) {}

    override fun handleCancelFollowSubscribe(response: CommonResponse?, followMediaParams: FollowMediaParams?) {}

    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {}

    override fun handleTopicDetail(result: NewsDetailResult?) {}

    override fun handleTopicChannel(response: TopicChannelArticleListResponse) {
        val channelList = response.channelList
        showChannels(channelList)
    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        val channelList = response.channelList
        showChannels(channelList)
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {

    }

    // Titles longer than 10 characters are broken onto a second line
    private fun formatTitle(title: String): String {
        if (TextUtils.isEmpty(title)) {
            return title
        }
        // Example: the 12-character title "Morning News" becomes "Morning Ne", a line break and
        // "ws"; a title of exactly 10 characters is returned unchanged.
        return if (title.length <= 10) {
            title
        } else title.substring(0, 10) + "\n" + title.substring(10)
    }

    private fun showChannels(channels: List<TopicChannelBean>?) {
        // A null or empty channel list leaves the indicator and pager untouched.
        if (channels == null || channels.isEmpty()) {
            return
        }
        val commonNavigator = CommonNavigator(hostContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channels.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {

                val simplePagerTitleView = TopicPagerTitleView(context)
                // Two lines fit formatTitle's output, which splits longer names after the tenth
                // character.
                simplePagerTitleView.isSingleLine = false
                simplePagerTitleView.setLines(2)
                simplePagerTitleView.setPadding(DensityUtils.dpToPx(12f).toInt(), DensityUtils.dpToPx(6f).toInt(), DensityUtils.dpToPx(12f).toInt(), DensityUtils.dpToPx(6f).toInt())
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.common_title))
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().themeColor2)
                simplePagerTitleView.text = formatTitle(channels[i].name)
                simplePagerTitleView.setOnClickListener {
                    // Jumps straight to the page without smooth scrolling; the indicator follows
                    // through the ViewPagerHelper binding.
                    viewPager!!.setCurrentItem(i, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No underline indicator is drawn; the selected tab shows only through its title
                // color.
                return null
            }
        }
        magicIndicator!!.setNavigator(commonNavigator)
        // The pager adapter gets the same channel list, so tab i and page i are the same channel;
        // channelId and channelName are handed through to it.
        val adapter = ThemeDetailPagerAdapter(childFragmentManager, channels, channelId, channelName)
        viewPager!!.adapter = adapter
        // Forwards the pager's page changes to the indicator so the selected tab tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable without a color is transparent, so the divider adds only spacing: its
        // intrinsic width of 8 dp becomes the gap between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return UIUtil.dip2px(context, 8.0)
            }
        }
    }

}
