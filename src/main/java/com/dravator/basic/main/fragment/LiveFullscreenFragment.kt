/*
 * Shows live channels as a row of pill-shaped tabs over a ViewPager of channel pages, and switches
 * the host MainFragment to a black fullscreen look while a LiveExplorationShopFragment page is
 * selected. loadChannels fetches the list off the main thread, handleChannelList puts a fixed
 * entry with code newlive at the front, and populateFragments fills channelList and mFragments in
 * the same order, so index i is both the tab title and the page. Page changes go from the
 * ViewPager listener to onPageSelectedChanged, which flips isFullscreen and calls
 * enterFullscreenMode or exitFullscreenMode. Those restyle this fragment and, through
 * setParentFullscreen, the parent's flags, layout rule and an EventBus event. Tab colours read
 * isFullscreen each time a tab is entered or left, so the flag is set before the navigator is
 * notified.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.LiveChannelListBean
import com.dravator.basic.dao.model.response.LiveChannelListResult
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.basic.main.widget.MainChannelTitleView
import le.ViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import api.NewLiveApi
import viewstyle.TextViewUtils
import app.filepicker.IndicatorBinder
import app.filepicker.StatusBarUtils

/**
 * Description:视频直播 新全屏模式
 */
@Route(path = "/main/LiveFullscreenFragment")
class LiveFullscreenFragment : ChildChannelFragment() {

    /**
     * Created lazily by getNavigatorAdapter and then reused, so each navigator rebuilt by
     * initNavigator gets the same adapter.
     */
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    /**
     * The shop page selected most recently. It is kept so its live count can be hidden after the
     * user moves to a page of another type.
     */
    var shopFragment: LiveExplorationShopFragment? = null
    /**
     * True while a LiveExplorationShopFragment page is selected and the parent is a MainFragment.
     * Tab title views read it to choose between the black and the light styles.
     */
    var isFullscreen = false
    /**
     * Kept in the same order as mFragments. The navigator adapter takes its count and titles from
     * this list.
     */
    val channelList = mutableListOf<LiveChannelListBean>()

    companion object {
        // Sets 8dp top and bottom margins on the tab strip. The cast assumes the strip sits in a
        // RelativeLayout.
        fun initIndicatorMargins(magicIndicator: MagicIndicator) {
            (magicIndicator.layoutParams as RelativeLayout.LayoutParams).setMargins(
                0,
                SizeUtils.dp2px(8f),
                0,
                SizeUtils.dp2px(8f)
            )
        }

        // Restores the non-fullscreen margins, 8dp top and bottom, after fullscreen has set a
        // larger top margin.
        fun resetIndicatorMargins(magicIndicator: MagicIndicator) {
            (magicIndicator.layoutParams as RelativeLayout.LayoutParams).setMargins(
                0,
                SizeUtils.dp2px(8f),
                0,
                SizeUtils.dp2px(8f)
            )
        }

        // Drops the parent ViewPager's BELOW rule, so the pager is no longer laid out under the
        // title bar.
        fun removeTitleBarRule(fragment: MainFragment) {
            val layoutParams = fragment.viewPager.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.BELOW)
            // Assigning the params back calls setLayoutParams, which requests a new layout so the
            // removed rule takes effect.
            fragment.viewPager.layoutParams = layoutParams
        }

        // Puts the pager back below R.id.custom_title_bar when fullscreen ends. Reassigning lp
        // triggers a relayout.
        fun addTitleBarRule(viewPager: ViewPager) {
            val lp = viewPager.layoutParams as RelativeLayout.LayoutParams
            lp.addRule(RelativeLayout.BELOW, R.id.custom_title_bar)
            viewPager.layoutParams = lp
        }

