/*
 * Shows newspaper periods in a banner and lists the front-page articles of the selected period
 * below it, fetching both through a presenter. onLazyLoadResume calls getData, which creates and
 * starts the presenter once and then asks for the period list. handlePaperLastPeriod builds the
 * banner, selects a period and requests its detail. Page changes either request detail again or
 * reuse a response cached on the item. currentPosition is the shared state that every handler and
 * click listener reads at the moment it runs.
 */
package com.dravator.basic.news.fragment

import com.dravator.basic.dao.model.response.paper.LastPeriodBean
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.response.paper.PaperArticleResult
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult
import com.dravator.basic.dao.presenter.main.XAReadNewsPaperChannelPresenter
import com.dravator.basic.dao.wrapper.main.XAReadNewsPaperChannelWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.FrontPageListAdapter
import com.dravator.basic.news.adapter.XANewsPaperBannerAdapter
import com.dravator.basic.news.databinding.FragmentXaNewsPaperBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import app.filepicker.NavigationHelper
import le.ViewUtils

/**
 * 报纸
 */
@Route(path = "/news/XANewsPaperFragment")
class XANewsPaperFragment : BaseViewBindingFragment<FragmentXaNewsPaperBinding>(),
    XAReadNewsPaperChannelWrapper.View {
    /**
     * Created lazily in getData; setPresenter ignores its argument, so getData is the only place
     * this is assigned.
     */
    private var presenter: XAReadNewsPaperChannelWrapper.Presenter? = null
    private var bannerAdapter: XANewsPaperBannerAdapter? = null
    /**
     * Index into the adapter's real items, not the ViewPager page index, which is offset by the
     * adapter's startPosition.
     */
    private var currentPosition = 0
    // the banner view that already carries the page callback
    private var pageCallbackHost: Any? = null

    private fun getData() {
        if (presenter == null) {
            presenter = XAReadNewsPaperChannelPresenter(context, this)
            (presenter as XAReadNewsPaperChannelPresenter).start()
        }
        // Runs on every lazy resume, so the period list is requested again each time the fragment
        // resumes.
        presenter!!.requestPaperLastPeriod(CommonParams())
    }

    override fun setPresenter(presenter: XAReadNewsPaperChannelWrapper.Presenter?) {

    }

    override fun handleError(
        success: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {

    }

    override fun handlePaperLastPeriod(response: PaperLastPeriodResult?) {
        val folds = response?.list
        // A null or empty list shows the empty layout and leaves the banner untouched.
        if (folds.isNullOrEmpty()) {
            emptyLoadLayout.showEmpty(
                R.drawable.ic_no_data, "暂无内容~"
            )
            return
        }

        // banner
        val rvBanner = viewBinding.rvBanner
        // The adapter and its listener are built only once, so later responses keep the first
        // adapter, its items and any paperData cached on them.
        if (bannerAdapter == null) {
            // the period the reader was opened at, else the latest
            val opened = arguments?.getParcelable<LastPeriodBean>("LastPeriod")?.id
            // indexOfFirst gives -1 when no argument is passed or no id matches, and coerceAtLeast
            // turns that into 0. For example, five periods with no match select index 0, the first
            // one.
            currentPosition = folds.indexOfFirst { it.id == opened }.coerceAtLeast(0)
            bannerAdapter = XANewsPaperBannerAdapter(folds).apply {
                setOnItemClickListener { item, position ->
                    NavigationHelper.openWebUrl(rvBanner.context, item?.let {
                        buildPaperUrl(it.code, it.periodTime)
                    })
                }
            }
        }
        viewBinding.indicator.setup(folds.size, rvBanner)
        ViewUtils.show(viewBinding.indicator)
        bannerAdapter!!.let {
            rvBanner.setPages(it)
            // The page index is startPosition plus the real index, and onPageSelected maps it back
            // with getRealPosition. For example, startPosition 100 and currentPosition 2 give page
            // 102.
            rvBanner.viewPager.setCurrentItem(it.startPosition + currentPosition, false)
            // Requests detail for the selected item over the network even if paperData is already
            // cached on it.
            handlePaperDetail(bannerAdapter!!.getItem(currentPosition)?.code.orEmpty(),
                bannerAdapter!!.getItem(currentPosition)?.periodTime.orEmpty())
        }

        // The identity check keeps one page callback per banner view across repeated responses. A
        // new view gets its own callback.
        if (pageCallbackHost !== rvBanner) {
        pageCallbackHost = rvBanner
        rvBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bannerAdapter!!.let {
                    currentPosition = it.getRealPosition(position)
                    val item = it.getItem(currentPosition)
                    // With no cached response the detail is fetched, and the answer is checked in
                    // the two-argument handlePaperDetail. Otherwise the cached response is
                    // rendered without a request.
                    if (item == null || item.paperData == null) {
                        handlePaperDetail(
                            item?.code.orEmpty(),
                            item?.periodTime.orEmpty()
                        )
                    }else{
                        handlePaperDetail(item.paperData)
                    }
                    // indicator
                    viewBinding.indicator.setSelectedPosition(currentPosition)
                }
            }
        })
        }

        // 关闭嵌套滑动
        rvBanner.findViewById<ViewPager2>(R.id.viewPager2_carousel).getChildAt(0)?.isNestedScrollingEnabled =
            false
    }

    override fun handlePaperDetail(params: PaperPeriodParams?, response: PaperPeriodResult?) {
        // An answer for a page no longer selected is dropped; that page asks again when selected.
        val item = bannerAdapter?.getItem(currentPosition)
        // Both code and date must match the current item. A null params never equals the orEmpty
        // strings, so its response is dropped.
        if (item?.code.orEmpty() == params?.code && item?.periodTime.orEmpty() == params?.date) {
            handlePaperDetail(response)
        }
    }

    override fun handlePaperDetail(response: PaperPeriodResult?) {
        super.handlePaperDetail(response)
        val paper = response?.editionList
        // An empty edition list hides the content and returns before caching, so paperData keeps
        // its earlier value.
        if (paper.isNullOrEmpty()) {
            ViewUtils.hide(viewBinding.clContent)
            ViewUtils.hide(viewBinding.ivImg)
            return
        }
        // update data
        bannerAdapter?.getItem(currentPosition)?.paperData = response

        // The listener reads currentPosition when clicked, so it always opens the period selected
        // at that moment.
        viewBinding.tvMore.setOnClickListener {
            NavigationHelper.openWebUrl(context, bannerAdapter?.getItem(currentPosition)?.let {
                buildPaperUrl(it.code, it.periodTime)
            })
        }
        // 头版文章列表
        val rvFrontPage = viewBinding.rvFrontPage
        // Only the first edition's articles are listed. The adapter is replaced on every render.
        rvFrontPage.adapter = FrontPageListAdapter(paper[0].articleList).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as PaperArticleResult
                val url =
                    "https://common.epaper.example/h5/new-epaper/index.html#/pages/detail?id=${item.id}&siteId=${
                        AppThemeInstance.getInstance().getAppTheme()
                            .getSiteId()
                    }&hideTopView=1&isShowBack=0"
                NavigationHelper.openWebUrl(context, url)
            }
        }
        rvFrontPage.layoutManager = LinearLayoutManager(rvFrontPage.context)
        // Without this guard, every render would add another divider decoration to the same
        // RecyclerView.
        if (rvFrontPage.itemDecorationCount == 0) {
            rvFrontPage.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(rvFrontPage.context)
                    .sizeResId(R.dimen.dimen0_5)
                    .colorResId(R.color.black_p4)
                    .margin(SizeUtils.dp2px(12f))
                    .build()
            )
        }

        ViewUtils.show(viewBinding.clContent)
        ViewUtils.show(viewBinding.ivImg)
        // 顶部背景
        val radius  : Float = DensityUtils.dp2px(this.context,12f).toFloat()
        viewBinding.topView.background = GradientDrawable().apply {
            // The fill is the red colour at 5% alpha.
            setColor(ColorUtils.setAlphaComponent(Color.parseColor("#ff5252"),0.05f))
            // cornerRadii holds x,y pairs clockwise from top-left, so only the top-left and
            // top-right corners get the 12dp radius.
            cornerRadii = floatArrayOf(radius,radius,0f,0f,0f,0f,0f,0f)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    /**
     * Does nothing if the presenter has not been created yet.
     */
    private fun handlePaperDetail(code: String, time: String) {
        presenter?.requestPaperDetail(PaperPeriodParams().apply {
            this.code = code
            this.date = time
        })
    }

    /**
     * 获取报纸的网页地址
     */
    private fun buildPaperUrl(code: String, time: String): String {
        // Builds the full-paper URL from the period code, the period time and the current app
        // theme's site id.
        return "https://common.epaper.example/h5/new-epaper/index.html#/?code=${code}&periodTime=${time}&siteId=${
            AppThemeInstance.getInstance().getAppTheme().getSiteId()
        }&hideTopView=1"
    }
}
