/*
 * Shows one topic's channels as a row of bold tab titles above a ViewPager, with one page per
 * channel. The first onCreateView injects the route arguments, inflates the layout, finds the two
 * views and calls loadData. If a prebuilt TopicDetailJsonResponse was passed in, its channel list
 * goes straight to setupChannels. Otherwise a presenter requests the topic detail, and
 * handleTopicDetailJson or handleTopicChannel passes the returned channel list to setupChannels.
 * The root view is cached, so a later onCreateView reuses it and does not load again.
 */
package com.dravator.basic.news.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.dravator.basic.common.utils.DensityUtils2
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
import com.dravator.basic.news.adapter.TopicTimeDetailPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import density.DensityUtil

@Route(path = "/news/TopicTimeChannelFragment")
class TopicTimeChannelFragment : BaseAbsFragment(), TopicChannelDetailWrapper.View {
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null

    @JvmField
    @Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    private var presenter: TopicChannelDetailPresenter? = null
    private var rootView: View? = null
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    private var topicId: String? = null
    /**
     * The JSON response, when present, takes precedence over the injected topicDetail; the
     * presenter request is the fallback.
     */
    private fun loadData() {
        topicDetailJsonResponse?.let {
            // The response's topicDetail replaces any separately injected one, and its carousel
            // list is copied onto it, so the detail holds both.
            topicDetail = it.topicDetail
            topicDetail!!.carouselList = it.carouseList
        }
        topicDetail?.let {
            topicId = it.id
        }
        if (topicDetailJsonResponse != null) {
            setupChannels(topicDetailJsonResponse!!.channelList)
        } else {
            val topicArticleParams = TopicArticleParams()
            topicDetail?.let {
                topicArticleParams.detailJsonPath = it.detailJsonPath
            }
            topicArticleParams.topicId = topicId
            topicArticleParams.pageNum = pageNumber
            topicArticleParams.pageSize = pageSize
            // The presenter is created lazily, so one supplied earlier through setPresenter is
            // kept and reused.
            if (presenter == null) {
                presenter = TopicChannelDetailPresenter(context, this)
            }
            presenter!!.requestTopicDetail(false, topicArticleParams)
        }
    }

    private fun initViews(view: View) {
        magicIndicator = view.findViewById(R.id.magic_indicator)
        viewPager = view.findViewById(R.id.view_pager)
    }

    /**
     * Does nothing for a null or empty list, which leaves the pager without an adapter. Otherwise
     * it builds one title per channel, gives the pager an adapter over the same list and binds the
     * two together.
     */
    private fun setupChannels(channels: List<TopicChannelBean>?) {
        if (channels == null || channels.isEmpty()) return
        val commonNavigator = CommonNavigator(hostContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channels.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 32dp width set below, whatever the
                // width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils2.dpToPx(32f).toFloat()
                indicator.lineHeight = DensityUtils2.dpToPx(3f).toFloat()
                indicator.setColors(AppThemeInstance.getInstance().themeColor2)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.isSingleLine = true
                simplePagerTitleView.setPadding(
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(6f).toInt(),
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(6f).toInt())
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.common_title)
                simplePagerTitleView.selectedColor = AppThemeInstance.getInstance().themeColor2
                simplePagerTitleView.text = channels[index].name
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps straight to the tapped page without a scroll animation.
                    viewPager!!.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }
        }
        magicIndicator?.navigator = commonNavigator
        // Each page gets the same injected channelId and channelName along with the full channel
        // list.
        val adapter = TopicTimeDetailPagerAdapter(childFragmentManager, channels, channelId, channelName)
        viewPager!!.adapter = adapter
        // Binding keeps the selected title and underline in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // 设置indicator layout的分隔线
        val container = commonNavigator.titleContainer
        // The title container is read only after the navigator is attached on the magic indicator,
        // because the navigator builds that container on attach.
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no colour set is transparent, so the divider only adds an 8dp gap
        // between titles; its width comes from the overridden getIntrinsicWidth.
        container.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DensityUtil.dipToPx(context, 8.0)
            }
        }
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {

    }

    /**
     * The JSON-detail callback and the channel-article callback both end in setupChannels.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        setupChannels(response.channelList)
    }

    override fun handleTopicChannel(response: TopicChannelArticleListResponse) {
        setupChannels(response.channelList)
    }

    override fun handleTopicDetail(result: NewsDetailResult?) {

    }

    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {

    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {

    }

    override fun handleError(showToast: Boolean, msg: String?, code: Int, detail: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check avoids unregistering a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (presenter != null) {
            // The presenter is released with the view. Because the cached rootView skips loadData
            // on a later onCreateView, no new presenter is created afterwards.
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter) {
        // The nullable cast throws ClassCastException for any non-null presenter that is not a
        // TopicChannelDetailPresenter.
        this.presenter = presenter as TopicChannelDetailPresenter?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection, inflation and loading run only on the first call. Later calls detach the
        // cached view from its old parent so that it can be attached again.
        if (rootView == null) {
            ARouter.getInstance().inject(this)
            rootView = inflater.inflate(R.layout.fragment_topic_time_channel, container, false)
            initViews(rootView!!)
            loadData()
        } else {
            (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        }
        return rootView
    }
}
