/*
 * Shows two child fragments for one search key in a ViewPager, with a MagicIndicator tab strip
 * above it. onCreateView binds the views and injects searchKey from the arguments. setupData then
 * builds the titles and fragments, attaches them through BaseFragmentAdapter and builds the
 * navigator. navigatorAdapter reads the shared titles list, so it may only be asked for views
 * after setupData has assigned titles. Tab colours come from the app theme, or from fixed colour
 * resources in night mode.
 */
package com.dravator.basic.subscribe.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.NightModeUtils
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseFragmentAdapter
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.ChannelNavFont
import com.dravator.basic.subscribe.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import app.filepicker.IndicatorBinder

@Route(path = "/subscribe/subscribeSearchFragment")
class SubscribeSearchFragment : BaseAbsFragment() {
    var magicIndicator: MagicIndicator? = null
    lateinit var viewPager: ViewPager
    lateinit var emptyLayout : EmptyLayout
    /**
     * Stays null unless the arguments hold a non-null "searchKey" string, and that null is then
     * passed to both child fragments.
     */
    @Autowired(name = "searchKey")
    @JvmField
    var searchKey : String? = null
    /**
     * lateinit, so reading it before setupData throws; this is why the navigator is built only at
     * the end of setupData.
     */
    private lateinit var titles: MutableList<String?>
    var adapter: BaseFragmentAdapter? = null
    /**
     * One list kept for the fragment's life and cleared on each setup, so a repeated setup still
     * leaves exactly two pages.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private fun bindViews(rootView: View) {
        magicIndicator = rootView.findViewById(R.id.magic_indicator_search)
        viewPager = rootView.findViewById(R.id.view_pager)
        emptyLayout = rootView.findViewById(R.id.empty_view)
    }

    /**
     * 初始化数据
     */
    private fun setupData() {
        // Titles and fragments are added in the same order, so index 0 of each belongs to the same
        // page.
        titles = ArrayList()
        fragments.clear()
        titles.add("文章")
        titles.add("媒体号")
        fragments.add(SubscribeNewsFragment.getNewInstance(2,searchKey,false))
        fragments.add(SubcribeMeidaFragment.getNewInstance(searchKey))
        // The first call creates the adapter; later calls reuse it and swap in the new lists.
        if (adapter == null) {
            adapter = BaseFragmentAdapter(childFragmentManager, fragments, titles)
        } else {
            adapter!!.replaceData(fragments, titles)
        }
        viewPager.adapter = adapter
        setupNavigator()
        addPageListener()
        emptyLayout.setErrorType(4)
    }

    /**
     * Feeds the tab strip with one title view per entry in titles plus a single line indicator.
     */
    private val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator: LinePagerIndicator = CustomLinePageIndicator(context)
            // Without the indicator view no theme colour is applied. appTheme is asserted non-null
            // with !!, so a missing theme throws here.
            if (magicIndicator != null) {
                indicator.setColors(
                    ResourceUtils.parseColor(AppThemeInstance.getInstance().appTheme!!.style.channelNav.underLineColor))
            }
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView: ColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            if (magicIndicator != null) {
                colorTransitionPagerTitleView.setTextSize(15f)
                val channelNav: ChannelNavFont? = AppThemeInstance.getInstance().appTheme!!.style.channelNav
                if (channelNav != null) {
                    // In night mode fixed colour resources replace the theme colours; if
                    // channelNav is null, the view keeps its default colours.
                    if (NightModeUtils.getInstance().isNight()) {
                        colorTransitionPagerTitleView.setNormalColor(resources.getColor(R.color.color_99))
                        colorTransitionPagerTitleView.setSelectedColor(resources.getColor(R.color.color_dd))
                    } else {
                        colorTransitionPagerTitleView.setNormalColor(ResourceUtils.parseColor(channelNav.defaultColor))
                        colorTransitionPagerTitleView.setSelectedColor(ResourceUtils.parseColor(channelNav.activeColor))
                    }
                }
            }
            colorTransitionPagerTitleView.setText(titles[index])
            // Tapping a title jumps straight to its page without smooth scrolling; for example,
            // index 1 shows the second fragment.
            colorTransitionPagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
            return colorTransitionPagerTitleView
        }
    }

    private fun setupNavigator() {
        // With no indicator view in the layout the whole navigator step is skipped, and the pager
        // works without tabs.
        if (magicIndicator != null) {
            val commonNavigator = CommonNavigator(hostActivity)
            commonNavigator.adapter = navigatorAdapter
            // With adjust mode off, titles keep their own width instead of being spread evenly
            // across the strip.
            commonNavigator.isAdjustMode = false
            magicIndicator!!.navigator = commonNavigator
            IndicatorBinder.bind(magicIndicator, viewPager)
        }
    }

    private fun afterSetupData() {}
    private fun addPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_subscribe_search, container, false)
        bindViews(rootView)
        // Injection must come before setupData, because searchKey is passed to both child
        // fragments there.
        ARouter.getInstance().inject(this)
        setupData()
        afterSetupData()

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
