/*
 * Shows a header row of tabs built from the app theme's foot list and, under it, a pager of
 * channel fragments for the selected foot. initData picks the first foot, loads its nav icon,
 * fills footNames, builds the header navigator and requests that foot's channel list. Clicking
 * another header tab swaps currentFoot and requests again, and only the response for the current
 * foot is applied. Each applied result refills three parallel lists, feeds them to a single reused
 * pager adapter and rebuilds the channel navigator bound to the pager. The header avatar is set up
 * in initWidget and reloaded in onResume, at most once every 10 seconds.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.main.NavBarHelper
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentMainBsgcBinding
import com.dravator.module_uar.util.NetworkUtil
import com.dravator.xinhuasdk.widget.rclayout.RCImageView

import app.user.UserManager

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import app.filepicker.ChannelFragmentFactory
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils

import icon.IconLoader
import statistic.ChannelTab

@Route(path = "/main/MainBSGCFragment")
class MainBSGCFragment : BaseViewBindingFragment<FragmentMainBsgcBinding>() {

    /**
     * The foot whose channels are shown. The channel-list callback compares its own foot to this
     * by reference and drops the result if they differ.
     */
    private var currentFoot: FootListBean? = null
    private var headerNavigator: CommonNavigator? = null
    private var channelNavigator: CommonNavigator? = null
    private var pagerAdapter: NewsFragmentStateAdapter? = null
    /**
     * Timestamp in milliseconds of the last avatar reload. Starting at 0 lets the first onResume
     * with a logged-in user pass the throttle.
     */
    private var lastRefreshTime = 0L
    /**
     * Index of the header tab last taken. It starts at 0 to match footList[0] chosen in initData,
     * and clicks on this index are ignored.
     */
    private var selectedIndex = 0

    /**
     * Read once when the fragment is constructed, so theme changes after that are not seen here.
     */
    private val appTheme: AppTheme = AppThemeInstance.getInstance().getAppTheme()
    /**
     * Channel titles. channelTabs and fragments below hold the same channels in the same order,
     * and the pager and channel navigator index into them together.
     */
    private var defaultChannelNames = mutableListOf<String>()
    private var footNames = mutableListOf<String>()
    private var channelTabs = mutableListOf<ChannelTab>()
    private var fragments = mutableListOf<Fragment>()

    private fun setupHeaderView() {
        viewBinding.apply {
            StatusBarUtils.setLightStatusIcons(requireActivity())
            // The cast needs clHeader to sit in a RelativeLayout. A top margin equal to the status
            // bar height keeps the header below the status bar.
            val params = clHeader.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
            val avatar: RCImageView = ivPerson
            avatar.visibility = View.VISIBLE
            avatar.background = ContextCompat.getDrawable(avatar.context, R.drawable.shape_circle_line_white)
            avatar.setImageDrawable(ContextCompat.getDrawable(avatar.context, R.drawable.ic_circle_replace))
            avatar.setOnClickListener { NavigationHelper.openUserCenter(avatar.context) }
            ivAddChannel.setVisibility(View.GONE)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // With an empty foot list a blank FootListBean is used. footNames then stays empty, so the
        // header shows no tabs, but a channel request is still made with that bean's channelId.
        currentFoot = if (appTheme.footList.size > 0) appTheme.footList[0] else FootListBean()
        loadNavIcon(viewBinding.ivBaoshan, currentFoot?.icon)
        footNames.clear()
        appTheme.footList.forEach { footNames.add(it.name) }
        initHeaderIndicator()
        requestChannelData(currentFoot)
    }

    private fun initHeaderIndicator() {
        viewBinding.magicIndicator.apply {
            setBackgroundResource(R.drawable.guochuan_shape_home_tab_bg)
            setPadding(
                UIUtil.dip2px(context, 2.0),
                UIUtil.dip2px(context, 2.0),
                UIUtil.dip2px(context, 2.0),
                UIUtil.dip2px(context, 2.0)
            )
        }
        headerNavigator = CommonNavigator(context).apply {
            // Adjust mode spreads the header titles evenly across the indicator width.
            this.isAdjustMode = true
            this.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = footNames.size

                // A 28dp tall line with a 16dp corner radius draws a rounded pill behind the
                // selected header title rather than an underline.
                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                    this.lineHeight = UIUtil.dip2px(context, 28.0).toFloat()
                    this.roundRadius = UIUtil.dip2px(context, 16.0).toFloat()
                    setColors(context.getColor(R.color.white_p10))
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val navigatorAdapter = this
                    // Title view that draws its text centered with its own paint
                    return object : ClipPagerTitleView(context) {
                        /**
                         * This paint is separate from the view's own text paint, so drawing and
                         * the content edges below are measured at 12dp, whatever text size the
                         * view holds.
                         */
                        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            textSize = SizeUtils.dp2px(12f).toFloat()
                        }

                        override fun onDraw(canvas: Canvas) {
                            val richText: String = this.text
                            // Centers the text horizontally: a 100px wide view with 40px of text
                            // gives offX 30.
                            val offX = (this.width - paint.measureText(richText)) / 2
                            // fontMetrics.top is negative, so subtracting it turns the top of the
                            // centered line box into a baseline. With height 40, top -12 and
                            // bottom 3, the result is (40 - 15) / 2 + 12 = 24.5.
                            val offY = (this.height - (paint.fontMetrics.bottom - paint.fontMetrics.top)) / 2 - paint.fontMetrics.top
                            // Only textColor is drawn. This onDraw never uses the clip color, so
                            // the title has one color however far the indicator has moved.
                            paint.color = this.textColor
                            canvas.drawText(richText, offX, offY, paint)
                        }

                        /**
                         * Reports where the drawn text starts, measured with the same paint. Width
                         * 100 with 40px of text gives 30.
                         */
                        override fun getContentLeft(): Int {
                            return (this.width - paint.measureText(this.text).toInt()) / 2
                        }

                        /**
                         * The matching right edge: width 100 with 40px of text gives 70.
                         */
                        override fun getContentRight(): Int {
                            return (this.width + paint.measureText(this.text).toInt()) / 2
                        }
                    }.apply {
                        text = footNames[index]
                        val normalColor = Color.parseColor("#ffffffff")
                        setTextColor(normalColor)
                        setClipColor(normalColor)
                        setOnClickListener {
                            if (selectedIndex == index) return@setOnClickListener
                            // The header is not bound to a pager, so the selected position has to
                            // be pushed into the navigator by hand.
                            headerNavigator?.onPageSelected(index)
                            currentFoot = appTheme.footList[index]
                            loadNavIcon(viewBinding.ivBaoshan, currentFoot?.icon)
                            // A response still in flight for the previous foot is ignored once
                            // currentFoot has changed.
                            requestChannelData(currentFoot)
                            // Rebuilds the header title views. selectedIndex is updated only after
                            // this, so the guard above compares against the index before the
                            // click.
                            navigatorAdapter.notifyDataSetChanged()
                            selectedIndex = index
                        }
                    }
                }
            }
        }
        viewBinding.magicIndicator.setNavigator(headerNavigator)
    }

    /**
     * Called on every applied result, so a new navigator is created each time over the freshly
     * filled defaultChannelNames.
     */
    private fun initChannelNavigator() {
        channelNavigator = CommonNavigator(context).apply {
            this.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = defaultChannelNames.size

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                    val yOffset = UIUtil.dip2px(context, 5.0)
                    // MODE_EXACTLY draws a fixed 16dp by 3dp underline, lifted 5dp from the
                    // bottom, whatever the title width.
                    this.mode = LinePagerIndicator.MODE_EXACTLY
                    this.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    this.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    this.yOffset = yOffset.toFloat()
                    setColors(Color.parseColor("#ff8dc123"))
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView = ClipPagerTitleView(context).apply {
                    text = defaultChannelNames[index]
                    val normalColor = Color.parseColor("#ccffffff")
                    val selectedColor = Color.parseColor("#ffffffff")
                    setTextColor(normalColor)
                    setClipColor(selectedColor)
                    setOnClickListener {
                        // Jumps without smooth scrolling. The pager binding below then moves the
                        // indicator to match.
                        viewBinding.viewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
        viewBinding.channelIndicator.navigator = channelNavigator
        // Forwards the pager's scroll and selection events to the channel indicator.
        ViewPagerHelper.bind(viewBinding.channelIndicator, viewBinding.viewPager)
    }

    private fun loadNavIcon(iv: ImageView, url: String?) {
        // The icon name is the url up to its first dot: "home.png" gives "home", so iconName
        // becomes "navhome".
        var name = url?.substring(0, url.indexOf(".", 0))
        val context = iv.context
        val iconName = "nav$name"
        var resId = ResourceUtils.findIconResId(context, iconName)
        // An id of 0 means no icon resource was found under that name, so a fallback lookup is
        // tried.
        if (resId == 0) {
            resId = ResourceUtils.findFallbackResId(context, iconName)
        }
        when {
            NavBarHelper.shouldLoadByName(url) -> {
                IconLoader.loadByName(iv, iconName, context, true, 1)
            }
            NavBarHelper.needsIconLoader(context, resId) -> {
                IconLoader.loadByResId(context, iv, resId, 1)
            }
            else -> iv.setImageResource(resId)
        }
    }

    private fun requestChannelData(mFootListBean: FootListBean?) {
        val params = ChannelListParams().apply { pid = mFootListBean?.channelId }
        ChannelApi.requestChannelList(context, params) { result ->
            if (mFootListBean !== currentFoot) return@requestChannelList
            if (result != null) {
                handleChannelResult(result)
            } else {
                // A null result hides the pager and switches the empty view to an error state,
                // leaving the old lists in place.
                viewBinding.viewPager.visibility = View.GONE
                viewBinding.emptyView.setErrorType(9)
            }
        }
    }

    private fun handleChannelResult(result: ChannelListResult) {
        // All three lists are cleared and refilled on every result. Each gets one entry per channel
        // with isDefaultSub != 0, so they stay the same length.
        defaultChannelNames.clear()
        channelTabs.clear()
        fragments.clear()
        // A null list leaves all three lists empty, so the pager and navigator are rebuilt with no
        // pages.
        result.list?.forEach { channel: ChannelBean ->
            if (channel.isDefaultSub != 0) {
                defaultChannelNames.add(channel.name)
                channelTabs.add(ChannelTab(currentFoot?.toolType, channel.name, channel.id))
                fragments.add(ChannelFragmentFactory.createFragment(context, channel))
            }
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        // The adapter is created once on childFragmentManager and reused for every result, with
        // only its fragments and tabs replaced.
        if (pagerAdapter == null) {
            pagerAdapter = NewsFragmentStateAdapter(childFragmentManager)
        }
        pagerAdapter?.setFragments(fragments)
        pagerAdapter?.setTabs(channelTabs)
        // Reassigning the adapter makes the pager read the new fragment list.
        viewBinding.viewPager.adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them on
        // swipe.
        viewBinding.viewPager.offscreenPageLimit = 10
        initChannelNavigator()
    }

    private fun refreshUserAvatar() {
        val user = UserManager.getInstance().getUserInfo()
        // A missing user or blank id shows the default avatar before the throttle check, so a
        // logged-out state is shown on every resume.
        if (user == null || TextUtils.isEmpty(user.id)) {
            viewBinding.ivPerson.setImageDrawable(ContextCompat.getDrawable(viewBinding.ivPerson.context, R.drawable.ic_user_default))
            return
        }
        // Refresh at most once every 10 seconds
        if (System.currentTimeMillis() - lastRefreshTime < 10000) {
            return
        }
        lastRefreshTime = System.currentTimeMillis()
        if (TextUtils.isEmpty(user.headimg)) {
            ImageLoader2.clear(activity, viewBinding.ivPerson)
            viewBinding.ivPerson.setImageDrawable(ContextCompat.getDrawable(viewBinding.ivPerson.context, R.drawable.ic_user_default))
        } else {
            ImageLoader2.loadImage(
                3,
                getContext(),
                viewBinding.ivPerson,
                user.headimg,
                R.drawable.ic_user_default,
                R.drawable.ic_user_default
            )
        }
        // Runs only when the throttle let a reload through.
        NetworkUtil.checkNetwork(context)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        setupHeaderView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the user center page can show a changed avatar.
        refreshUserAvatar()
    }
}
