/*
 * Shows a hot-news list for a channel taken from an injected StyleCardBean, with a header image, a
 * title image and a back button placed under a transparent status bar. initWidget binds the views
 * and runs ARouter injection, initData starts the first load, and onRefresh reloads. loadNewsList
 * always refreshes the title image. It then either fetches a fixed site channel directly through
 * Retrofit when isShareChannel is set, or asks a NewsListPresenter, which answers through
 * handleNewsListResponse or handleError. Both routes end in handleNewsListResponse, which replaces
 * the adapter list on refresh and appends otherwise.
 */
package com.dravator.basic.news.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.FlashHotNewsAdapter
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

import api.NewsApiService
import component.AppComponent
import io.reactivex.disposables.Disposable
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
open class JiaXiuGuiYangHotDetailActivity : HBaseRecyclerViewActivity(), NewsListWrapper.View {

    /**
     * These four views are bound in initViews from mRootView; reading any of them before
     * initWidget has run throws UninitializedPropertyAccessException.
     */
    lateinit var topImage: ImageView
    lateinit var textImage: ImageView
    lateinit var backImage: ImageView
    lateinit var emptyLayout: EmptyLayout

    /**
     * Filled from the "isShareChannel" extra; true sends loading to loadSiteNewsList instead of
     * the presenter.
     */
    @Autowired
    @JvmField
    var isShareChannel = false