        // The top margin adds the status bar height to SizeUtils.dp2px(57f), so the tabs sit below the
        // system bar area in fullscreen.
        fun setFullscreenIndicatorMargin(magicIndicator: MagicIndicator) {
            (magicIndicator.layoutParams as RelativeLayout.LayoutParams).setMargins(
                0,
                StatusBarUtils.getStatusBarHeight(magicIndicator.context) + SizeUtils.dp2px(57f),
                0,
                SizeUtils.dp2px(8f)
            )
        }
    }

    /**
     * A no-op here. The tabs are built by initNavigator from the live channel list instead.
     */
    override fun setupNavigator() {}

    /**
     * A no-op, because the tabs come from LiveChannelListBean items rather than ChannelBean.
     */
    override fun setupChannelTabs(channelList: List<ChannelBean>) {}

    /**
     * Each lazy resume fetches the list again, and populateFragments then rebuilds every page and
     * tab.
     */
    override fun onLazyLoadResume() {
        loadChannels()
    }

    override fun initViews() {
        bindViews(rootView)
        // The pager adapter is created empty. Pages are supplied later by populateFragments
        // through setFragments.
        val fragmentPagerAdapter = NewsFragmentStateAdapter(childFragmentManager)
        fragmentPagerAdapter.fragments = fragmentPagerAdapter.fragments
        pagerAdapter = fragmentPagerAdapter
        viewPager.adapter = fragmentPagerAdapter
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs does not
        // recreate the channel fragments.
        viewPager.offscreenPageLimit = 10

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwards each selection to the fullscreen logic. The first page shown without a
                // selection change does not pass through here.
                onPageSelectedChanged(position)
            }
        })

        // Tapping the empty or error layout retries the channel request.
        emptyLayout.setOnLayoutClickListener {
            loadChannels()
        }
    }

    fun getNavigatorAdapter(): CommonNavigatorAdapter {
        if (navigatorAdapter == null) {
            navigatorAdapter = initCommonNacAdapter()
        }
        // Safe, because the field was assigned just above when it was null.
        return navigatorAdapter!!
    }

    fun initNavigator() {
        // A new navigator is built on every call, so a reload replaces the old tabs rather than
        // adding to them.
        commonNavigator = CommonNavigator2(hostContext)
        commonNavigator?.let {
            it.adapter = getNavigatorAdapter()
            it.tabSpacing = SizeUtils.dp2px(6f)
            it.leftPadding = SizeUtils.dp2px(16f)
            it.rightPadding = SizeUtils.dp2px(16f)
            magicIndicator.navigator = it
            // The margins are applied in a post so they run after the indicator's layout params
            // are in place.
            magicIndicator.post {
                initIndicatorMargins(magicIndicator)
            }
            IndicatorBinder.bind(magicIndicator, viewPager)
        }
    }

    /**
     * Called with null on request failure. A null response or a null list both leave the error
     * type set to 9 and change no pages.
     */
    fun handleChannelList(response: LiveChannelListResult?) {
        ViewUtils.hide(emptyLayout)
        if (response == null) {
            emptyLayout.setErrorType(9)
            return
        }
        val channelList = response.list
        if (channelList == null) {
            emptyLayout.setErrorType(9)
            return
        }
        ViewUtils.show(viewPager)
        ViewUtils.show(navigatorContainer)
        // Inserts into the response's own list at index 0, so tab 0 always maps to the page that
        // createChannelFragment builds for code newlive.
        channelList.add(0, LiveChannelListBean("全部", "newlive"))
        populateFragments(channelList)
    }

    /**
     * Clears both lists first so a reload does not duplicate tabs. Each bean and its fragment are
     * added at the same index.
     */
    private fun populateFragments(channelList: List<LiveChannelListBean>) {
        this.channelList.clear()
        mFragments.clear()
        for (value in channelList) {
            this.channelList.add(value)
            val channelFragment = createChannelFragment(value)
            mFragments.add(channelFragment)
        }
        initNavigator()
        // initNavigator runs before the pager gets its fragments. The tab count already matches
        // because it reads the channelList that was just refilled.
        pagerAdapter.setFragments(mFragments)
    }

    /**
     * Picks the page by code: newlive opens the live news fragment, zhubotandian opens the shop
     * fragment, and any other code opens the list fragment. The last two get bean.id as a String
     * argument named columnId. The cast fails if a route yields no Fragment.
     */
    fun createChannelFragment(bean: LiveChannelListBean): Fragment {
        return if ("newlive" == bean.code) {
            ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation() as Fragment
        } else if ("zhubotandian" == bean.code) {
            ARouter.getInstance().build("/main/LiveExplorationShopFragment")
                .withString("columnId", bean.id.toString()).navigation() as Fragment
        } else {
            ARouter.getInstance().build("/main/VideoLiveListFragment")
                .withString("columnId", bean.id.toString()).navigation() as Fragment
        }
    }

    private fun loadChannels() {
        // Shows the empty layout with type 2 while the request runs. handleChannelList hides it
        // when the result arrives.
        ViewUtils.show(emptyLayout)
        emptyLayout.setErrorType(2)
        NewLivePlatformRetrofitManager.getInstance().create(NewLiveApi::class.java)
            .getLiveChannelList(BaseParam().map)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewLifecycle(this))
            .subscribe(object : Observer<LiveChannelListResult> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(baseResponse: LiveChannelListResult) {
                    handleChannelList(baseResponse)
                }

                override fun onError(e: Throwable) {
                    // Any failure is treated like an empty response.
                    handleChannelList(null)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Builds the tab adapter. It reads channelList when it is called, not when it is created, so
     * it follows later reloads.
     */
    fun initCommonNacAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channelList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicatorTitleView: MainChannelTitleView = object : MainChannelTitleView(
                    context
                ) {
                    // onEnter styles the tab that becomes selected, and onLeave styles the tabs
                    // that are deselected.
                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight)
                        // isFullscreen is read on every selection change, so the colours follow
                        // the current mode. enter/exit call navigator.notifyDataSetChanged() after the flag changes.
                        if (isFullscreen) {
                            background = ContextCompat.getDrawable(
                                context, R.drawable.shape_live_fullscreen_bg_select_black
                            )
                            TextViewUtils.setTextColor(
                                this,
                                ContextCompat.getColor(context, R.color.login_register_bg)
                            )
                        } else {
                            background = ContextCompat.getDrawable(
                                getContext(), R.drawable.shape_live_fullscreen_bg_select
                            )
                            TextViewUtils.setTextColor(
                                this,
                                AppThemeInstance.getInstance().themeColor2
                            )
                        }
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight)
                        if (isFullscreen) {
                            background = ContextCompat.getDrawable(
                                getContext(), R.drawable.shape_live_fullscreen_bg_unselect_black
                            )
                            TextViewUtils.setTextColor(
                                this,
                                ContextCompat.getColor(context, R.color.white_p60)
                            )
                        } else {
                            background = ContextCompat.getDrawable(
                                getContext(), R.drawable.shape_live_fullscreen_bg_unselect
                            )
                            TextViewUtils.setTextColor(
                                this,
                                ContextCompat.getColor(context, R.color.black_60)
                            )
                        }
                    }
                }
                // Every title gets a 14dp text size, 16dp horizontal padding and bold text when
                // selected. The title is looked up by index in channelList.
                indicatorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                indicatorTitleView.text = channelList[index].name
                val padding = DensityUtils2.dp2px(16f)
                indicatorTitleView.setPadding(padding, 0, padding, 0)
                indicatorTitleView.setNeedBold(true)
                indicatorTitleView.setOnClickListener {
                    // Jumps to the page without a scroll animation, which still fires
                    // onPageSelected.
                    viewPager.setCurrentItem(index, false)
                }
                return indicatorTitleView
            }

            /**
             * No indicator line is drawn. Selection is shown only by each title's background and
             * text colour.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * Does nothing if the index has no page yet, or if the parent is not a MainFragment. For
     * example, going from page 0 to a shop page sets isFullscreen to true and enters fullscreen.
     * Going from one shop page to another only updates shopFragment and shows its live count.
     * Going back to a list page hides that count and exits fullscreen.
     */
    fun onPageSelectedChanged(i: Int) {
        val fragment = mFragments.getOrNull(i) ?: return
        if (parentFragment is MainFragment) {
            if (fragment is LiveExplorationShopFragment) {
                this.shopFragment = fragment
                fragment.setLiveCountVisible(true)
                if (!isFullscreen) {
                    // The flag is set before enterFullscreenMode, because its navigator refresh
                    // restyles the titles from this value.
                    isFullscreen = true
                    enterFullscreenMode(fragment, parentFragment as MainFragment)
                }
            } else {
                shopFragment?.setLiveCountVisible(false)
                if (isFullscreen) {
                    isFullscreen = false
                    exitFullscreenMode(parentFragment as MainFragment)
                }
            }
        }
    }

    /**
     * Undoes enterFullscreenMode: white background, visible tabs, light tab styles, and 8dp
     * margins.
     */
    fun exitFullscreenMode(parentFragment: MainFragment) {
        setParentFullscreen(false, parentFragment)
        contentLayout.setBackgroundColor(Color.WHITE)
        ViewUtils.show(magicIndicator)
        // Rebuilds the title views so they pick up the light style now that isFullscreen is false.
        magicIndicator.navigator.notifyDataSetChanged()
        magicIndicator.post {
            resetIndicatorMargins(magicIndicator)
        }
    }

    fun enterFullscreenMode(fragment: LiveExplorationShopFragment, parentFragment: MainFragment) {
        setParentFullscreen(true, parentFragment)
        contentLayout.setBackgroundColor(Color.BLACK)
        // If the shop page is expanded, the tab strip stays hidden in fullscreen.
        if (fragment.isExpanded()) {
            ViewUtils.hide(magicIndicator)
        } else {
            ViewUtils.show(magicIndicator)
        }
        magicIndicator.navigator.notifyDataSetChanged()
        magicIndicator.post {
            // Posted so the status-bar-based top margin is applied after the visibility change.
            setFullscreenIndicatorMargin(magicIndicator)
        }
    }

    /**
     * Sets both of the parent's fullscreen flags to the same value and refreshes its channel tabs
     * so they are rebuilt with those flags.
     */
    fun setParentFullscreen(fullscreen: Boolean, parentFragment: MainFragment) {
        parentFragment.isLiveListFullScreen = fullscreen
        parentFragment.isPlayFullScreen = fullscreen
        parentFragment.getChannelNavigatorAdapter().notifyDataSetChanged()
        if (fullscreen) {
            // Posts a black-mode event with the same boolean on the default EventBus, for
            // whichever subscribers handle MainActivityBlackModeSetEvent.
            org.greenrobot.eventbus.EventBus.getDefault().post(MainActivityBlackModeSetEvent(true))
            parentFragment.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
            // Removing the BELOW rule lets the parent's pager reach the top of the screen under
            // the transparent tab strip. The change is posted to the pager's queue.
            parentFragment.viewPager.post {
                removeTitleBarRule(parentFragment)
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(MainActivityBlackModeSetEvent(false))
            // Puts the parent pager back below its title bar, also posted, so it mirrors the order
            // used on entry.
            parentFragment.viewPager.post {
                addTitleBarRule(parentFragment.viewPager)
            }
        }
    }

    fun liveExplorationShopTouch(isShowTab: Boolean) {
        // A true argument hides the tab strip (GONE) and false shows it. This call does not change
        // isFullscreen.
        magicIndicator.visibility = if (isShowTab) View.GONE else View.VISIBLE
    }
}
