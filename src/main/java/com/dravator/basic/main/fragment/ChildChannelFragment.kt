/*
 * Shows the child channels of one parent channel, either as swipeable tabs, as one embedded page,
 * or as one page with a sliding side list. The flow runs from onLazyLoadResume through
 * loadChannels to the presenter, which answers in handleChannelListByCode; that method then picks
 * setupChannelTabs, setupSingleChannel or setupSideChannelList from the parent's
 * subChannelShowStyle. The lists mChannels, mFragments and mTabs are shared state: the navigator
 * adapters read mChannels by index, and the pager adapter gets mFragments and mTabs. initViews
 * must run before any response is handled, because it binds the views and creates pagerAdapter.
 * currentPosition and lastPosition let the pager go back to the previous tab after a tab that only
 * opens another screen.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.NightModeUtils
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.SideChildChannelAdapter
import com.dravator.basic.main.utils.ChannelStatisticManager
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.basic.main.widget.Main2ChannelTitleView
import com.dravator.basic.main.widget.MainChannelTitleView
import com.dravator.carousel.ScrollableViewPager
import com.dravator.client.ClientUtils
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.common.UrlParamParser
import app.common.UrlRouter
import density.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import player.AudioPlayerManager
import statistic.ChannelTab
import app.filepicker.ChannelFragmentFactory
import app.filepicker.IndicatorBinder
import app.filepicker.NavigationHelper
import java.util.ArrayList
import java.util.HashMap

/**
 * Registered under this route path so it can be built by path; mChannel below can be filled by the
 * Autowired injection, but initViews reads it again from the arguments.
 */
@Route(path = "/main/fragment/ChildChannelFragment")
open class ChildChannelFragment : BasePresenterFragment<ChildChannelPresenter>(), ChildChannelWrapper.View {

    /**
     * Holds magicIndicator; it is hidden in single-page modes, and the style 2 and main-page
     * navigator branches change its background, padding and children.
     */
    lateinit var navigatorContainer: RelativeLayout
    lateinit var magicIndicator: MagicIndicator
    /**
     * Every tab click calls setCurrentItem(index, false), so switching is instant, and
     * onPageChangeListener then runs the selection logic.
     */
    lateinit var viewPager: ScrollableViewPager
    lateinit var contentLayout: LinearLayout
    lateinit var emptyLayout: EmptyLayout

    /**
     * These five views form the side navigation, which is only made visible by
     * setupSideChannelList when the side mode has more than one channel.
     */
    lateinit var motionLayout: MotionLayout
    lateinit var navigationText: TextView
    lateinit var navigationIcon: ImageView
    lateinit var navigationContainer: LinearLayout
    lateinit var sideRecyclerView: RecyclerView

    /**
     * Parent channel whose children are shown; its alias, channelInfoJsonPath and longCode build
     * the request, and isSubShowAll and subChannelShowStyle decide the layout mode.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    /**
     * Created in initViews; every setup method refills mFragments and then calls setFragments
     * again, so the pager shows the new list.
     */
    lateinit var pagerAdapter: NewsFragmentStateAdapter
    /**
     * Assigned only in setupNavigator; setupChannelTabs calls that first and only then reads
     * commonNavigator.titleContainer, as a lateinit read before assignment throws.
     */
    lateinit var commonNavigator: CommonNavigator2

    /**
     * 当前选中模块的下标
     */
    @JvmField
    var currentPosition: Int = 0

    /**
     * Copied from themeColor2 in initViews and used by the style 0 tab backgrounds and selected
     * text color.
     */
    var themeColor = 0

    /**
     * Tab to go back to after a jump channel has opened another screen; it is set just before the
     * jump and read by restorePagerPosition.
     */
    var lastPosition: Int = 0

    /**
     * Built once, after the first non-empty channel list arrives, and torn down and set to null in
     * onDestroyView.
     */
    var channelStatisticManager: ChannelStatisticManager? = null

    /**
     * Set from setupChannelTabs for each tab whose fragment is a UrlChannelFragment, so with
     * several such tabs the last one is kept.
     */
    @JvmField
    var urlChannelFragment: UrlChannelFragment? = null

    /**
     * 频道标题是否自定义
     */
    var customTitleStyle = false

    /**
     * In tab mode, index i in mChannels, mFragments and mTabs is the same tab. In single and side
     * modes mFragments holds one page, while mChannels is empty (single) or holds the whole side
     * list (side).
     */
    val mFragments = ArrayList<Fragment>()
    val mChannels = ArrayList<ChannelBean>()
    val mTabs = ArrayList<ChannelTab>()

    /**
     * On selection it logs the tab name, then calls onChannelSelected, and only then updates
     * currentPosition; so inside onChannelSelected currentPosition still holds the tab being left,
     * which becomes lastPosition.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // The size check stops an index outside mChannels, for example in single-page mode
            // where mChannels is cleared but one page exists.
            if (mChannels != null && mChannels.isNotEmpty() && position < mChannels.size) {
                val channel = mChannels[position]
                val properties = HashMap<String, String>()
                properties["channel_name"] = channel.name
                AppStatisticUtils.getInstance().trackTab(properties)
                onChannelSelected(position)
                currentPosition = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Tapping the empty layout retries the same request with the same parameters.
     */
    private fun onEmptyLayoutClick(v: View) {
        loadChannels()
    }

    /**
     * Puts emptyLayout on screen with type 25 or 2, chosen by isCustomLoadingStyle;
     * handleChannelListByCode hides it again or switches it to type 9 when no channels come back.
     */
    private fun loadChannels() {
        emptyLayout.visibility = View.VISIBLE

        if (AppConfigUtils.isCustomLoadingStyle()) {
            emptyLayout.setErrorType(25)
        } else {
            emptyLayout.setErrorType(2)
        }

        // The presenter is created and started only the first time; later calls, such as a retry
        // or a new lazy resume, reuse it.
        if (presenter == null) {
            presenter = ChildChannelPresenter(context, this)
            presenter.start()
        }
        // Every request field comes from mChannel, so with no parent channel the code, jsonPath
        // and longCode are all null.
        val params = ChannelListParams()
        params.code = mChannel?.alias
        params.jsonPath = mChannel?.let { it.channelInfoJsonPath }
        params.setUseCache(true)
        params.longCode = mChannel?.let { it.longCode }
        presenter.requestChannelListByCode(
            params
        )
    }