    /**
     * Filled from the "styleCardBean" parcelable extra. initData, initWidget and loadChannelThumb
     * dereference it with !!, so the activity needs that extra.
     */
    @Autowired
    @JvmField
    var styleCardBean: StyleCardBean? = null
    @JvmField
    var presenter: NewsListWrapper.Presenter? = null
    var channelId: String? = null
    /**
     * Created on the first presenter load and reused after that; its page number and size are
     * overwritten on each call.
     */
    var listParams: NewsContentListParams? = null
    /**
     * Evaluated once per instance: 20 items per page when the tenant enables large pages, 10
     * otherwise.
     */
    val pageSize: Int = if (TenantUtils.useLargePageSize()) 20 else 10

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDecorFlagOn(this)
        // Base back handling is turned off; the iv_back icon wired in initViews handles going back
        // instead.
        setBackEnable(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        channelId = styleCardBean!!.channelId
        // Error type 2 is set before the first request; handleNewsListResponse later switches it
        // to 4 or 9.
        emptyLayout.setErrorType(2)
        loadNewsList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Views must be bound first because backImage and topImage are used below, and injection
        // must come before styleCardBean.headImg is read.
        initViews(mRootView)
        ARouter.getInstance().inject(this)
        // The cast requires iv_back to sit in a ConstraintLayout; the status-bar-height margin
        // keeps the icon below the transparent bar.
        val imageParams: ViewGroup.MarginLayoutParams =
            backImage.getLayoutParams() as ConstraintLayout.LayoutParams
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        imageParams.topMargin = statusBarHeight
        backImage.setLayoutParams(imageParams)
        setRecyclerMode(RecyclerMode.NONE)
        mEmptyLayout.setErrorType(4)
        // The header image loads only for tenants that enable it, with icon_hot_top_bg used as
        // both placeholder and error image.
        if (TenantUtils.showHotHeadImage()) {
            Glide.with(topImage).load(styleCardBean!!.headImg)
                .placeholder(R.drawable.icon_hot_top_bg)
                .error(R.drawable.icon_hot_top_bg)
                .into(topImage)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return FlashHotNewsAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.theme_big_bg_color)
            .sizeResId(R.dimen.size_1)
            .showLastDivider().build()
    }

    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter

    }

    /**
     * Only failures tagged with the RequestNewsListLogic class name, compared case-insensitively,
     * can switch the empty view to type 9, and only while the list is still empty; every error
     * still shows its message as a toast.
     */
    override fun handleError(stopRefresh: Boolean, tag: String?, code: Int, errorMsg: String?) {
        if (RequestNewsListLogic::class.java.getName().equals(tag, true)) {
            if (mAdapter.itemCount == 0) {
                emptyLayout.setErrorType(9)
            }
        }
        ToastUtils.showShort(errorMsg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // The clicked item is opened together with an AudioBean built with 2 and this screen's
        // channelId.
        val item = adapter!!.getItem(position) as NewsItemBean?
        val audioBean = AudioBean(2)
        audioBean.channelId = channelId
        NavigationHelper.openNewsItemWithAudio(this, item, audioBean)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadNewsList()
    }

    /**
     * Example: a refresh that returns 0 items clears the list and shows type 9; a load-more that
     * returns 0 items leaves the list as it is; a load-more that returns 10 items appends them
     * after the existing rows. A null result only resets the empty view to type 4.
     */
    override fun handleNewsListResponse(newsContentResult: NewsContentResult?) {
        emptyLayout.setErrorType(4)
        if (newsContentResult == null) {
            return
        }
        val newsItemBeans = newsContentResult.getList()
        if (newsItemBeans.isNullOrEmpty()) {
            if (mIsRefresh) {
                mAdapter.setList(ArrayList<NewsItemBean>())
                if (mAdapter.itemCount == 0) {
                    emptyLayout.setErrorType(9)
                }
            }
            return
        }
        if (mIsRefresh) {
            mAdapter.setList(newsItemBeans)
        } else {
            mAdapter.addData(newsItemBeans)
        }
    }

    private fun initViews(view: View) {
        topImage = view.findViewById(R.id.iv_top)
        textImage = view.findViewById(R.id.iv_text)
        backImage = view.findViewById(R.id.iv_back)
        emptyLayout = view.findViewById(R.id.empty_view)
        backImage.setOnClickListener { onBackClick(it) }
    }


    private fun onBackClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    private fun loadNewsList() {
        // The title image is fetched again on every load, before either data route runs.
        loadChannelThumb()
        if (isShareChannel) {
            loadSiteNewsList()
        } else {
            // The presenter is created lazily unless setPresenter has already supplied one.
            if (presenter == null) {
                presenter = NewsListPresenter(this, this)
            }
            if (listParams == null) {
                listParams = NewsContentListParams()
            }
            listParams?.setChannelId(channelId)
            // mPageNum comes from the base class, so the requested page follows its paging state.
            listParams?.pageNum = mPageNum
            listParams?.pageSize = pageSize
            presenter?.requestNewsList(listParams)
        }
    }

    private fun loadChannelThumb() {
        ChannelApi.getChannelByCode(styleCardBean!!.channelCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ChannelBean) {
                    // A non-empty thumb URL is shown with Glide; otherwise, and on any error, the
                    // bundled icon_hot_top_text.png is set through ThemeIconUtils.
                    if (t != null && !TextUtils.isEmpty(t.thumb)) {
                        Glide.with(textImage).load(t.thumb).into(textImage)
                    } else {
                        ThemeIconUtils.setImageResourceByName(textImage, "icon_hot_top_text.png")
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ThemeIconUtils.setImageResourceByName(textImage, "icon_hot_top_text.png")
                }

                override fun onComplete() {
                }
            })
    }

    fun loadSiteNewsList() {
        val params = GetNewsBySiteCodeParams()
        // The site code depends on whether the tenant runs in the test environment, while the
        // channel code is fixed.
        if (TenantUtils.isTestEnvironment()) {
            params.siteCode = "test.newsroom.example"
        } else {
            params.siteCode = "www.newsroom.example"
        }
        params.channelCode = "guiyangjiaxiurebang"
        // This route always requests page 1, whatever mPageNum holds.
        params.pageNum = 1
        params.pageSize = pageSize
        val map = params.map
        // sortType is added to the map taken from params, not to the params object itself.
        map.put("sortType", "2")

        RetrofitManager.getInstance().create(NewsApiService::class.java)
            .getNewsBySiteCode(map)
            .map {
                NewsItemParser.parseNewsContentResult(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(this))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: NewsContentResult) {
                    handleNewsListResponse(t)
                }

                // A failure shows type 9 only when nothing is listed yet, and it always toasts the
                // exception message.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (mAdapter.itemCount == 0) {
                        emptyLayout.setErrorType(9)
                    }
                    ToastUtils.showShort(e.message)
                }

                override fun onComplete() {
                }
            })
    }
}
