/*
 * Shows a channel's live list above a VOD section, inside a scroll view with pull-to-refresh and
 * load-more, and talks to an RtfListWrapper presenter that answers through the handle* callbacks.
 * onLazyLoadResume runs loadData, which injects the route arguments, creates the presenter if none
 * is set and requests the live list. A live-list result or failure triggers the classification
 * check. A non-null answer to that check sets isCategory, rebuilds the VOD list and requests its
 * page 1. The VOD handlers store the server's page in pageNumber, which load-more increments.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.params.rft.ChoiceListParams
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.MASRadioLiveAdapter
import com.dravator.basic.rft.adapter.MASRadioProgramAdapter
import com.dravator.basic.rft.adapter.RftVodCategoryAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.filepicker.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/rft/RadioMASFragment")
class RadioMASFragment : BaseAbsFragment(), RtfListWrapper.View {

    /**
     * All view fields are lateinit and are assigned by bindViews from onCreateView, so touching
     * them before the view exists throws.
     */
    private lateinit var emptyView: EmptyLayout
    private lateinit var vodEmptyView: EmptyLayout
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var liveRecyclerView: RecyclerView
    private lateinit var vodRecyclerView: RecyclerView

    private lateinit var vodFootView: LinearLayout
    private lateinit var itemName: TextView
    private lateinit var vodNameView: TextView
    private lateinit var scrollView: CustomerScrollView

    /**
     * Filled from the "channel" argument when loadData calls ARouter inject. Its name feeds the
     * statistics and live-item navigation, and contentType 1 turns pull-to-refresh off.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null //携带的数据

    /**
     * Set through setPresenter or created in loadData, and destroyed and nulled in onDestroy. The
     * request helpers dereference it with !!, so they can only run after loadData.
     */
    private var presenter: RtfListWrapper.Presenter? = null
    private var liveListResult: LiveListResult? = null
    private lateinit var liveAdapter: MASRadioLiveAdapter
    private lateinit var programAdapter: MASRadioProgramAdapter
    private lateinit var vodCategoryAdapter: RftVodCategoryAdapter
    /**
     * Set from the classification answer. The value 1 selects the category list with a page size
     * of 3, and any other value selects the 3-column program grid.
     */
    private var isCategory = 0
    private var liveListFailed = false
    private var vodCategoryFailed = false

    /**
     * Sent as the type of every request. A value of 2 picks the broadcast-channel heading, and any
     * other value picks the TV one.
     */
    @JvmField
    @Autowired
    var type: Int = 0 //1：电视，2：电台


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        // Acts only when the view exists and this fragment is shown and user-visible. A nested
        // fragment also needs its parent to be user-visible. Both branches scroll to the top and
        // start an auto refresh after 100 ms, which reaches onRefresh.
        if (viewCreated && isVisible && userVisibleHint) {
            val parentFragment = parentFragment
            if (parentFragment != null && parentFragment.userVisibleHint) {
                scrollView.scrollTo(0, 0)
                refreshLayout.autoRefresh(100)
            } else if (parentFragment == null) {
                scrollView.scrollTo(0, 0)
                refreshLayout.autoRefresh(100)
            }
        }
    }

    private fun bindViews(view: View) {
        emptyView = view.findViewById(R.id.empty_view)
        vodEmptyView = view.findViewById(R.id.vod_empty_view)
        liveRecyclerView = view.findViewById(R.id.live_recyclerview)
        vodRecyclerView = view.findViewById(R.id.vod_recyclerview)
        refreshLayout = view.findViewById<View>(R.id.refreshLayout) as RefreshLayout
        itemName = view.findViewById(R.id.tv_item_name)
        vodFootView = view.findViewById(R.id.ll_vod_foot_view)
        scrollView = view.findViewById(R.id.scrollView)
        vodNameView = view.findViewById(R.id.tv_vod_name)
    }

    /**
     * Uses pageSize, unlike requestVodClassificationList, which fixes the page size at 3.
     */
    private fun requestVodNoCategory(pageNum: Int) {
        val params = ChoiceListParams()
        params.pageNum = pageNum
        params.pageSize = pageSize
        params.type = type
        presenter!!.requestVodNoCategoryList(params)
    }

    /**
     * Runs after both success and failure of the live list, so the VOD section still loads when
     * live channels fail.
     */
    private fun checkVodIsClassification() {
        val params = LiveListParams()
        params.type = type
        presenter!!.requestVodIsClassification(params)
    }

    private fun requestLiveList() {
        val params = LiveListParams()
        params.type = type
        presenter!!.requestLiveList(params)
    }

    private fun initLiveList() {
        // The setup runs once. Later live results only replace the data, so dividers and listeners
        // are not stacked.
        if (this::liveAdapter.isInitialized) {
            return
        }
        liveRecyclerView.setPadding(0, 0, 0, 0)
        liveRecyclerView.setBackgroundResource(R.color.transparent)
        liveRecyclerView.layoutManager = LinearLayoutManager(context)
        // Dividers are 0.5 dp with 12 dp side margins. showLastDivider also draws one after the
        // last item, which gets 5 dp and no margins, e.g. with 4 items position 3 is a full-width
        // 5 dp bar.
        liveRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(hostContext)
                .drawable(R.color.line_color)
                .sizeProvider(object : FlexibleDividerDecoration.SizeProvider {
                    private val dividerSize = DensityUtils2.dp2px(0.5f)
                    private val lastDividerSize = DensityUtils2.dp2px(5.0f)

                    override fun dividerSize(position: Int, parent: RecyclerView): Int {
                        return if (position == liveAdapter.itemCount - 1) {
                            lastDividerSize
                        } else dividerSize
                    }
                })
                .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                    private val offset = DensityUtils2.dp2px(12f)
                    override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {
                        return if (position == liveAdapter.itemCount - 1) {
                            0
                        } else {
                            offset
                        }
                    }

                    override fun dividerRightMargin(position: Int, parent: RecyclerView): Int {
                        return if (position == liveAdapter.itemCount - 1) {
                            0
                        } else {
                            offset
                        }
                    }
                })
                .showLastDivider().build())
        // The size and margin callbacks read liveAdapter only while drawing, and by then it is
        // assigned here.
        liveAdapter = MASRadioLiveAdapter()
        liveRecyclerView.adapter = liveAdapter
        liveAdapter.setOnItemClickListener { adapter, view, position -> onLiveItemClick(adapter, view, position) }
    }

    /**
     * Creates both VOD adapters anew on every call but attaches only the one that matches
     * isCategory, replacing any adapter attached before.
     */
    private fun initVodList() {
        vodCategoryAdapter = RftVodCategoryAdapter(context)
        vodCategoryAdapter.setChannelType(type)
        programAdapter = MASRadioProgramAdapter()
        if (1 == isCategory) {
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
            vodRecyclerView.layoutManager = linearLayoutManager
            // A decoration is added only when none exists, so repeated calls do not stack
            // dividers.
            if (vodRecyclerView.itemDecorationCount == 0) {
                vodRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(hostActivity)
                        .sizeResId(R.dimen.dimen0_5)
                        .colorResId(R.color.theme_small_bg_color)
                        .build())
            }
            vodRecyclerView.adapter = vodCategoryAdapter
        } else {
            // GridLayoutManager extends LinearLayoutManager, so it fits this variable; 3 items go
            // in each row.
            val linearLayoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
            vodRecyclerView.layoutManager = linearLayoutManager
            if (vodRecyclerView.itemDecorationCount == 0) {
                vodRecyclerView.addItemDecoration(GridItemDecoration(DensityUtils2.dp2px(12f)))
            }
            vodRecyclerView.adapter = programAdapter
        }
        vodRecyclerView.visibility = View.VISIBLE
        // Taps on program cells open the detail screen through onProgramItemClick.
        programAdapter.setOnItemClickListener { adapter, view, position -> onProgramItemClick(adapter, view, position) }
    }

    private fun initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Requests the page after pageNumber in whichever mode isCategory selects, e.g.
            // pageNumber 2 asks for page 3.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (1 == isCategory) {
                    requestVodClassificationList(pageNumber + 1)
                } else {
                    requestVodNoCategory(pageNumber + 1)
                }
            }

            // Resets to page 1 and reloads the live list, which in turn repeats the classification
            // check and reloads VOD page 1.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = 1
                requestLiveList()
                refreshLayout.resetNoMoreData()
            }
        })
        // Channels with contentType 1 get setEnableRefresh(false) right after the listener is set.
        if (mChannel != null && mChannel!!.contentType == 1) {
            refreshLayout.setEnableRefresh(false)
        }
    }

    /**
     * Opens the radio player for result with request code 10001, sending a new ChannelBean that
     * holds the tapped item's id and the host channel's name. mChannel must be set, or the !!
     * throws.
     */
    private fun onLiveItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null item at the tapped position ends the click without navigating.
        val bean = adapter!!.getItem(position) as RTFLiveBean? ?: return
        val channelBean = ChannelBean()
        channelBean.id = bean.id
        channelBean.name = mChannel!!.name
        ARouter.getInstance().build("/main/MasRadioActivity")
                .withParcelable("channel", channelBean)
                .withString("channelId", channelBean.id)
                .withString("channelCode", channelBean.alias)
                .navigation(requireActivity(), 10001)
    }

    private fun requestVodClassificationList(pageNum: Int) {
        val params = ChoiceListParams()
        params.pageNum = pageNum
        params.pageSize = 3
        params.type = type
        presenter!!.requestVodClassificationList(params)
    }

    /**
     * Restores the state loadData sets before its first request and restarts the whole chain from
     * the live list.
     */
    private fun onEmptyRetry(view: View?) {
        emptyView.setErrorType(2)
        requestLiveList()
    }

    /**
     * Until initVodList has built both VOD adapters, type 1 is shown whatever requestSucceeded
     * says. After that, the view changes only when the live, program and category lists are all
     * empty: 9 after success, 1 after failure. Otherwise the type set earlier stays.
     */
    private fun updateEmptyState(requestSucceeded: Boolean) {
        if (!this::programAdapter.isInitialized || !this::vodCategoryAdapter.isInitialized) {
            emptyView.setErrorType(1)
        } else if ((!this::liveAdapter.isInitialized || liveAdapter.itemCount == 0) && programAdapter.itemCount == 0 && vodCategoryAdapter.itemCount == 0) {
            if (requestSucceeded) {
                emptyView.setErrorType(9)
            } else {
                emptyView.setErrorType(1)
            }
        }
    }

    private fun reportLeaveStatistic() {
        mChannel?.let { AppStatisticUtils.getInstance().trackChannelSwitch(false, it.name) }
    }

    /**
     * Stamps enterTime and reports entering the channel. Nothing happens when mChannel is null.
     */
    private fun reportEnterStatistic() {
        if (mChannel != null) {
            enterTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, mChannel!!.name)
        }
    }


    /**
     * Passes the tapped ProgramBean, which can be null, under KEY_DATA to the VOD detail screen.
     */
    fun onProgramItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as ProgramBean?
        val bundle = Bundle()
        bundle.putParcelable("KEY_DATA", bean)
        NavigationHelper.startActivity("/rft/RftRadioVodDetailActivity", bundle)
    }


    /**
     * Reloads only the VOD list from page 1 in the current mode; the live list is left alone.
     */
    fun onVodEmptyRetry(view: View?) {
        if (1 == isCategory) {
            requestVodClassificationList(1)
        } else {
            requestVodNoCategory(1)
        }
    }

    /**
     * Called on each scroll change in the view tree, and keeps over-scroll bounce turned off once
     * refreshLayout exists.
     */
    fun onScrollChanged() {
        if (this::refreshLayout.isInitialized) {
            refreshLayout.setEnableOverScrollBounce(false)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Binds the views before anything can use them. The isRegistered check matters because
     * EventBus throws when the same subscriber registers twice, for example when the view is
     * created again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rft, container, false)
        bindViews(view)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return view
    }

    /**
     * Handles a non-category VOD page. For example, with pages = 3, page 1 replaces the grid and
     * enables load-more, and page 3 is appended and disables it.
     */
    override fun handleChoiceListResult(result: ChoiceListResult) {
        emptyView.setErrorType(4)
        val list = result.list
        // The page number comes from the server. Page 1 goes through setList and later pages through addData.
        pageNumber = result.pageNum
        if (pageNumber == 1) {
            programAdapter.setList(list)
        } else {
            programAdapter.addData(list)
        }

        // The VOD footer appears only once a non-category page has arrived.
        vodFootView.visibility = View.VISIBLE
        if (programAdapter.itemCount > 0) {
            vodEmptyView.setErrorType(4)
        } else {
            vodEmptyView.setErrorType(9)
        }
        refreshLayout.resetNoMoreData()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // setEnableLoadMore(false) is applied only when the returned page equals result.pages; every other page
        // gets setEnableLoadMore(true).
        if (pageNumber == result.pages) {
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setEnableLoadMore(true)
        }
        updateEmptyState(true)
    }

    /**
     * The classification check starts first, so the VOD request runs while this result is being
     * applied.
     */
    override fun handleLiveListResult(result: LiveListResult) {
        checkVodIsClassification()
        emptyView.setErrorType(4)
        if (type == 2) {
            itemName.setText(R.string.rft_broadcast_channel)
        } else {
            itemName.setText(R.string.rft_tv_channel)
        }
        liveListResult = result
        // After the first result initLiveList returns at once, so a refresh only swaps the list
        // data.
        initLiveList()
        liveAdapter.setList(result.list)
        // The heading and the list hide together when the live list comes back empty.
        if (liveAdapter.itemCount > 0) {
            liveRecyclerView.visibility = View.VISIBLE
            itemName.visibility = View.VISIBLE
        } else {
            liveRecyclerView.visibility = View.GONE
            itemName.visibility = View.GONE
        }
        refreshLayout.resetNoMoreData()
        refreshLayout.finishRefresh()

        refreshLayout.finishLoadMore()
    }

    /**
     * Handles a category VOD page. updateData is told whether this is page 1, and load-more stops
     * when pageNum equals pages. Unlike handleChoiceListResult, it neither shows vodFootView nor
     * calls resetNoMoreData.
     */
    override fun handleVodClassificationResult(result: VodProgramBaseResult) {
        emptyView.setErrorType(4)
        val pageNum = result.pageNum
        pageNumber = pageNum
        vodCategoryAdapter.updateData(pageNumber == 1, result.list)
        if (vodCategoryAdapter.itemCount > 0) {
            vodEmptyView.setErrorType(4)
        } else {
            vodEmptyView.setErrorType(9)
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (pageNumber == result.pages) {
            refreshLayout.setEnableLoadMore(false)
        } else {
            refreshLayout.setEnableLoadMore(true)
        }
        updateEmptyState(true)
    }

    /**
     * A null answer leaves isCategory and the VOD list as they were. Otherwise the VOD adapters
     * are rebuilt on every answer, and that includes each pull-to-refresh.
     */
    override fun handleVodIsClassification(result: VodIsClassificationResult?) {
        if (result != null) {
            isCategory = result.isCategory
            initVodList()
            if (1 == isCategory) {
                requestVodClassificationList(1)
            } else {
                requestVodNoCategory(1)
            }
        }
    }

    /**
     * Matches the failed request by its logic class name, ignoring case. A live-list failure still
     * runs the classification check. A failed check falls back to the non-category list,
     * requesting page 0 with the current isCategory. Any other failure marks the empty state as
     * failed and stops both refresh indicators.
     */
    override fun handleError(flag: Boolean, requestLogicPath: String, errorCode: Int, errorMessage: String?) {
        if (requestLogicPath.equals(RequestRTFLiveListLogic::class.java.name, ignoreCase = true)) {
            if (!liveListFailed) {
                liveListFailed = true
            }
            checkVodIsClassification()
        } else if (requestLogicPath.equals(RequestVodIsCategoryLogic::class.java.name, ignoreCase = true)) {
            if (!vodCategoryFailed) {
                vodCategoryFailed = true
            }
            initVodList()
            requestVodNoCategory(0)
        } else {
            updateEmptyState(false)
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    override fun setPresenter(presenter: RtfListWrapper.Presenter?) {
        this.presenter = presenter
    }


    /**
     * Runs on each lazy-load resume. It injects the route arguments, keeps an existing presenter,
     * styles both headings and starts the live-list request. Each call sets the refresh and
     * empty-view listeners again and adds another scroll listener to the view tree observer.
     */
    fun loadData() {
        ARouter.getInstance().inject(this)
        if (presenter == null) {
            presenter = RtfListPresenter(context, this)
        }
        itemName.setBackgroundResource(R.color.transparent)
        // Each icon is looked up by name and skipped when absent. setBounds is needed because
        // setCompoundDrawables draws a drawable at its current bounds.
        var drawable = ResourceUtils.getDrawableByName(hostContext, "icon_mas_radio")
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            itemName.setCompoundDrawables(drawable, null, null, null)
        }
        vodNameView.setText("音频推荐")
        drawable = ResourceUtils.getDrawableByName(hostContext, "icon_mas_music")
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            vodNameView.setCompoundDrawables(drawable, null, null, null)
        }
        emptyView.setErrorType(2)
        initRefresh()
        requestLiveList()
        emptyView.setOnLayoutClickListener { view -> onEmptyRetry(view) }
        vodEmptyView.setOnLayoutClickListener { view -> onVodEmptyRetry(view) }
        if (this::scrollView.isInitialized) {
            scrollView.viewTreeObserver.addOnScrollChangedListener { onScrollChanged() }
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportEnterStatistic()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportLeaveStatistic()
    }

    /**
     * Unregisters from EventBus before the base teardown, then destroys the presenter and nulls
     * it, so a later loadData would create a fresh one.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    /**
     * A lazy-load resume both loads the data and reports entering the channel.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
        reportEnterStatistic()
    }
}