    /**
     * Sends the leave event only when a parent channel is known; it is paired with reportPageEnter
     * from the pause and resume callbacks.
     */
    private fun reportPageLeave() {
        if (mChannel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, mChannel?.name)
        }
    }

    /**
     * enterTime is stamped just before the enter event, and only when a parent channel is known.
     */
    private fun reportPageEnter() {
        if (mChannel != null) {
            enterTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, mChannel?.name)
        }
    }

    /**
     * Writes the parent's contentType into the child bean before the factory builds the page, so
     * the child bean itself is changed.
     */
    private fun createChannelFragment(channel: ChannelBean): Fragment {
        channel.contentType = mChannel?.contentType
        return ChannelFragmentFactory.createFragment(hostContext, channel)
    }

    /**
     * 创建指示器的适配器
     *
     * @return CommonNavigatorAdapter
     */
    open fun createNavigatorAdapter(): CommonNavigatorAdapter {
        // Because && binds tighter than ||, the main adapter is used when the alias is non-empty
        // and either (isTenantLowerG and alias "yx") or the alias contains
        // "main_page_channel_tab". For example, alias "news_main_page_channel_tab" picks it on any
        // tenant. Otherwise getChildChannelStyle chooses 0, 2, 1, 3 or the final default.
        if (!TextUtils.isEmpty(mChannel?.alias) && (TenantUtils.isTenantLowerG() && "yx" == mChannel?.alias
                    || mChannel?.let { it.alias }?.contains("main_page_channel_tab") == true)
        )
            return createMainNavigatorAdapter()
        else if (AppConfigUtils.getChildChannelStyle() == 0) {
            // Style 0: no indicator line; the selected tab is shown only by background and text
            // color, which swap in onEnter and onLeave.
            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mChannels.size

                override fun getIndicator(context: Context): IPagerIndicator? = null

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // The theme is read once per title view, so a theme change reaches only title
                    // views built after it.
                    val theme = AppThemeInstance.getInstance().appTheme.style.channelNav
                    val colorTransitionPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)
                            // When the user is logged in a fixed drawable is used; otherwise
                            // ResourceUtils.createStrokeDrawable is given 0.5dp, themeColor,
                            // themeColor with alpha 0.05 and 4dp, and the result is tinted with
                            // themeColor.
                            val background = if (AppThemeInstance.getInstance().isUserLoggedIn) {
                                ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                            } else {
                                ResourceUtils.createStrokeDrawable(
                                    SizeUtils.dp2px(0.5f), themeColor, ColorUtils.setAlphaComponent(themeColor, 0.05f), SizeUtils.dp2px(4f)
                                )?.apply {
                                    DrawableCompat.setTint(
                                        this,
                                        if (AppThemeInstance.getInstance().isUserLoggedIn) ContextCompat.getColor(context, R.color.color_34) else themeColor
                                    )
                                }
                            }
                            setBackground(background)
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            // The unselected drawable is tinted only when subChannelDefaultBgColor
                            // is non-empty: color_272728 at night, otherwise the parsed theme
                            // color; with an empty value the resource is used untinted.
                            val background =
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_unselect)?.apply {
                                    val defaultBgColor = theme.subChannelDefaultBgColor
                                    if (!TextUtils.isEmpty(defaultBgColor)) {
                                        DrawableCompat.setTint(
                                            this,
                                            if (NightModeUtils.getInstance().isNightMode) resources.getColor(R.color.color_272728) else ResourceUtils.parseColor(defaultBgColor)
                                        )
                                    }
                                }

                            setBackground(background)
                        }
                    }.apply {
                        // The aging flag stored under KEY_AGING_VERSION raises the title size from
                        // 12dp to 20dp.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)) 20f else 12f
                        )
                        val color1 = ContextCompat.getColor(context, R.color.color_66)
                        // The normal color falls back to color_66 when the theme string is empty;
                        // the selected color is white when logged in, else themeColor.
                        normalColor =
                            theme.subChannelDefaultColor.let { if (!TextUtils.isEmpty(it)) ResourceUtils.parseColor(it) else color1 }
                        selectedColor =
                            if (AppThemeInstance.getInstance().isUserLoggedIn) Color.WHITE else themeColor
                        // Virtual entries, such as the inserted all tab, show virtualName instead
                        // of name.
                        val currentChannel = mChannels[index]
                        val channelName = if (currentChannel.isVirtual) currentChannel.virtualName else currentChannel.name
                        text = channelName
                        setOnClickListener { viewPager.setCurrentItem(index, false) }
                    }
                    return colorTransitionPagerTitleView
                }
            }
        } else if (AppConfigUtils.getChildChannelStyle() == 2) {
            // Style 2 changes layout as a side effect of building the adapter: the container gets
            // a background and 4dp bottom padding, and the indicator becomes wrap_content wide,
            // 40dp high and centered horizontally.
            navigatorContainer.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.color_activity_f6_262628))
            navigatorContainer.setPadding(0, 0, 0, DensityUtils.dp2px(hostContext, 4f).toInt())
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(
                    hostContext, 40f
                ).toInt()
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            magicIndicator.setLayoutParams(layoutParams)
            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mChannels.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // Style 2 is the only child style with an indicator line, colored with
                    // themeColor2.
                    val indicator = CustomLinePageIndicator(context)
                    magicIndicator?.run {
                        indicator.setColors(AppThemeInstance.getInstance().themeColor2)
                    }
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Style 2 titles are bold, 16sp, and move between theme_first_text_color and
                    // theme_black.
                    val titleView = MainChannelTitleView(context).apply {
                        setNeedBold(true)
                        selectedColor = ContextCompat.getColor(context, R.color.theme_black)
                        normalColor = ContextCompat.getColor(context, R.color.theme_first_text_color)
                        textSize = 16f
                        val currentChannel = mChannels[index]
                        val channelName = if (currentChannel.isVirtual) currentChannel.virtualName else currentChannel.name
                        text = channelName
                        setOnClickListener { viewPager.setCurrentItem(index, false) }
                    }
                    return titleView
                }
            }
        } else if (AppConfigUtils.getChildChannelStyle() == 1) {
            // Style 1: selection is shown by a themeColor2-tinted background (or a fixed drawable
            // when logged in) with white text, on MainChannelTitleView.
            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mChannels.size

                override fun getIndicator(context: Context): IPagerIndicator? = null

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val theme = AppThemeInstance.getInstance().appTheme.style.channelNav
                    val colorTransitionPagerTitleView = object : MainChannelTitleView(context) {
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)
                            val drawable = if (AppThemeInstance.getInstance().isUserLoggedIn) {
                                ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_style1_bg)
                            } else {
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_style1_bg_selected)?.apply {
                                    DrawableCompat.setTint(this, AppThemeInstance.getInstance().themeColor2)
                                }
                            }
                            setBackground(drawable)
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            val drawable =
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_style1_bg_unselect)
                            drawable?.apply {
                                val defaultBgColor = theme.subChannelDefaultBgColor
                                if (!TextUtils.isEmpty(defaultBgColor)) {
                                    DrawableCompat.setTint(
                                        this,
                                        if (NightModeUtils.getInstance().isNightMode) resources.getColor(R.color.color_272728) else ResourceUtils.parseColor(defaultBgColor)
                                    )
                                }
                            }
                            setBackground(drawable)
                        }
                    }.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)) 20f else 16f
                        )
                        // Unselected text is white_p60 in night mode and black otherwise; the
                        // selected text is always white, to stand out on the colored background.
                        normalColor = if (NightModeUtils.getInstance().isNightMode) ContextCompat.getColor(
                            context, R.color.white_p60
                        ) else Color.BLACK
                        selectedColor = Color.WHITE
                        val currentChannel = mChannels[index]
                        val channelName = if (currentChannel.isVirtual) currentChannel.virtualName else currentChannel.name
                        text = channelName

                        // isTenantGroupA gets 9dp horizontal padding, others 16dp; the same value
                        // is used on both sides.
                        val horizontalPadding = DensityUtils2.dp2px(
                            if (TenantUtils.isTenantGroupA()) 9f else 16f
                        )
                        setPadding(
                            horizontalPadding, 0, horizontalPadding, 0
                        )
                        setNeedBold(true)
                        setOnClickListener { viewPager.setCurrentItem(index, false) }
                    }
                    return colorTransitionPagerTitleView
                }
            }
        } else if (AppConfigUtils.getChildChannelStyle() == 3) {
            // Style 3 sets text colors directly in onEnter and onLeave, themeColor2 or black_60,
            // along with the select or unselect background.
            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mChannels.size

                override fun getIndicator(context: Context): IPagerIndicator? = null

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val view = object : MainChannelTitleView(context) {
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)
                            setBackground(ContextCompat.getDrawable(context, R.drawable.shape_live_fullscreen_bg_select))
                            setTextColor(AppThemeInstance.getInstance().themeColor2)
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            setBackground(ContextCompat.getDrawable(context, R.drawable.shape_live_fullscreen_bg_unselect))
                            setTextColor(ContextCompat.getColor(context, R.color.black_60))
                        }
                    }.apply {
                        // Fixed 14dp text with 16dp side padding; unlike the other styles it
                        // ignores the aging flag.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                        setNeedBold(true)
                        val currentChannel = mChannels[index]
                        text = if (currentChannel.isVirtual) currentChannel.virtualName else currentChannel.name
                        setOnClickListener { viewPager.setCurrentItem(index, false) }
                    }
                    return view
                }
            }
        } else {
            // Default style: like style 0, but the selected background is
            // shape_child_channel_bg_selected tinted with themeColor2, and selected text is always
            // white.
            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mChannels.size

                override fun getIndicator(context: Context): IPagerIndicator? = null

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val theme = AppThemeInstance.getInstance().appTheme.style.channelNav
                    val colorTransitionPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)
                            val background = if (AppThemeInstance.getInstance().isUserLoggedIn) {
                                ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                            } else {
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_selected)?.apply {
                                    DrawableCompat.setTint(
                                        this,
                                        if (AppThemeInstance.getInstance().isUserLoggedIn) ContextCompat.getColor(context, R.color.color_34) else AppThemeInstance.getInstance().themeColor2
                                    )
                                }
                            }
                            setBackground(background)
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            val background =
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_unselect)?.apply {
                                    val defaultBgColor = theme.subChannelDefaultBgColor
                                    if (!TextUtils.isEmpty(defaultBgColor)) {
                                        DrawableCompat.setTint(
                                            this,
                                            if (NightModeUtils.getInstance().isNightMode) resources.getColor(R.color.color_272728) else ResourceUtils.parseColor(defaultBgColor)
                                        )
                                    }
                                }

                            setBackground(background)
                        }
                    }.apply {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)) 20f else 12f
                        )
                        val color1 = ContextCompat.getColor(context, R.color.color_66)
                        normalColor =
                            theme.subChannelDefaultColor.let { if (!TextUtils.isEmpty(it)) ResourceUtils.parseColor(it) else color1 }
                        selectedColor = Color.WHITE
                        val currentChannel = mChannels[index]
                        val channelName = if (currentChannel.isVirtual) currentChannel.virtualName else currentChannel.name
                        text = channelName
                        setOnClickListener { viewPager.setCurrentItem(index, false) }
                    }
                    return colorTransitionPagerTitleView
                }
            }
        }
    }


    /**
     * Returns no line for a single channel or for homeTitleChannelStyle 1, -1, -2 or -3; those
     * styles mark tabs with dividers or the marker views built in createMainNavigatorAdapter.
     */
    fun createIndicator(): IPagerIndicator? {
        if (mChannels.size == 1 || AppThemeInstance.getInstance().homeTitleChannelStyle == 1 ||
            AppThemeInstance.getInstance().homeTitleChannelStyle == -1 || AppThemeInstance.getInstance().homeTitleChannelStyle == -2 || AppThemeInstance.getInstance().homeTitleChannelStyle == -3
        ) {
            return null
        }
        val indicator = CustomLinePageIndicator(hostContext)
        // The color is only set when the indicator has a tag; createMainNavigatorAdapter sets that
        // tag before its getIndicator calls this method.
        if (magicIndicator != null && magicIndicator.tag != null) {
            // White over a full-screen small video or a colored title bar, otherwise themeColor2.
            if (isSmallVideoFullscreen()) {
                indicator.setColors(resources.getColor(R.color.white))
            } else {
                indicator.setColors(AppThemeInstance.getInstance().themeColor2)
            }
        }
        // For isTenantLowerG the line is moved 4dp by setYOffset.
        if (TenantUtils.isTenantLowerG()) {
            indicator.setYOffset(SizeUtils.dp2px(4f).toFloat())
        }
        return indicator
    }

    /**
     * 页面切换后处理飞卡、外链等特殊频道的跳转
     *
     * @param position position
     */
    fun onChannelSelected(position: Int) {
        // Returns for any index outside mChannels, so an empty list or -1 does nothing.
        if (mChannels == null || mChannels.isEmpty() || position < 0 || position >= mChannels.size) {
            return
        }
        val channel = mChannels[position]
        // The flycard channel only opens another screen: the old tab is kept in lastPosition, the
        // channel opens, and 500ms later the pager returns to that tab.
        if ("flycard" == channel.alias) {
            lastPosition = currentPosition
            NavigationHelper.openChannel(hostContext, channel)
            scheduleRestorePosition()
            return
        }
        // Only channelType 5 or sourceType "link" goes on; for example channelType 0 with
        // sourceType "news" returns here and the tab stays selected.
        if (channel.channelType != 5 && "link" != channel.sourceType) {
            return
        }
        val linkUrl = channel.linkUrl
        if (TextUtils.isEmpty(linkUrl)) return
        // 外链地址带 xhOpenNewWindow=1 参数时在新窗口打开
        if (linkUrl.contains("xhOpenNewWindow=1")) {
            lastPosition = currentPosition
            // openLinkUrl schedules the return to lastPosition itself, once navigation reports
            // arrival.
            openLinkUrl(linkUrl)
        } else if (linkUrl.startsWith("innerModule:")) {
            lastPosition = currentPosition
            UrlRouter.openInnerModule(hostContext, linkUrl)
            scheduleRestorePosition()
        } else if (linkUrl.contains("_xhOutLink=xh")) {
            lastPosition = currentPosition
            // If the out-link cannot be opened, the link is opened as a normal URL instead, which
            // also returns the pager after arrival.
            val success = UrlRouter.openOutLink(hostContext, linkUrl, null)
            if (success) {
                scheduleRestorePosition()
            } else {
                openLinkUrl(linkUrl)
            }
        }
    }

    /**
     * Only in open-market mode: removes each channelType 5 entry whose linkUrl
     * ClientUtils.isClientO2OUrl accepts; iterator.remove is used so removal during the loop does
     * not throw. A null or empty list is left alone.
     */
    fun removeClientO2OChannels(list: MutableList<ChannelBean>?) {
        if (list != null && list.isNotEmpty() && AppThemeInstance.getInstance().isInOpenMarket(hostActivity)) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val channel = iterator.next()
                if (channel.channelType == 5 && ClientUtils.isClientO2OUrl(channel.linkUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    open fun setupNavigator() {
        // Returns when the fragment is not attached, as requireContext below would throw.
        if (context == null) return
        // A new navigator and adapter are built on each call, so the titles match the current
        // mChannels.
        commonNavigator = CommonNavigator2(requireContext()).apply {
            setAdapter(createNavigatorAdapter())
        }
        magicIndicator.navigator = commonNavigator
        // The indicator and the pager are passed to IndicatorBinder.bind after the navigator is
        // set.
        IndicatorBinder.bind(magicIndicator, viewPager)
    }

    /**
     * Besides returning the adapter, this sets customTitleStyle (no gaps added later) and the
     * indicator tag that createIndicator and the title views check, sets the indicator to 44dp
     * high with no vertical margins, and adds a 0.5dp line below it.
     */
    fun createMainNavigatorAdapter(): CommonNavigatorAdapter {
        customTitleStyle = true
        magicIndicator.tag = true
        (magicIndicator.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = 0
            bottomMargin = 0

            height = SizeUtils.dp2px(44f)
            magicIndicator.layoutParams = this
        }
        val line = View(hostContext)
        line.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.theme_small_bg_color))
        val lineParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f))
        lineParam.addRule(RelativeLayout.BELOW, R.id.magic_indicator)
        line.layoutParams = lineParam
        navigatorContainer.addView(line)

        val theme = AppThemeInstance.getInstance().appTheme
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mChannels.size

            override fun getIndicator(context: Context): IPagerIndicator? = createIndicator()

            /**
             * Each title is a CommonPagerTitleView wrapping a ConstraintLayout with a
             * Main2ChannelTitleView centered by four parent constraints, so an optional marker can
             * be pinned to the text.
             */
            override fun getTitleView(c: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(c)
                val constraintLayout = ConstraintLayout(c)
                val mainChannelTitleView = Main2ChannelTitleView(c)
                val clParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }
                constraintLayout.addView(mainChannelTitleView, clParams)
                commonPagerTitleView.setContentView(constraintLayout)

                // homeTitleChannelStyle 1 draws dividers between names; -1, -2 and -3 add a marker
                // under or beside the selected name, each with its own shape.
                val isBoldSelectedTitle = isSmallVideoFullscreen()
                val channelNameLines = AppThemeInstance.getInstance().homeTitleChannelStyle == 1
                val dropDownChannelUnderline = AppThemeInstance.getInstance().homeTitleChannelStyle == -1
                val dropDownChannelStyle1 = AppThemeInstance.getInstance().homeTitleChannelStyle == -2
                val dropDownChannelStyle2 = AppThemeInstance.getInstance().homeTitleChannelStyle == -3

                // createMainNavigatorAdapter itself sets the tag to true, so inBigIndicator reads
                // true on this path.
                if (magicIndicator != null && magicIndicator.tag != null) {
                    var selectedColor = AppThemeInstance.getInstance().themeColor2
                    val inBigIndicator = magicIndicator.tag as Boolean
                    // Color priority: the full-screen or colored-bar case first, then the three
                    // marker styles, then the regular colors.
                    if (isBoldSelectedTitle) {
                        mainChannelTitleView.normalColor = resources.getColor(R.color.white_p80)
                        mainChannelTitleView.selectedColor = resources.getColor(R.color.white)
                    } else if (dropDownChannelUnderline || dropDownChannelStyle1 || dropDownChannelStyle2) {
                        // -1 uses a plain dot whose drawable depends on colorType (0 picks the
                        // blue one), -2 an arc image, -3 a bottom arc image tinted
                        // color_theme_huizhou for isTenantG.
                        var circle: View? = null
                        if (dropDownChannelUnderline) {
                            circle = View(c)
                            if (AppThemeInstance.getInstance().colorType == 0) {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue)
                            } else {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_red)
                            }
                        } else if (dropDownChannelStyle1) {
                            circle = ImageView(c)
                            (circle as ImageView).setImageResource(R.drawable.ic_channel_indicator_radian)
                        } else {
                            circle = ImageView(c)
                            (circle as ImageView).setImageResource(R.drawable.ic_channel_indicator_bottom_radian)
                            if (TenantUtils.isTenantG()) {
                                (circle as ImageView).setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_theme_huizhou
                                    )
                                )
                            }
                        }
                        // The marker gets R.id.circle so the title listener can find it; it starts
                        // invisible and is shown only on onSelected.
                        circle!!.id = R.id.circle
                        circle.visibility = View.INVISIBLE
                        val circleParams: ConstraintLayout.LayoutParams
                        // Style -3 puts a 16x4dp bar 2dp below the name, centered by left and
                        // right constraints; the others put an 8x8dp dot at the name's top-right,
                        // 2dp in from its right edge.
                        if (dropDownChannelStyle2) {
                            circleParams = ConstraintLayout.LayoutParams(SizeUtils.dp2px(16f), SizeUtils.dp2px(4f))
                            circleParams.topToBottom = R.id.channelNameTv
                            circleParams.leftToLeft = R.id.channelNameTv
                            circleParams.rightToRight = R.id.channelNameTv
                            circleParams.topMargin = SizeUtils.dp2px(2f)
                        } else {
                            circleParams = ConstraintLayout.LayoutParams(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f))
                            circleParams.topToTop = R.id.channelNameTv
                            circleParams.rightToRight = R.id.channelNameTv
                            circleParams.rightMargin = SizeUtils.dp2px(2f)
                        }
                        // The name view needs this id, or the marker constraints that point at
                        // channelNameTv would have no anchor.
                        mainChannelTitleView.id = R.id.channelNameTv
                        constraintLayout.addView(circle, circleParams)
                        mainChannelTitleView.normalColor = resources.getColor(R.color.color_80)
                        mainChannelTitleView.selectedColor = resources.getColor(
                            if (dropDownChannelStyle1 || dropDownChannelStyle2) R.color.color_theme_blue else R.color.color_34
                        )
                    } else {
                        // Night mode wins over channelNameLines; otherwise the theme's channelNav
                        // default color is used, with black as the selected color for tenants I, A
                        // and lowerG.
                        if (inBigIndicator) {
                            if (NightModeUtils.getInstance().isNightMode) {
                                mainChannelTitleView.normalColor = resources.getColor(R.color.color_99)
                                mainChannelTitleView.selectedColor = resources.getColor(R.color.color_dd)
                            } else if (channelNameLines) {
                                mainChannelTitleView.normalColor =
                                    resources.getColor(R.color.theme_first_text_color)
                                mainChannelTitleView.selectedColor = selectedColor
                            } else {
                                mainChannelTitleView.normalColor = ResourceUtils.parseColor(theme.style.channelNav.defaultColor)
                                mainChannelTitleView.selectedColor =
                                    if (TenantUtils.isTenantI() || TenantUtils.isTenantA() || TenantUtils.isTenantLowerG()) ContextCompat.getColor(
                                        c, R.color.black
                                    ) else selectedColor
                            }
                        } else {
                            // Normal color: "#474747" when logged in, topNav default on a white
                            // theme, white otherwise. Selected color is white unless the theme is
                            // white, then black for lowerN, A and lowerP, else themeColor2.
                            val normalColor = ResourceUtils.parseColor(
                                when {
                                    AppThemeInstance.getInstance().isUserLoggedIn -> "#474747"
                                    AppThemeInstance.getInstance().isWhiteThemeColor -> theme.style.topNav.defaultColor
                                    else -> "#ffffff"
                                }
                            )
                            selectedColor =
                                if (AppThemeInstance.getInstance().isWhiteThemeColor.not()) ContextCompat.getColor(
                                    c, R.color.white
                                ) else if (TenantUtils.isTenantLowerN() || TenantUtils.isTenantA() || TenantUtils.isTenantLowerP()) Color.BLACK else selectedColor
                            mainChannelTitleView.normalColor = normalColor
                            mainChannelTitleView.selectedColor = selectedColor
                        }
                    }

                    // With dividers, each tab but the last shows a 1px-wide divider drawable on
                    // its right; setCompoundDrawables draws with the drawable's own bounds, so
                    // they are set first.
                    if (channelNameLines) {
                        val isLastTab = index == mChannels.size - 1
                        val drawableRight: Drawable? =
                            if (isLastTab) null else if (isBoldSelectedTitle) ContextCompat.getDrawable(
                                c, R.drawable.shape_divider_white_10_1
                            ) else {
                                ContextCompat.getDrawable(c, R.drawable.shape_divider_gray_10_1)
                            }
                        drawableRight?.apply {
                            setBounds(
                                0, 0, minimumWidth, minimumHeight
                            )
                            mainChannelTitleView.compoundDrawablePadding = DensityUtils.dp2px(c, 11f).toInt()
                            mainChannelTitleView.setCompoundDrawables(null, null, this, null)
                        }
                        // 11dp on the left of every tab and 11dp on the right only for the last,
                        // as the divider and its padding fill the gap. With 3 tabs, tabs 0 and 1
                        // get a divider and 0 right padding, tab 2 no divider and 11dp.
                        mainChannelTitleView.setPadding(
                            DensityUtils.dp2px(c, 11f).toInt(), 0, if (isLastTab) DensityUtils.dp2px(c, 11f).toInt() else 0, 0
                        )
                    }
                    // Runs after the color branches, so its isTenantLowerG colors replace theirs.
                    styleSideChannelTitle(mainChannelTitleView, index)
                }

                mainChannelTitleView.text = mChannels[index].name
                // isTenantG uses 16sp and isTenantLowerG uses 8dp side padding; that padding runs
                // after the divider padding and replaces it.
                if (TenantUtils.isTenantG()) {
                    mainChannelTitleView.textSize = 16f
                }
                mainChannelTitleView.setNeedBold(isBoldTitle())
                mainChannelTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }

                if (TenantUtils.isTenantLowerG()) {
                    mainChannelTitleView.setPadding(DensityUtils.dp2px(c, 8f).toInt(), 0, DensityUtils.dp2px(c, 8f).toInt(), 0)
                }
                if (mChannels != null && mChannels.isNotEmpty()) {
                    val currentChannel = mChannels[index]
                    val alias = currentChannel.alias
                    // With && binding tighter than ||, this is (alias non-empty and contains
                    // "local_anqing") or alias equals one of the other two, which gets a location
                    // icon on the right.
                    if (!TextUtils.isEmpty(alias) && alias.contains("local_anqing") || "local_eerduosi" == alias || "local_zhizhiguiyang" == alias) {
                        mainChannelTitleView.setDrawableRight(R.drawable.ic_qiqu_location)
                    } else if ("nxw" == alias || (TenantUtils.isTenantX() && "xx" == alias)) {
                        mainChannelTitleView.setSelectChangeDrawableColor(false)
                        // The listener does the work and returns false, so Glide still delivers to
                        // the empty CustomTarget, which only gives the request somewhere to load
                        // into.
                        Glide.with(c).asDrawable().load(currentChannel.thumb).addListener(
                            object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                                ): Boolean {
                                    mainChannelTitleView.text = ""
                                    mainChannelTitleView.selectedColor = Color.TRANSPARENT
                                    mainChannelTitleView.normalColor = Color.TRANSPARENT
                                    mainChannelTitleView.setDrawableRight(resource)
                                    // In solemn or festive mode the image is tinted solid white.
                                    if (AppThemeInstance.getInstance().isSolemnOrFestiveMode) {
                                        resource.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                                    }
                                    return false
                                }

                                // On failure, a bundled drawable looked up by name per alias is
                                // used instead; with no match, null clears the right drawable.
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                                ): Boolean {
                                    mainChannelTitleView.text = ""
                                    mainChannelTitleView.selectedColor = Color.TRANSPARENT
                                    mainChannelTitleView.normalColor = Color.TRANSPARENT
                                    val drawable = when {
                                        "nxw" == alias -> ResourceUtils.getDrawableByName(c, "icon_ordos_nxw")
                                        (TenantUtils.isTenantX() && "xx" == alias) -> ResourceUtils.getDrawableByName(c, "icon_mas_study")
                                        else -> null
                                    }
                                    mainChannelTitleView.setDrawableRight(drawable)
                                    if (null != drawable && AppThemeInstance.getInstance().isSolemnOrFestiveMode) {
                                        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                                    }
                                    return false
                                }

                            }
                        ).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                    }
                }
                // CommonPagerTitleView only wraps; each callback is passed on to the inner title
                // view, and the marker is shown on select and hidden on deselect.
                commonPagerTitleView.setOnPagerTitleChangeListener(
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            mainChannelTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            mainChannelTitleView.onSelected(index, totalCount)
                            if (dropDownChannelUnderline || dropDownChannelStyle1 || dropDownChannelStyle2) {
                                constraintLayout.findViewById<View>(R.id.circle)?.visibility = View.VISIBLE
                            }
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            mainChannelTitleView.onDeselected(index, totalCount)
                            if (dropDownChannelUnderline || dropDownChannelStyle1 || dropDownChannelStyle2) {
                                constraintLayout.findViewById<View>(R.id.circle)?.visibility = View.INVISIBLE
                            }
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                            mainChannelTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
                        }
                    }
                )
                return commonPagerTitleView
            }

        }
    }

    /**
     * Titles are bold on every tenant except isTenantLowerG.
     */
    fun isBoldTitle(): Boolean = !TenantUtils.isTenantLowerG()

    /**
     * True when the current page's alias is "smallvideo_fullscreen", or when the title bar color
     * is neither 0 nor white. For example a red bar gives true on any page; 0 or white depends on
     * the alias alone.
     */
    fun isSmallVideoFullscreen(): Boolean {
        if (mChannels.isEmpty()) return false
        // mChannels is indexed by the pager's current item, which matches only in tab mode; an
        // empty list returns false above.
        val isSmallVideoFullscreen = TextUtils.equals(mChannels[viewPager.currentItem].alias, "smallvideo_fullscreen")
        val colorPrimary = AppThemeInstance.getInstance().homeTitleChannelBackgroundColor
        return isSmallVideoFullscreen || (colorPrimary != 0 && colorPrimary != Color.WHITE)
    }

    /**
     * Goes to the MotionLayout start state, which the transition listener labels as the folded,
     * unexpanded navigation.
     */
    fun collapseSideNavigation() {
        motionLayout.transitionToStart()
    }

    /**
     * Stops audio, shows the tapped channel as the only page, marks it in the side list, and
     * collapses the panel on the next pager message so it runs after the click.
     */
    fun onSideChannelClick(sideAdapter: SideChildChannelAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AudioPlayerManager.stopPlayback()
        setupSingleTab(mChannels[position])
        sideAdapter.setSelectedPosition(position)
        viewPager.post { collapseSideNavigation() }
    }

    fun restoreSideNavigation() {
        motionLayout.transitionToStart()
    }

    /**
     * Returns to the tab saved in lastPosition without animation; the page listener then runs as
     * for any selection.
     */
    fun restorePagerPosition() {
        viewPager.setCurrentItem(lastPosition, false)
    }

    /**
     * Shows the parent's own page alone, built from the parent's postcard, with the parent as
     * "channel" and the filtered children as "arg_child_channel". The tab bar is hidden and
     * mChannels stays empty.
     */
    fun setupSingleChannel(list: ArrayList<ChannelBean>) {
        removeClientO2OChannels(list)
        mChannels.clear()
        mFragments.clear()
        mTabs.clear()

        navigatorContainer.visibility = View.GONE

        val childFragment = (ChannelFragmentFactory.buildPostcard(mChannel).withParcelable(
            "channel", mChannel
        ).withParcelableArrayList("arg_child_channel", list).navigation() as Fragment)

        mFragments.add(childFragment)
        mTabs.add(ChannelTab(null, mChannel?.name, mChannel?.id))
        pagerAdapter.setFragments(mFragments)
    }

    /**
     * Keeps all channels in mChannels, but the pager always holds one page; the caller passes a
     * non-empty list, since mChannels[0] is read at the end.
     */
    fun setupSideChannelList(list: List<ChannelBean>) {
        mChannels.clear()
        mChannels += list

        if (mChannels.size > 1) {
            motionLayout.visibility = View.VISIBLE
            sideRecyclerView.visibility = View.VISIBLE
            navigationContainer.visibility = View.VISIBLE

            // The collapsed button takes a GradientDrawable filled with themeColor2; any other
            // drawable type is not applied.
            val background = ContextCompat.getDrawable(hostContext, R.drawable.shape_side_child_channel_navigation_start)
            if (background is GradientDrawable) {
                background.setColor(AppThemeInstance.getInstance().themeColor2)
                navigationContainer.background = background
            }

            // Each finished transition switches label, icon and background: the start state shows
            // the vertical label in white on themeColor2, the end state the black fold label with
            // the icon turned 180 degrees.
            motionLayout.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    super.onTransitionCompleted(motionLayout, currentId)
                    if (currentId == R.id.start_child_channel_navigation) {
                        // Each character sits on its own line so the label reads vertically.
                        navigationText.text = "频\n道\n导\n航"
                        navigationText.setTextColor(Color.WHITE)
                        navigationIcon.rotation = 0f
                        navigationIcon.setColorFilter(Color.TRANSPARENT)
                        val background =
                            ContextCompat.getDrawable(hostContext, R.drawable.shape_side_child_channel_navigation_start)
                        if (background is GradientDrawable) {
                            background.setColor(AppThemeInstance.getInstance().themeColor2)
                            navigationContainer.background = background
                        }
                    } else if (currentId == R.id.end_child_channel_navigation) {
                        // 收起
                        navigationText.text = "收\n起"
                        navigationText.setTextColor(Color.BLACK)
                        navigationIcon.rotation = 180f
                        navigationIcon.setColorFilter(Color.BLACK)
                        navigationContainer.setBackgroundResource(R.drawable.ic_side_child_channel_navigation_end2)
                    }
                }
            })

            sideRecyclerView.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false)
            // The divider is added only once, since this method can run again on every reload and
            // would stack decorations.
            if (sideRecyclerView.itemDecorationCount == 0) {
                sideRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(hostContext).sizeResId(R.dimen.dimen20).build()
                )
            }
            val sideAdapter = SideChildChannelAdapter(mChannels, 1).apply {
                setOnItemClickListener { adapter, view, position -> onSideChannelClick(this, adapter, view, position) }
            }
            sideRecyclerView.adapter = sideAdapter
            // The first entry is marked to match setupSingleTab(mChannels[0]) below.
            sideAdapter.setSelectedPosition(0)
        }

        setupSingleTab(mChannels[0])
    }

    /**
     * Rebuilds all three lists in step, one tab per channel. The initial tab is the one whose
     * alias equals ChannelApi.getSelectedChildAlias; if several match, the last wins, and with
     * none it stays 0.
     */
    open fun setupChannelTabs(list: List<ChannelBean>) {
        mChannels.clear()
        mFragments.clear()
        mTabs.clear()
        val selectedAlias = ChannelApi.getSelectedChildAlias()
        var selectedIndex = 0

        list.forEachIndexed { index, channelBean ->
            mChannels.add(channelBean)
            if (!TextUtils.isEmpty(selectedAlias) && TextUtils.equals(selectedAlias, channelBean.alias)) {
                selectedIndex = index
            }
            // A child with the parent's id is built from the parent's postcard, with the child as
            // its "channel" argument, and the parent's index is set to -1.
            if (TextUtils.equals(channelBean.id, mChannel?.id)) {
                // 与当前频道 id 相同的子频道：将当前频道 index 标记为 -1，并用当前频道的路由创建页面
                mChannel?.index = -1
                val args = Bundle().apply {
                    putParcelable("channel", channelBean)
                }
                val childFragment = (ChannelFragmentFactory.buildPostcard(mChannel).with(args).navigation() as Fragment)
                mTabs.add(ChannelTab(null, channelBean.name, channelBean.id))
                mFragments.add(childFragment)
            } else {
                // Nested sub-channels stay on only for subChannelShowStyle 2; otherwise isShowSub
                // is turned off before the page is built.
                if (channelBean.isShowSub == 1 && channelBean.subChannelShowStyle != 2) {
                    channelBean.isShowSub = 0
                }
                val channelFragment = createChannelFragment(channelBean)
                mTabs.add(
                    ChannelTab(
                        null, channelBean.name, channelBean.id
                    )
                )
                mFragments.add(channelFragment)
                if (channelFragment is UrlChannelFragment) {
                    setUrlChannelFragment(channelFragment)
                }
            }
        }

        // The navigator is built after mChannels is filled, since its adapter counts mChannels;
        // the pager gets its fragments before the initial item is set.
        setupNavigator()
        pagerAdapter.setFragments(mFragments)
        viewPager.setCurrentItem(selectedIndex, false)

        // With isSubShowAll and a single entry, for example only the added all tab when the server
        // sent no children, the tab bar is hidden.
        if (list.size == 1 && mChannel?.isSubShowAll == 1) {
            navigatorContainer.visibility = View.GONE
        } else {
            navigatorContainer.visibility = View.VISIBLE
            magicIndicator.navigator.notifyDataSetChanged()
        }

        // A transparent ColorDrawable reporting 12dp intrinsic width makes the dividers act as
        // 12dp gaps between titles.
        if (!customTitleStyle) {
            val titleContainer = commonNavigator.titleContainer
            titleContainer.apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = object : ColorDrawable() {
                    override fun getIntrinsicWidth(): Int = DensityUtil.dp2px(
                        hostContext, 12.0
                    )
                }
            }
        }
    }

    fun setUrlChannelFragment(channelFragment: UrlChannelFragment) {
        urlChannelFragment = channelFragment
    }

    /**
     * The pager returns to lastPosition only when navigation calls onArrival.
     */
    fun openLinkUrl(linkUrl: String) {
        NavigationHelper.openUrlWithCallback(hostContext, linkUrl, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                scheduleRestorePosition()
            }
        })
    }

    /**
     * Goes back after 500ms rather than at once, so the opened screen is shown before the pager
     * switches back.
     */
    fun scheduleRestorePosition() {
        viewPager.postDelayed({ restorePagerPosition() }, 500L)
    }

    /**
     * Only isTenantLowerG changes the title: fake bold, black when selected, gray_p0 otherwise.
     */
    fun styleSideChannelTitle(titleView: Main2ChannelTitleView, index: Int) {
        if (TenantUtils.isTenantLowerG()) {
            titleView.paint.isFakeBoldText = true
            titleView.selectedColor = ContextCompat.getColor(hostContext, R.color.black)
            titleView.normalColor = ContextCompat.getColor(hostContext, R.color.gray_p0)
        }
    }

    /**
     * Swaps the single page for the given channel; mChannels is not touched, so the side list
     * keeps all entries.
     */
    fun setupSingleTab(channel: ChannelBean) {
        mFragments.clear()
        mTabs.clear()
        if (channel.isShowSub == 1) {
            channel.isShowSub = 0
        }
        val channelFragment = createChannelFragment(channel)
        mTabs.add(ChannelTab(null, channel.name, channel.id))
        mFragments.add(channelFragment)
        pagerAdapter.setFragments(mFragments)
    }

    override fun handleChannelListByCode(channelListResult: ChannelListResult?) {
        // A response can arrive before bindViews or after the views are gone. The uninitialized
        // and context checks drop it.
        if (!::emptyLayout.isInitialized || context == null) return
        emptyLayout.visibility = View.GONE
        // A null result or empty list becomes a new empty list, so the later checks only need
        // isNotEmpty.
        val channels: ArrayList<ChannelBean> =
            if (channelListResult?.list != null && channelListResult.list.isNotEmpty()) {
                channelListResult.list as ArrayList<ChannelBean>
            } else {
                ArrayList()
            }
        // With isSubShowAll, a clone of the parent is put first as a virtual all tab, except in
        // side mode (style 3); channelType 0 keeps it out of the channelType 5 checks.
        if (mChannel?.isSubShowAll == 1 && mChannel?.subChannelShowStyle != 3) {
            val channelAll = mChannel?.clone() as ChannelBean
            channelAll.virtualName = "全部"
            channelAll.channelType = 0
            channelAll.isVirtual = true
            channels.add(0, channelAll)
        }

        // Mode choice by the parent's subChannelShowStyle: 3 side list, 2 single embedded page,
        // anything else tabs.
        if (channels.isNotEmpty()) {
            viewPager.visibility = View.VISIBLE
            if (mChannel?.subChannelShowStyle == 3)
                setupSideChannelList(channels)
            else if (mChannel?.subChannelShowStyle == 2) setupSingleChannel(channels)
            else setupChannelTabs(channels)
            // Built once and given mChannels; later reloads refill that list instead of building a
            // new manager.
            if (channelStatisticManager == null) {
                channelStatisticManager = ChannelStatisticManager(
                    this, viewPager, pagerAdapter, mChannels
                )
            }
        } else {
            // Nothing to show: the empty layout stays hidden from above until set to type 9 here,
            // while the pager keeps its prior visibility.
            emptyLayout.setErrorType(9)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        bindViews(rootView)
        themeColor = AppThemeInstance.getInstance().themeColor2
        pagerAdapter = NewsFragmentStateAdapter(childFragmentManager)
        // The pager adapter starts with the empty lists; the setup methods fill them after a
        // response.
        pagerAdapter.setFragments(mFragments)
        pagerAdapter.setTabs(mTabs)
        viewPager.adapter = pagerAdapter
        // Keeps up to 10 pages on each side alive, so switching tabs seldom rebuilds a page.
        viewPager.offscreenPageLimit = 10
        viewPager.addOnPageChangeListener(onPageChangeListener)
        emptyLayout.setOnLayoutClickListener(::onEmptyLayoutClick)

        // When arguments exist they replace the injected mChannel; a bundle without "channel"
        // gives null.
        if (arguments != null) {
            mChannel = requireArguments().getParcelable("channel")
        }
        // A disableScroll=1 in the query part of the description stops swiping.
        // "abc?disableScroll=1" parses "disableScroll=1"; with no "?" indexOf is -1 and the whole
        // text is parsed; a trailing "?" is skipped.
        mChannel?.run {
            // disableScroll=1
            val description = this.description
            if (!TextUtils.isEmpty(description)) {
                val index = description.indexOf("?")
                if (index < description.length - 1) {
                    val map: Map<String, String>? = UrlParamParser.parseQuery(description.substring(index + 1))
                    if (map != null && TextUtils.equals(map["disableScroll"], "1")) {
                        viewPager.setScrollable(false)
                    }
                }
            }
        }
    }

    /**
     * Returns false so the back press is not consumed here.
     */
    override fun onBackPressed(): Boolean = false

    // 清除资源
    override fun onDestroyView() {
        // The lists are cleared with the view, and the statistic manager is released so the next
        // response builds a new one.
        super.onDestroyView()
        mTabs.clear()
        mFragments.clear()
        mChannels.clear()
        if(channelStatisticManager != null){
            channelStatisticManager?.onDestroy(this)
            channelStatisticManager = null
        }
    }

    /**
     * Every lazy resume logs an enter and reloads the channel list, rebuilding the tabs.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()
        loadChannels()
    }

    /**
     * Pausing logs a leave and folds the side panel on the next pager message.
     */
    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageLeave()
        viewPager.post { restoreSideNavigation() }
    }

    /**
     * A normal resume logs an enter without reloading.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_child_channel

    fun setCurrentPosition(position: Int) {
        // Negative positions are ignored.
        if (position < 0) return
        // Before any fragment exists, the switch waits for the pager's next layout, runs once, and
        // removes its own listener.
        if (mFragments.isEmpty()) {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    viewPager.setCurrentItem(position, false)
                    viewPager.removeOnLayoutChangeListener(this)
                }
            }
            viewPager.addOnLayoutChangeListener(listener)
        } else {
            viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * Binds every view the class uses; the ids must exist in fragment_child_channel, or
     * findViewById returns null into a non-null lateinit field.
     */
    fun bindViews(rootView: View) {
        navigatorContainer = rootView.findViewById(R.id.fl_magic_indicator_container)
        magicIndicator = rootView.findViewById(R.id.magic_indicator)
        viewPager = rootView.findViewById(R.id.view_pager)
        contentLayout = rootView.findViewById(R.id.ll_content)
        emptyLayout = rootView.findViewById(R.id.empty_view)
        motionLayout = rootView.findViewById(R.id.motionLayout)
        navigationText = rootView.findViewById(R.id.tvNavigation)
        navigationIcon = rootView.findViewById(R.id.ivNavigation)
        navigationContainer = rootView.findViewById(R.id.ll_child_channel_navigation)
        sideRecyclerView = rootView.findViewById(R.id.recycler_view_child_channel)
    }

    override fun setPresenter(presenter: ChildChannelWrapper.Presenter) {
        // The cast throws a ClassCastException for any presenter that is not a
        // ChildChannelPresenter.
        this.presenter = presenter as ChildChannelPresenter
    }

    /**
     * Errors change nothing here; the empty layout stays as loadChannels left it, and a tap on it
     * retries.
     */
    override fun handleError(handled: Boolean, type: String?, code: Int, message: String?) {
    }

}
