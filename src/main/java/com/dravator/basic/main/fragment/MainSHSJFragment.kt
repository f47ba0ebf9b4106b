/*
 * Runs a home screen whose collapsing app bar holds a themed background, a banner carousel and a
 * header list, with a tabbed channel pager below and a floating advert on top. onViewCreated finds
 * the views and wires the scroll, refresh and add-channel listeners, and initToolbar styles the
 * title bar and appends the scan icon that the scroll listener later recolors. loadData asks the
 * presenter for home data, which comes back through handleHomeResult to fill the banner and the
 * header adapter. EventBus events drive the advert (FloatEvent) and forced refreshes
 * (RefreshEvent). The advert code shares floatBean, clAdvert, animator and animatorPaused across
 * event, page-change, click and scroll callbacks.
 */
package com.dravator.basic.main.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.filepicker.StatusBarUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.NavListBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.AdCacheManager
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

import app.filepicker.NavigationHelper
import app.filepicker.ScanResultHandler
import nav.ZipUtils

import kotlin.math.abs

import com.dravator.basic.main.widget.MagicIndicator2

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/main/MainSHSJFragment")
class MainSHSJFragment : MainFragment() {
    /**
     * Read once when the fragment is constructed; used as the banner's color and as the selected
     * tab color when no user is logged in.
     */
    private val themeColor: Int = AppThemeInstance.getInstance().themeColor2

    lateinit var rlRootView: RelativeLayout
    private lateinit var refreshLayout: SmartRefreshLayout

    lateinit var appBarLayout: AppBarLayout

    lateinit var banner: CommonCarouselView<NewsItemBean>

    lateinit var rvBelowCarousel: RecyclerView

    private var headerAdapter: ChannelHeaderListAdapter? = null

    lateinit var indicator: MagicIndicator2

    private lateinit var ivAddChannel: ImageView
    lateinit var ivScan: ImageView

    private lateinit var clAdvert: View
    private lateinit var animator: ObjectAnimator
    /**
     * True from the start of a slide until the next tap on the advert; while true, scrolling
     * starts no new slide and a tap resumes instead of navigating.
     */
    private var animatorPaused = false
    /**
     * Set by handleFloatNews and cleared by the close button; onPageChanged only toggles the
     * advert while this is non-null.
     */
    private var floatBean: PopDataBean? = null

    /**
     * Hides the add layout after the superclass has updated the switch button.
     */
    override fun updateSwitchButton(mIdx: Int) {
        super.updateSwitchButton(mIdx)
        titleBar.addLayout.visibility = View.GONE
    }

