/*
 * Shows a full-screen, vertically paged short-video list for one routed channel, with an optional
 * side list of child channels. On refresh, a channel with sub channels asks the presenter for its
 * child list. NewsViewCallback then loads data and builds the side navigation; other channels load
 * directly through loadChannelData. Results arrive in handleNewsListResult or the live-list
 * observer, which replace or append the adapter data depending on the base class's initDataSuccess
 * flag. When a child channel has no more data, updateNoMoreData sets shouldSwitchChannel and
 * switchToNextChannel moves currentChannel to the next child, so paging continues across channels.
 * The MotionLayout expands and collapses the side navigation.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import account.AccountUtils
import api.NewLiveApi
import player.AudioPlayerManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter
import com.dravator.basic.dao.model.events.TdLiveEvent
import com.dravator.basic.dao.model.events.TdSlideUpToViewEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.SideChildChannelAdapter
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

import com.scwang.smart.refresh.layout.api.RefreshLayout

import observer.BaseObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

@Route(path = "/main/ShortVideoFullscreenFragment")
class     ShortVideoFullscreenFragment : ShortVideoListFragment() {

    private lateinit var motionLayout: MotionLayout
    private lateinit var navigationText: TextView
    private lateinit var navigationIcon: ImageView
    private lateinit var childChannelNavigation: LinearLayout
    private lateinit var childChannelRecyclerView: RecyclerView
    private var topMaskView: View ?= null
    /**
     * Filled from the "channel" argument by the ARouter injector; refresh, load-more and the
     * result handlers dereference it with !!, so it must be set before any of them run.
     */
    @JvmField
    @Autowired
    var channel: ChannelBean? = null
    /**
     * Child channels from the last channel-list response; when null or empty, updateNoMoreData
     * passes results straight through and no channel switching happens.
     */
    private var channelList: List<ChannelBean>? = null
    /**
     * Set by updateNoMoreData when the current child channel is exhausted and cleared when a new
     * page arrives; switchToNextChannel only moves to another channel while it is true.
     */
    private var shouldSwitchChannel: Boolean = false
    /**
     * Child channel currently being paged; null stands for the routed channel, and it is reset to
     * null whenever a result replaces the adapter data.
     */
    private var currentChannel: ChannelBean? = null
    /**
     * Last live-cover flag received from TdLiveEvent; it is copied onto each live item as it is
     * loaded, so later pages match the earlier ones.
     */
    private var showLiveCoverInfo: Boolean = false
    var presenter: NewsFragmentWrapper.Presenter? = null
    private var channelSwitchCount: Int = 1

    private fun initViews(root: View) {
        motionLayout = root.findViewById(R.id.motionLayout)
        navigationText = root.findViewById(R.id.tvNavigation)
        navigationIcon = root.findViewById(R.id.ivNavigation)
        childChannelNavigation = root.findViewById(R.id.ll_child_channel_navigation)
        childChannelRecyclerView = root.findViewById(R.id.recycler_view_child_channel)
        topMaskView = root.findViewById(R.id.view_top_mask)
    }

    /**
     * Keeps the base adapter in mAdapter and passes it the routed channel's alias, but only if a
     * channel was already injected when the adapter is created.
     */
    override fun createAdapter(): ShortVideoDetailAdapter {
        mAdapter = super.createAdapter()
        channel?.let {
            mAdapter.setChannelType(it.alias)
        }
        return mAdapter
    }

    /**
     * Highlights the first child channel whose id matches the item's channelId (compared with
     * StringUtils.equals) and collapses the side navigation. `position` must be a valid index into the adapter
     * data.
     */
    override fun selectChannelForItem(position: Int) {
        if (mAdapter != null && !mAdapter.data.isEmpty() && channelList != null) {
            val itemBean = mAdapter.data[position]
            if (itemBean != null) {
                for (i in 0 until channelList!!.size) {
                    val bean = channelList!![i]
                    if (StringUtils.equals(itemBean.channelId, bean.id)) {
                        // The return inside let stops at the first matching child; if no side
                        // adapter is set, the loop keeps scanning without effect.
                        val sideChildChannelAdapter = childChannelRecyclerView.adapter as SideChildChannelAdapter?

                        sideChildChannelAdapter?.let {
                            it.selectedPosition = i
                            motionLayout.transitionToStart()
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: with children [A, B, C] and currentChannel B, index 1 is below 2, so C is loaded
     * from page 1; with C current, it falls back to onLoadMore. A current channel with alias
     * smallvideo_fullscreen always jumps to the first child.
     */
    override fun switchToNextChannel() {
        Log.e("onPreNextPager", "onPreNextPager：")
        if (shouldSwitchChannel) {
            // Cleared before loading, so a later call only switches again after updateNoMoreData
            // sets the flag anew.
            shouldSwitchChannel = false
            channelList?.let {
                if (it.size > 0) {
                    // Null means the routed channel is showing, so the index lookup starts from
                    // it.
                    if (currentChannel == null) {
                        currentChannel = channel
                    }
                    val index = it.indexOf(currentChannel)
                    if ("smallvideo_fullscreen" == currentChannel?.alias) {
                        currentChannel = it[0]
                        Log.e("onPreNextPager", "preChannel：${currentChannel?.name}")
                        page = 1
                        ++channelSwitchCount
                        loadChannelData(currentChannel!!)
                    } else if (index != -1 && index < it.size - 1) {
                        currentChannel = it[index + 1]
                        Log.e("onPreNextPager", "preChannel：${currentChannel?.name}")
                        page = 1
                        ++channelSwitchCount
                        loadChannelData(currentChannel!!)
                    } else {
                        // The current channel is not in the list or is the last child, so paging
                        // continues on it.
                        onLoadMore(mRefreshLayout)
                    }
                }
            }
        } else {
            onLoadMore(mRefreshLayout)
        }
    }

    /**
     * Receives presenter results; only the channel-list and news-list callbacks do any work.
     */
    private inner class NewsViewCallback: NewsFragmentWrapper.View {
        override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {

        }

        override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {

        }

        override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {

        }

        override fun handleError(isContent: Boolean, code: String?, requestType: Int, message: String?) {

        }

        override fun handleBannerResult(result: NewsContentResult?) {

        }

        override fun handleStyleCardContents(result: NewsContentResult?) {

        }

        /**
         * Both branches load the routed channel's data; the side navigation is hidden when no
         * children come back, otherwise a side adapter is built for them.
         */
        override fun handleChannelListByCode(result: ChannelListResult?) {
            channelList = result?.list
            if (channelList.isNullOrEmpty()) {
                loadChannelData(channel!!)
                childChannelRecyclerView.visibility = View.GONE
                childChannelNavigation.visibility = View.GONE
            } else {
                loadChannelData(channel!!)
                val sideChildChannelAdapter = SideChildChannelAdapter(channelList!!)
                // A clicked child becomes the routed channel, so later refresh and load-more calls
                // use it; the shared audio player is released before its data loads.
                sideChildChannelAdapter.setOnItemClickListener { adapter, view, position ->
                    channel = channelList!![position]
                    // base refresh only, without requesting the channel list again
                    super@ShortVideoFullscreenFragment.onRefresh(mRefreshLayout)
                    AudioPlayerManager.releaseMedia()
                    loadChannelData(channel!!)
                    sideChildChannelAdapter.selectedPosition = position
                    motionLayout.transitionToStart()
                }
                childChannelRecyclerView.adapter = sideChildChannelAdapter
                childChannelRecyclerView.visibility = View.VISIBLE
                childChannelNavigation.visibility = View.VISIBLE
            }
        }

        override fun handleChannelInfo(result: ChannelInfoResponse?) {

        }

        /**
         * updateNoMoreData runs before the list is applied, so it may already have started a
         * request for the next child channel. Replacing the data jumps the pager to item 0 and
         * posts onPageSelected(0) so it runs after setNewData and setCurrentItem have been
         * handled.
         */
        override fun handleNewsListResult(result: NewsContentResult?) {
            shouldSwitchChannel = false
            mErrorLayout.errorType = 4
            updateNoMoreData(result)
            finishRefreshLayout()
            if (!result?.list.isNullOrEmpty()) {
                if (initDataSuccess) {
                    // Back to the routed channel, so the next load-more requests it rather than a
                    // child.
                    currentChannel = null
                    mAdapter.setNewData(result?.list)
                    mViewPager.setCurrentItem(0, false)
                    mViewPager.post(object : Runnable {
                        override fun run() {
                            onPageSelected(0)
                        }
                    })
                } else {
                    mAdapter.append(result?.list)
                }
            } else {
                // When there are no items, errorType 23 is set only if the adapter ends up empty.
                if (initDataSuccess) {
                    currentChannel = null
                    mAdapter.setNewData(ArrayList())
                    if (mAdapter.itemCount == 0) {
                        mErrorLayout.errorType = 23
                    }
                } else {
                    if (mAdapter.data.size == 0) {
                        mErrorLayout.errorType = 23
                    }
                }
            }
        }

        override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {

        }
    }

    /**
     * The presenter is created once and bound to NewsViewCallback; later calls reuse it.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        if (presenter == null) {
            presenter = NewsFragmentPresenter(mContext, NewsViewCallback(), this)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initViews(mRootView)
        findViewById<View>(R.id.ic_back).visibility = View.GONE
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setEnableLoadMore(true)
        childChannelRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Adds the divider only when none exists, so running initWidget again does not stack
        // dividers.
        if (childChannelRecyclerView.itemDecorationCount == 0) {
            childChannelRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(mContext)
                    .size(R.dimen.dimen20)
                    .build()
            )
        }
        // Tapping the error layout reruns onLazyLoadResume, which refreshes.
        mErrorLayout.setOnLayoutClickListener { onLazyLoadResume() }
        // When a transition finishes, the label, arrow rotation and background follow the state:
        // the start state shows the navigation label with the arrow at 0°, and the end state shows
        // the collapse label with the arrow turned 180°.
        motionLayout.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                super.onTransitionCompleted(motionLayout, currentId)
                if (currentId == R.id.start_short_video_navigation) {
                    navigationText.text = "视\n频\n导\n航"
                    navigationIcon.rotation = 0f
                    childChannelNavigation.setBackgroundResource(R.drawable.shape_side_child_channel_navigation_start)
                } else if (currentId == R.id.end_short_video_navigation) {
                    navigationText.text = "收\n起"
                    navigationIcon.rotation = 180f
                    childChannelNavigation.setBackgroundResource(R.drawable.ic_short_video_fullscreen_navigation_end2)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video_fullscreen
    }


    /**
     * Acts only when the routed channel has alias dgzhubotandian and the event's column id
     * matches. The flag is stored, applied to every loaded live item, and all items are notified
     * with payload 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: TdLiveEvent) {
        if (channel != null && TextUtils.equals(channel!!.alias, "dgzhubotandian") && mAdapter != null
            && TextUtils.equals(event.columnId, channel!!.id)) {
            showLiveCoverInfo = event.isShowLiveCoverInfo
            mAdapter.data.forEach {
                it.newLiveBean?.let { liveNewBean -> 
                    liveNewBean.isShowLiveCoverInfo = showLiveCoverInfo
                }
            }
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount, 100)
        }
    }

    /**
     * Shows errorType 2 and refreshes, then has a MainFragment parent select this channel unless
     * the tenant check excludes it. For the P1 tenant, it hides the top mask and makes the back
     * icon background transparent (color 0).
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        mErrorLayout.errorType = 2
        onRefresh(mRefreshLayout)
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is MainFragment) {
            if (!TenantUtils.isTenantLowerL()) {
                parentFragment.selectShortVideoFullscreenChannel()
            }
        }
        if (TenantUtils.isTenantP1()) {
            topMaskView?.visibility = View.GONE
            fullScreenBackIcon?.setBackgroundColor(0)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Continues the channel being paged, which is a child after a switch or otherwise the
        // routed channel.
        loadChannelData(currentChannel ?: channel!!)
    }

    /**
     * With isShowSub == 1, it requests the child list, and cached data is allowed;
     * handleChannelListByCode then loads the data. Otherwise the routed channel loads directly.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        if (channel!!.isShowSub == 1) {
            val channelListParams = ChannelListParams()
            channelListParams.code = channel!!.alias
            channelListParams.jsonPath = channel!!.channelInfoJsonPath
            channelListParams.isUseCache = true
            channelListParams.longCode = channel!!.longCode
            presenter!!.requestChannelListByCode(channelListParams)
        } else {
            loadChannelData(channel!!)
        }
    }

    override fun onResume() {
        // A pending account action is handled before the base onResume runs.
        if (AccountUtils.isPending()) {
            AccountUtils.handlePending()
        }
        super.onResume()
    }

    /**
     * Example: with children [A, B], A current and a no-more-data result, index 0 is not the last,
     * so load-more stays enabled and the view switches to B. When B runs out, index 1 is the last,
     * so noMoreData(true) is set. An index of -1 also goes to switchToNextChannel, which then
     * calls onLoadMore. The result must be non-null.
     */
    private fun updateNoMoreData(result: NewsContentResult?) {
        val list = channelList
        if (list != null && list.size > 0) {
            val index = list.indexOf(currentChannel ?: channel!!)
            if (result!!.noMoreData()) {
                if (index != -1 && index == list.size - 1) {
                    noMoreData(true)
                } else {
                    noMoreData(false)
                    shouldSwitchChannel = true
                    switchToNextChannel()
                }
            } else {
                noMoreData(false)
            }
        } else {
            noMoreData(result!!.noMoreData())
        }
    }

    /**
     * The dgzhubotandian alias goes to the live-column API; every other channel goes through the
     * presenter with the current page.
     */
    private fun loadChannelData(channel: ChannelBean) {
        if (TextUtils.equals(channel.alias, "dgzhubotandian")) {
            getColumnLiveWithInfoList(channel.id)
        } else {
            presenter!!.requestNewsData(false, false,
                false, channel, page)
        }
    }

    /**
     * Requests 20 live items for the current page on the io scheduler and handles them on the main
     * thread, bound to this fragment's lifecycle.
     */
    fun getColumnLiveWithInfoList(columnId: String) {
        val params = ChannelLiveListparams()
        params.columnId = columnId
        params.pageNum = page
        params.pageSize = 20

        val apiService = NewLivePlatformRetrofitManager.getInstance().create(NewLiveApi::class.java)
        apiService.getColumnLiveList(params.map).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
            .subscribe(object: BaseObserver<NewsLiveContentResult>() {
                override fun onSubscribe(d: Disposable) {
                }

                // Stops the refresh animation and shows errorType 23 only when nothing has loaded
                // yet.
                override fun onError(e: Throwable) {
                    finishRefreshLayout()
                    if (mAdapter.data.size == 0) {
                        mErrorLayout.errorType = 23
                    }
                }

                override fun onComplete() {

                }

                // Works like handleNewsListResult but never calls updateNoMoreData, so live
                // columns never trigger a channel switch here. When the data is replaced, it posts
                // TdSlideUpToViewEvent with true if items were loaded, or with false if the
                // adapter stays empty.
                override fun onNext(t: NewsLiveContentResult) {

                    shouldSwitchChannel = false
                    mErrorLayout.errorType = 4
                    finishRefreshLayout()
                    val liveList = t.getList()
                    if (!liveList.isNullOrEmpty()) {
                        val newsList = ArrayList<NewsItemBean>()
                        var newsItem: NewsItemBean?
                        for (newLiveBean in liveList) {
                            // Each live bean is wrapped as a contentType 7 item and takes the
                            // current cover flag.
                            newLiveBean.isShowLiveCoverInfo = showLiveCoverInfo
                            newsItem = NewsItemBean()

                            newsItem.contentType = 7
                            // Adds the list index to the id, so a live id 42 at index 3 becomes
                            // "42pos3".
                            newsItem.id = "${newLiveBean.id}pos${liveList.indexOf(newLiveBean)}"
                            newsItem.newLiveBean = newLiveBean
                            newsList.add(newsItem)
                        }
                        if (initDataSuccess) {
                            currentChannel = null
                            mAdapter.setNewData(newsList)
                            mViewPager.setCurrentItem(0, false)
                            mViewPager.post(object : Runnable {
                                override fun run() {
                                    onPageSelected(0)
                                }
                            })
                            EventBus.getDefault().post(TdSlideUpToViewEvent(columnId, true))
                        } else {
                            mAdapter.append(newsList)
                        }
                    } else {
                        if (initDataSuccess) {
                            currentChannel = null
                            mAdapter.setNewData(ArrayList())
                            if (mAdapter.itemCount == 0) {
                                mErrorLayout.errorType = 23
                                EventBus.getDefault().post(TdSlideUpToViewEvent(columnId, false))
                            }
                        } else {
                            if (mAdapter.data.size == 0) {
                                mErrorLayout.errorType = 23
                            }
                        }
                    }


                }

            })
    }

    companion object {
        const val LIVING: Int = 2
    }
}