    /**
     * The slide uses REVERSE with one repeat, so onAnimationRepeat fires once, when the advert has
     * reached its shifted position; pausing there keeps it half out of view until a tap resumes
     * the return leg. onAnimationStart only delegates to the superclass.
     */
    class AdvertAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            animation.pause()
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }
    }

    /**
     * Sets contentType 1 on every channel before the superclass builds its page; a null channel is
     * passed through unchanged.
     */
    override fun createChannelFragment(channel: ChannelBean?): Fragment {
        channel?.contentType = 1
        return super.createChannelFragment(channel)
    }

    override fun getMagicIndicator(): MagicIndicator2 {
        return indicator
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_shsj
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val root = rootView

        val ivBg = root.findViewById<ImageView>(R.id.iv_bg)
        val vTabBg = root.findViewById<View>(R.id.v_tab_bg)
        // Swaps the tab-bar background when system security protection is enabled; otherwise the
        // layout's own background stays.
        if (AppThemeInstance.getInstance().isSystemSecurityProtectionEnabled) {
            vTabBg
                .setBackground(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.bg_home_white_tab_bar
                    )
                )
        }
        rlRootView = root.findViewById(R.id.rl_container)
        refreshLayout = root.findViewById(R.id.refreshLayout)
        banner = root.findViewById(R.id.head_carousel)
        rvBelowCarousel = root.findViewById(R.id.rv_below_carousel)
        indicator = root.findViewById(R.id.indicator)
        ivAddChannel = root.findViewById(R.id.iv_add)
        // Same view id as ivBg, so the themed head image is set on the view whose alpha the scroll
        // listener fades.
        val ivHeadBg = root.findViewById<ImageView>(R.id.iv_bg)
        ThemeIconUtils.setImageResourceByName(
            ivHeadBg,
            "icon_sj_home_head_bg.png"
        )
        appBarLayout = root.findViewById(R.id.appbar_layout)
        // Captured by the offset listener and kept between callbacks, so each callback can compare
        // with the previous one.
        var lastPercent = 0f
        var total = 0
        appBarLayout.addOnOffsetChangedListener { appBarLayout, mVerticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            if (total != totalScrollRange) {
                total = totalScrollRange
            }
            // The offset is 0 when fully expanded and -totalScrollRange when collapsed, so percent
            // runs from 0 to 1; e.g. a range of 400 and an offset of -100 give 0.25 and an alpha
            // of 0.75.
            val percent = abs(1f * mVerticalOffset) / total
            ivBg.alpha = 1f - percent
            vTabBg.alpha = 1f - percent;
            // Restyles only when percent crosses 0.5, not on every callback; e.g. 0.4 to 0.6
            // switches to tinted icons and a dark search style, 0.6 to 0.45 switches back to
            // white. lastPercent starts at 0, matching the white styling set in initToolbar.
            if (lastPercent < 0.5 && percent >= 0.5) {
                val titleBar = titleBar
                StatusBarUtils.setLightStatusIcons(requireActivity())
                titleBar.leftIcon.colorFilter = PorterDuffColorFilter(
                    Color.parseColor("#D43602"),
                    PorterDuff.Mode.SRC_ATOP
                )
                titleBar.toolIcon.colorFilter = PorterDuffColorFilter(
                    Color.parseColor("#D43602"),
                    PorterDuff.Mode.SRC_ATOP
                )
                titleBar.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30)
                titleBar.searchIcon.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        titleBar.context,
                        R.color.color_b7_99
                    ), PorterDuff.Mode.SRC_ATOP
                )
                // ivScan is assigned in initToolbar, so that must have run before the app bar
                // first reports an offset.
                ivScan.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        titleBar.context,
                        R.color.color_b7_99
                    ), PorterDuff.Mode.SRC_ATOP
                )
                titleBar.searchHint
                    .setTextColor(
                        ContextCompat.getColor(
                            titleBar.context,
                            R.color.color_b7_99
                        )
                    )
            } else if (lastPercent >= 0.5 && percent < 0.5) {
                val titleBar = titleBar
                StatusBarUtils.setDarkStatusIcons(requireActivity())
                titleBar.leftIcon.colorFilter = PorterDuffColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
                titleBar.toolIcon.colorFilter = PorterDuffColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
                titleBar.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
                titleBar.searchIcon.colorFilter = PorterDuffColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
                ivScan.colorFilter = PorterDuffColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
                titleBar.searchHint.setTextColor(Color.WHITE)
            }
            lastPercent = percent
        }

        // The adapter holds header items keyed by type; handleHomeResult and showChannelHeader
        // add, update or remove them.
        headerAdapter =
            ChannelHeaderListAdapter(hostContext)
        rvBelowCarousel.layoutManager = (LinearLayoutManager(rvBelowCarousel.context))
        rvBelowCarousel.adapter = (headerAdapter)
        rvBelowCarousel.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(rvBelowCarousel.context)
                .sizeResId(R.dimen.dimen10)
                .drawable(R.color.trans)
                .showLastDivider().build()
        )

        val smartRefreshHeaderView = SmartRefreshHeaderView(hostContext)
        smartRefreshHeaderView.setStatusTextColor(Color.WHITE)
        smartRefreshHeaderView.setProgressColor(Color.WHITE)
        refreshLayout.setRefreshHeader(smartRefreshHeaderView)
        // Pull-to-refresh reloads the home data and also refreshes the list on the current page;
        // the index check keeps the lookup inside fragmentList.
        refreshLayout.setOnRefreshListener {
            loadData()
            if (viewPager.currentItem >= 0 && viewPager.currentItem < fragmentList.size) {
                // 查找当前可见的Fragment，尝试刷新BaseNewsListFragment
                val currentFragment = fragmentList[viewPager.currentItem]
                if (currentFragment is BaseNewsListFragment) {
                    currentFragment.refresh()
                }
            }
        }
        // Routes the add button through the same handler as the top navigation, using an
        // "addChannel" entry.
        ivAddChannel.setOnClickListener { v ->
            val bean = NavListBean("addChannel")
            onTopNavClick(bean)
        }
    }

    override fun initToolbar() {
        val topNav = titleBar
        val navListBeans = appTheme.footList[footIndex].topNav.navList
        // Keeps only null entries and the search and logo tools, editing the theme's list in
        // place.
        navListBeans?.removeIf { navListBean: NavListBean? ->
            (navListBean != null
                    && "search" != navListBean.toolType
                    && "logo" != navListBean.toolType)
        }
        val bean = NavListBean("weather")
        bean.icon = "ignore"
        (navListBeans
            ?: ArrayList()).add(bean)
        topNav.bindTopNav(
            appTheme,
            footIndex
        ) { bean ->
            onTopNavClick(
                bean
            )
        }
        // Starts every title bar icon white, matching the expanded state, in which the scroll
        // listener's percent is below 0.5.
        topNav.leftIcon.colorFilter = PorterDuffColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
        topNav.toolIcon.colorFilter = PorterDuffColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
        topNav.searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
        topNav.searchIcon.setImageResource(R.mipmap.main_icon_search_white)
        topNav.searchHint.text = topNav.context.getString(R.string.input_key_search)
        topNav.searchHint.setTextColor(Color.WHITE)
        topNav.searchIcon.colorFilter = PorterDuffColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
        // A new scan icon is created and appended to the search layout on each call.
        ivScan = ImageView(titleBar.context)
        ivScan.colorFilter = PorterDuffColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )
        ivScan.setOnClickListener {
            ScanResultHandler.startScan(this)
        }
        ThemeIconUtils.setImageResourceByName(
            ivScan,
            "icon_home_scan.png"
        )
        ivScan.contentDescription = "扫一扫"
        val linearLayout = topNav.searchLayout
        val lp = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        // A 24 by 24 box with 4 padding on each side leaves 16 for the icon, in the units SizeUtils.dp2px
        // returns.
        lp.setMarginEnd(SizeUtils.dp2px(8f))
        lp.width = SizeUtils.dp2px(24f)
        lp.height = SizeUtils.dp2px(24f)
        ivScan.setPadding(
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(4f)
        )
        linearLayout.addView(ivScan, lp)

    }

    /**
     * Tapping the error layout retries the home data request.
     */
    override fun initErrorLayout() {
        emptyView.setErrorType(4)
        emptyView.setOnLayoutClickListener { loadData() }
    }

    /**
     * Builds one title per entry in titles with no indicator line; a title's selected color is
     * white when a user is logged in, otherwise themeColor.
     */
    override fun getNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val pagerTitleView = MainChannelTitleView(context)
                pagerTitleView.setTextSize(16f)
                pagerTitleView
                    .setNormalColor(Color.BLACK)
                pagerTitleView.setSelectedColor(
                    if (AppThemeInstance.getInstance().isUserLoggedIn) Color.WHITE else themeColor
                )
                pagerTitleView.setText(titles[index])
                pagerTitleView.setNeedBold(true)
                // Jumps to the tapped page without a smooth scroll.
                pagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
                return pagerTitleView
            }
        }
    }

    /**
     * After the superclass requests channels, sets the error view type and starts the home data
     * request as well.
     */
    override fun requestChannels() {
        super.requestChannels()
        emptyView.setErrorType(2)
        loadData()
    }

    /**
     * The presenter is created on first use and reused after; its result returns through
     * handleHomeResult.
     */
    private fun loadData() {
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(hostContext, this)
        }
        presenter.requestHomeData("lbfw", "sjsyfwpd", "lbfw");
    }

    fun getHeaderListAdapter(): ChannelHeaderListAdapter? {
        return headerAdapter
    }

    fun setHeaderListAdapter(adapter: ChannelHeaderListAdapter?) {
        headerAdapter = adapter
    }

    /**
     * Sticky, so a FloatEvent posted before registration is still delivered. When the event
     * carries no bean, it falls back to the first cached pop entry for the first channel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleFloatNews(event: FloatEvent) {
        floatBean = event.bean
        if (floatBean == null && channelList.size > 0) {
            val popDataBeans =
                AdCacheManager.getInstance().getPopDataList(
                    channelList[0].id
                )
            if (popDataBeans != null && !popDataBeans.isEmpty()) {
                floatBean = popDataBeans[0]
            }
        }
        // Each delivered event with a bean inflates and shows the advert again.
        if (floatBean != null) {
            showFloatAdvert(floatBean!!)
        }
    }

    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        // The advert shows only on the first page and hides on every other page.
        if (floatBean != null) {
            clAdvert.visibility = if (position == 0) View.VISIBLE else View.GONE
        }
    }

    private fun showFloatAdvert(bean: PopDataBean) {
        // Inflates a fresh advert layout and loads its image from the bean's float URL.
        val advertLayout = LayoutInflater.from(hostContext)
            .inflate(R.layout.layout_news_advert, null)
        clAdvert = advertLayout.findViewById(R.id.cl_advert)
        val ivNews =
            advertLayout.findViewById<ImageView>(R.id.iv_news)
        ImageLoader2.load(
            0,
            hostContext,
            ivNews,
            bean.floatUrl
        )
        val params = RelativeLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        // Pins the advert to the bottom end corner, 100 dp above the bottom.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        params.bottomMargin = SizeUtils.dp2px(100f)
        // Removes any advert added earlier with the same id, so repeated events leave one advert
        // on screen.
        rlRootView.findViewById<View?>(R.id.cl_advert)?.let {
            rlRootView.removeView(it)
        }
        rlRootView.addView(advertLayout, params)

        // 关闭弹窗
        rlRootView.findViewById<View>(R.id.iv_news_close)
            .setOnClickListener { v: View? ->
                clAdvert.visibility = View.GONE
                // Clearing floatBean stops onPageChanged from showing the advert again.
                floatBean = null
                clAdvert.setOnTouchListener(null)
            }
        //点击跳转
        ZipUtils.setOnClickListener(clAdvert) {
            // A tap while the slide is paused finishes the slide back; only a tap in the resting
            // state opens the pop data.
            if (animatorPaused) {
                animator.resume()
                animatorPaused = false
            } else {
                NavigationHelper.openPopData(
                    hostContext,
                    bean
                )
            }
        }

        //折叠
        appBarLayout.addOnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            if (!animatorPaused && abs(verticalOffset) > 0) {
                if (clAdvert.visibility == View.VISIBLE) {
                    val clWidth =
                        (clAdvert.right - clAdvert.left)
                    val animate = PropertyValuesHolder.ofFloat(
                        "translationX",
                        0f,
                        (clWidth / 2).toFloat()
                    )
                    animator =
                        ObjectAnimator.ofPropertyValuesHolder(clAdvert, animate)
                            .setDuration(500)
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.repeatCount = 1
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                    // The listener pauses the animator at its repeat point, leaving the advert
                    // shifted, and animatorPaused blocks new slides until a tap.
                    animator.addListener(AdvertAnimatorListener())
                    animatorPaused = true
                }
            }
        }
    }

    override fun handleHomeResult(homeMergeData: MainNewsFragmentPresenter.MergeData) {
        // Stops the refresh spinner first, then fills the banner, the carousel channels (type
        // 20026) and the header channels (type 20019).
        refreshLayout.finishRefresh()
        showBanner(homeMergeData.banner())
        showChannelHeader(homeMergeData.carouselChannels())
        val headerChannels = homeMergeData.headerChannels()
        if (null != headerChannels) {
            if (null != headerChannels.list && !headerChannels.list.isEmpty()) {
                rvBelowCarousel.visibility = View.VISIBLE
                val data =
                    ChannelHeaderData(
                        20019,
                        headerChannels.list
                    )
                headerAdapter?.addOrUpdateItem(data)
            } else {
                // Both header types share one list, so it is hidden only when removing this type
                // leaves the adapter empty.
                headerAdapter?.let {
                    it.removeByType(20019)
                    // hide the list once no header items are left
                    if (it.itemCount == 0) {
                        rvBelowCarousel.visibility = View.GONE
                    }
                }
            }
        }
        // Asks the channel container to lay out again after the header list's content or
        // visibility may have changed.
        rootView.findViewById<View>(R.id.rlChannelContainer).requestLayout()
        emptyView.setErrorType(4)
    }

    /**
     * Unlike the header channels branch, an empty result removes type 20026 but never hides the
     * list; a null result changes nothing.
     */
    fun showChannelHeader(channelList: ChannelListResult?) {
        if (null != channelList) {
            if (null != channelList.list && !channelList.list.isEmpty()) {
                rvBelowCarousel.visibility = View.VISIBLE
                val data =
                    ChannelHeaderData(
                        20026,
                        channelList.list
                    )
                headerAdapter?.addOrUpdateItem(data)
            } else {
                headerAdapter?.removeByType(
                    20026)
            }
        }
    }

    /**
     * A null result leaves the banner as it was; otherwise it is set up again with the new list.
     */
    private fun showBanner(bannerResult: NewsContentResult?) {
        if (bannerResult != null) {
            banner.setup(
                hostContext,
                bannerResult.list,
                100,
                themeColor
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        // Events that arrive before the page has rendered are dropped.
        if (!hasRendered) {
            // 页面尚未渲染完成，直接忽略事件
            return
        }
        // Refreshes only when this fragment is visible and either has no parent or has a parent
        // visible to the user. It expands the app bar first and starts the auto refresh 20 ms
        // later through postDelayed.
        if (isVisible && userVisibleHint && parentFragment != null && parentFragment!!.userVisibleHint) {
            appBarLayout.setExpanded(true)
            refreshLayout.postDelayed({
                refreshLayout.autoRefresh()
            }, 20)
        } else if (isVisible && userVisibleHint && parentFragment == null) {
            appBarLayout.setExpanded(true)
            refreshLayout.postDelayed({
                refreshLayout.autoRefresh()
            }, 20)
        }
    }
}
