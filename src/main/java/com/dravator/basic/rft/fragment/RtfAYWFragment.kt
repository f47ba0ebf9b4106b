/*
 * Shows a carousel of live channels with one embedded player, a horizontal channel strip kept at
 * the same position, a label for the current program, and a two-column grid of featured programs,
 * or a channel list for the Q1 tenant. onLazyLoadResume and onRefresh request both lists through
 * the presenter, whose callbacks handleLiveListResult, handleChoiceListResult and handleEPGResult
 * fill the views. Selecting a carousel page releases the old player, builds a new XYTVPlayer
 * inside that page after a 200 ms delay and requests the channel's program guide.
 * updateCurrentProgram reads the guide in epgList and sets a Timer for the next program start.
 * onPause and onResume share resumePending, and onDestroy cancels the timers and destroys the
 * presenter.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import player.AudioPlayerManager
import carousel.CarouselItemBinder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYTVPlayer
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.rft.ChoiceListParams
import com.dravator.basic.dao.model.params.rft.EPGParams
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.EPGResult
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.EEDSChannelListAdapter
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter
import com.dravator.basic.rft.adapter.RftWLCBChannelAdapter
import com.dravator.basic.rft.databinding.FragmentRftAywBinding
import com.dravator.basic.rft.widget.CenterLayoutManger
import com.dravator.carousel.OnPageChangeListener
import com.dravator.xinhuasdk.utils.DeviceUtils
import account.AccountUtils
import com.dravator.basic.common.utils.ImageLoader2
import app.live.LivePlayHelper
import app.filepicker.NavigationHelper
import app.filepicker.PermissionUtils
import app.filepicker.ShareManager2
import util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

@Route(path = "/rft/rftAYWFragment")
class RtfAYWFragment : BaseRecyclerViewFragment<FragmentRftAywBinding>(), RtfListWrapper.View  {

    /**
     * Comes from setPresenter or is created lazily in loadLiveList. loadChannels and requestEpg
     * dereference it with !!, so loadLiveList must run first, as it does in onLazyLoadResume and
     * onRefresh.
     */
    private var listPresenter: RtfListWrapper.Presenter? = null
    /**
     * Read from the "type" argument. The value 2 switches on notifications, audio mode, the cover
     * on resume and cancelNotification in onDestroy. The value 1 enables the small-window button
     * for the lower-T tenant.
     */
    @JvmField
    @Autowired
    var type = 0

    /**
     * Used only to report channel switches to AppStatisticUtils. When it is null, both reports are
     * skipped.
     */
    @JvmField
    @Autowired(name = "channel")
    var channelBean: ChannelBean? = null

    /**
     * At most one player exists, attached to the selected carousel page. It is internal so
     * AutoCompleteCallback can reach it. playItem replaces it, and a page change sets it to null.
     */
    internal var player: XYTVPlayer? = null
    /**
     * Created once in handleLiveListResult from the same list as the carousel, so a carousel
     * position indexes this adapter directly. It also holds the current channel id.
     */
    private var channelAdapter: EEDSChannelListAdapter? = null
    /**
     * The channel that playItem last loaded. The float player, setupPlayer and onPause read it.
     */
    private var liveBean: RTFLiveBean? = null
    private var statStartTime = 0L

    /**
     * Set in onPause when playback should come back. onResume consumes it.
     */
    private var resumePending = false
    /**
     * The RecyclerView inside the carousel's ViewPager2. playItem uses its LinearLayoutManager to
     * find a page's view.
     */
    private var carouselRecyclerView: RecyclerView? = null

    private fun reportPageEnd() {
        channelBean?.let {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, it.name)
        }
    }

    private fun reportPageStart() {
        channelBean?.let {
            statStartTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, it.name)
        }
    }
    /**
     * Holds at most one pending program refresh, because scheduleProgramTimeout cancels the old
     * timer first.
     */
    private var programTimer: Timer? = null
    /**
     * Today's guide for the current channel. updateCurrentProgram stops at the first entry that
     * starts later than now, so the list must be sorted by start time.
     */
    private var epgList = mutableListOf<EPGBean>()

    private var epgTimerTask: TimerTask? = object : TimerTask() {
        override fun run() {
            activity!!.runOnUiThread {
                //界面可见且播放暂停时不刷新节目
                if (isResumed && isVisible && userVisibleHint && player != null && player!!.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                    return@runOnUiThread
                }
                onProgramTimeout()
            }
        }
    }

    /**
     * 节目到点后刷新当前节目
     */
    private fun onProgramTimeout() {
        updateCurrentProgram()
    }

    /**
     * Guarded against fast repeated clicks. It opens the detail of the strip item whose id matches
     * the current channel id, passing type along. With no id or no match, nothing happens.
     */
    private fun skipToChannelDetail() {
        if (ClickUtils.isFastClick()) {
            return
        }
        val channelId = channelAdapter!!.getmCurrentChannelId()
        if (TextUtils.isEmpty(channelId)) {
            return
        }
        for (liveBean in channelAdapter!!.data) {
            if (TextUtils.equals(liveBean.id, channelId)) {
                RFTFragment.skipChannelDetail(liveBean, type)
                break
            }
        }
    }

    /**
     * Scans for the first entry that either starts after now, meaning nothing is airing, or is
     * still running. Example: with A from 10:00 to 10:59 and B from 11:00, at 10:30 A is shown and
     * a 30-minute timer is set for B. At 09:30 nothing is shown and the timer is set for 30
     * minutes. After the last end time, both positions stay -1 and no timer is set.
     */
    private fun updateCurrentProgram() {
        val now = System.currentTimeMillis()
        var currPosition = -1
        var nextPosition = -1

        for (i in 0 until epgList.size) {
            if (epgList[i].getStartTime() > now) {
                nextPosition = i
                break
            } else if (epgList[i].getEndTime() >= now) {
                currPosition = i
                nextPosition = i + 1
                break
            }
        }
        if (currPosition > -1) {
            showProgram(epgList[currPosition])
        }

        // Reached only when another entry follows, so the refresh chain stops at the end of the
        // day's guide.
        if (nextPosition < epgList.size && nextPosition >= 0 && epgList[nextPosition] != null) {

            val delay = epgList[nextPosition].getStartTime() - now

            // A next entry that starts at or before now, for example one that overlaps the current
            // entry, cannot be scheduled. The loop looks for the first later start instead. If
            // there is none, no timer is set.
            if (delay <= 0) {
                for (i in nextPosition + 1 until epgList.size) {
                    if (epgList[i].getStartTime() - now > 0) {
                        scheduleProgramTimeout(epgList[i].getStartTime() - now)
                        break
                    }
                }
            } else {
                scheduleProgramTimeout(delay)
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one program refresh is ever pending. A
     * TimerTask can be scheduled only once, so each call builds a new Timer and a new task.
     */
    private fun scheduleProgramTimeout(delay: Long) {
        programTimer?.cancel()
        epgTimerTask?.cancel()
        programTimer = Timer()
        epgTimerTask = object : TimerTask() {
            override fun run() {
                // Timer runs its task on a background thread, so the refresh is posted to the UI
                // thread, where the views are touched.
                activity!!.runOnUiThread { onProgramTimeout() }
            }
        }
        programTimer?.schedule(epgTimerTask, delay)
    }

    /**
     * 显示当前节目
     *
     * @param epgData 节目单
     */
    fun showProgram(epgData: EPGBean) {
        if (channelAdapter != null) {
            // currentItem indexes channelAdapter because the carousel and the strip were both
            // filled from the same live list.
            val viewPager2 = viewBinding.carousel
                    .findViewById<View>(R.id.viewPager2_carousel) as ViewPager2?
            if (viewPager2 != null) {
                val currentItem = viewPager2.currentItem
                val item = channelAdapter!!.getItem(currentItem)
                if (player != null) {
                    // A player that exists but is not playing is left untouched, and the label is
                    // not updated either.
                    if (!player!!.isInPlayingState) {
                        return
                    }
                    LivePlayHelper.applyLiveNoPlay(type, true, player!!, item, epgData, false)
                } else {
                    // The page has no player yet, for example because its channel has no live url.
                    // A player is built for it that plays this program.
                    playItemAfterDelay(carouselRecyclerView!!, currentItem, epgData)
                }
                if (!epgData.isShield && !item.isOpenRecord) {
                    viewBinding.tvCurrentProgramName.text = epgData.title
                } else {
                    viewBinding.tvCurrentProgramName.text = epgData.title
                }
            }
        }
    }

    /**
     * 延迟200毫秒
     *
     * @param rv
     * @param itemPos
     * @param epgData 节目单（不传为直播）
     */
    private fun playItemAfterDelay(rv: RecyclerView, itemPos: Int, epgData: EPGBean?) {
        // playItem needs the page's view to be laid out. If findViewByPosition still returns null
        // after the delay, nothing plays.
        rv.postDelayed({ playItem(rv, itemPos, epgData) }, 200)
    }

    /**
     * 播放视频
     *
     * @param rv
     * @param itemPos
     * @param epgData 节目单（不传为直播）
     */
    private fun playItem(rv: RecyclerView, itemPos: Int, epgData: EPGBean?) {
        val linearLayoutManager = rv.layoutManager as LinearLayoutManager?
        if (context == null || linearLayoutManager == null) {
            return
        }
        val item = linearLayoutManager.findViewByPosition(itemPos)
        if (item != null) {
            val ll_container = item.findViewById<ViewGroup>(R.id.video_player_container)
            // The old player is released before being replaced, so only one player is ever active.
            player?.release()
            player = XYTVPlayer(context)
            player!!.setNotify(type == 2)

            // This callback and the fullscreen listener below are replaced by equivalent ones when
            // setupPlayer runs for a live item.
            player!!.videoAllCallBack = AutoCompleteCallback(this@RtfAYWFragment)
            player!!.fullscreenButton.setOnClickListener{
                onFullscreenClick(it)
            }

            player!!.setAutoFullWithSize(true)
            player!!.setShowPauseCover(true)
            player!!.setReleaseWhenLossAudio(true)
            player!!.setShowFullAnimation(false)
            player!!.setIsTouchWiget(false)

            player!!.setThumbPlay(true)
            player!!.backButton.visibility = View.INVISIBLE
            ll_container.addView(player)

            // Taken from channelAdapter at the same position as the carousel page, because the two
            // lists line up.
            liveBean = channelAdapter!!.getItem(itemPos)

            player!!.setShowSmall(if (TenantUtils.isTenantLowerT()) type == 1 else false)


            player!!.mIvShowSmall.setOnClickListener {
                showFloatPlayer(it)
            }

            // With no guide entry, the channel's live url is played through setupPlayer. Otherwise
            // LivePlayHelper applies the given program to the player.
            if (epgData == null) {
                setupPlayer(player!!, liveBean!!.getIsBroadcastImg(), liveBean!!.coverImg, liveBean!!.url)
            } else {
                LivePlayHelper.applyLiveNoPlay(type, true, player!!, liveBean!!, epgData, false)
            }
        }
    }

    private fun onFullscreenClick(view: View) {
        player!!.startWindowFullscreen(context, false, true)
    }

    /**
     * 获取视频列表
     * 用于绑定频道与相关节目
     */
    private fun loadChannels() {
        // The Q1 tenant loads a channel list by a fixed code into the grid adapter, and loading
        // more is switched off in initWidget. Other tenants request one page of 20 featured
        // programs, using the base fragment's pageNum, and the answer arrives in
        // handleChoiceListResult.
        if (TenantUtils.isTenantQ1()) {
            val channelListParams = ChannelListParams().apply {
                code = "DianShiJingPin"
            }
            ChannelApi.requestChannelList(context, channelListParams, object : ChannelApi.ChannelListCallback {
                override fun onResult(result: ChannelListResult) {
                    adapter.setList(result.list)
                }
            })
        } else {
            val params = ChoiceListParams().apply {
                pageNum = this@RtfAYWFragment.pageNum
                pageSize = 20
                type = this@RtfAYWFragment.type
            }

            listPresenter!!.requestVodNoCategoryList(params)
        }
    }

    /**
     * Also called with a null or empty list, in which case the carousel is shown with whatever the
     * binder gets. Each page binds a cover image and a share button.
     */
    private fun showCarousel(liveList: List<RTFLiveBean>?) {
        viewBinding.carousel.visibility = View.VISIBLE
        viewBinding.carousel.setMarginToParent(if (TenantUtils.isTenantLowerG()) 8F else 16F)
        viewBinding.carousel.setPages(object : CarouselItemBinder<RTFLiveBean> {

            override fun getLayoutId(): Int {
                return R.layout.layout_item_rtf_cover
            }

            override fun bindView(view: View?, item: RTFLiveBean?) {
                val imageView = view?.findViewById<View>(R.id.iv_img) as ImageView
                val iv_share = view?.findViewById<View>(R.id.iv_share) as ImageView

                ImageLoader2.with(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(item!!.coverImg)
                        .into(imageView)

                iv_share.setOnClickListener {
                    shareBean(item!!, it)
                }
            }

            fun shareBean(item: RTFLiveBean, v: View) {
                val shareInfo = ShareInfo.getShareInfo(item)
                ShareManager2
                        .getInstance()
                        .share(activity, shareInfo, false, true)
            }
        }, liveList)

        val viewPager2 = viewBinding.carousel
                .findViewById<View>(R.id.viewPager2_carousel) as ViewPager2?
        viewPager2?.let {
            val childAt = it.getChildAt(0)
            if (childAt is RecyclerView) {
                carouselRecyclerView = childAt
            }
        }

        viewBinding.carousel.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The order matters. The strip scrolls after 500 ms, and the current id is stored and
            // saved locally. The label shows the channel name until a guide arrives. The old
            // player and every page's container are cleared, and audio playback is released with
            // its listener told of completion. The new page plays only if it has a url. The guide
            // request then drives showProgram, which builds the player itself when the url is
            // empty.
            override fun onPageSelected(position: Int) {
                viewBinding.channelRecyclerview.postDelayed({
                    scrollChannelTo(position)
                }, 500L)
                channelAdapter!!.setmCurrentChannelId(liveList!![position].id)
                LocalDataManager(context).saveChannelId(channelAdapter!!.getmCurrentChannelId())

                viewBinding.tvCurrentProgramName.text = liveList!![position].channelName

                carouselRecyclerView?.let {
                    val childCount = it.childCount
                    player?.release()
                    player = null

                    for (childIndex in 0 until childCount) {
                        val childAt = it.getChildAt(childIndex)
                        // Every laid-out page is emptied so the released player's view is not left
                        // in a page that is no longer selected.
                        childAt?.findViewById<ViewGroup>(R.id.video_player_container)!!.removeAllViews()
                    }
                    AudioPlayerManager.getInstance().releaseMediaPlayer()
                    if (AudioPlayerManager.getInstance().listener() != null) {
                        AudioPlayerManager.getInstance().listener().onCompletion()
                    }

                    if(!TextUtils.isEmpty(liveList!![position].url)){
                        playItemAfterDelay(carouselRecyclerView!!, position, null)
                    }

                    requestEpg(channelAdapter!!.getmCurrentChannelId())
                }
            }

            fun scrollChannelTo(position: Int) {
                viewBinding.channelRecyclerview.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Same as onFullscreenClick, but for the player passed in. setupPlayer captures that player in
     * its listener.
     */
    private fun startFullscreen(player: XYTVPlayer, view: View) {
        player.startWindowFullscreen(context, false, true)
    }

    /**
     * 小窗播放
     *
     * @param view
     */
    private fun showFloatPlayer(view: View) {
        // Continues only when requestOverlayPermission returns true. liveBean is stored on the
        // application so onPause can tell that the float window shows the same channel. The window
        // is dp2px(224) by dp2px(126), its right edge sits at the screen width, and it ends
        // dp2px(100) above the bottom edge (226 - 126). Playback resumes at the player's current
        // position.
        if (PermissionUtils.requestOverlayPermission(player!!.context)) {
            AudioPlayerManager.releaseAll()

            val queue = CoreApplication.instance()
            queue.rtfLiveBean = liveBean
            val floatView = FloatPlayerView(AppContextHolder.getContext())
            floatView.initPlayer(liveBean!!.url, liveBean!!.id, 1001, liveBean!!.title, player!!.gsyVideoManager.currentPosition, true)
            AccountUtils.with(AppContextHolder.getContext()).setView(floatView).setWidth(DensityUtils2.dp2px(224f)).setHeight(DensityUtils2.dp2px(126f)).setX(DensityUtils2.getScreenWidth(AppContextHolder.getContext()) - DensityUtils2.dp2px(224f)).setY(DensityUtils2.getScreenHeight(AppContextHolder.getContext()) - DensityUtils2.dp2px(226f)).setMoveType(2).setDesktopShow(false).build()
            AccountUtils.get().show()
        }
    }

    /**
     * The empty view appears only when both the grid and the channel strip have no items, so one
     * empty list never hides the other.
     */
    private fun showEmpty(msg: String?) {
        if (adapter == null || adapter.itemCount <= 0) {
            if (channelAdapter == null || channelAdapter!!.itemCount <= 0) {
                emptyLoadLayout.showEmpty(R.drawable.ic_no_data, msg)
            }
        }
    }

    /**
     * Asks for the guide of the date on the device clock, formatted as yyyy-MM-dd. The answer
     * arrives in handleEPGResult.
     */
    private fun requestEpg(channelId: String?) {
        val epgParams = EPGParams()
        epgParams.setChannelId(channelId)
        epgParams.setDateTime(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
        listPresenter!!.requestEPG(epgParams)
    }

    private fun loadLiveList() {
        if (listPresenter == null) {
            // This is where the presenter is created when setPresenter has not supplied one, so
            // this method must run before loadChannels.
            listPresenter = RtfListPresenter(context, this)
        }
        val params = LiveListParams()
        params.setType(type)
        listPresenter!!.requestLiveList(params)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Read directly, and then read again by inject, which keeps this value if the key is
        // missing. The loading view stays until the first result or error.
        type = arguments!!.getInt("type")
        emptyLoadLayout.showLoading()
        ARouter.getInstance().inject(this)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.tvCurrentProgramName.setOnClickListener { skipToChannelDetail() }
        // Tapping the label and tapping the guide button both open the current channel's detail.
        viewBinding.tvProgramGuides.setOnClickListener(this::onProgramGuideClick)

        if (TenantUtils.isTenantQ1()) {
            // The Q1 channel list is fetched in one call without pages, so loading more is off.
            refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun onProgramGuideClick(view: View) {
        skipToChannelDetail()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val space = DeviceUtils.dp2px(context, 6f)

        return GridItemDecoration(space.toInt())
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    /**
     * Refreshes only when this fragment is visible and its parent, if any, is visible too. It
     * scrolls to the top and triggers a refresh after 100 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun refreshEvent(refreshEvent: RefreshEvent?) {
        val parentFragment = parentFragment
        if (isVisible() && userVisibleHint) {
            if (parentFragment != null && parentFragment.userVisibleHint) {
                recyclerView.scrollToPosition(0)
                refreshLayout.autoRefresh(100)
            } else if (parentFragment == null) {
                recyclerView.scrollToPosition(0)
                refreshLayout.autoRefresh(100)
            }
        }
    }

    /**
     * onItemClick tells the two adapters apart by their type.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        if (TenantUtils.isTenantQ1()) {
            return RftWLCBChannelAdapter()
        }
        return RftChoiceChannelAdapter(context)
    }


    /**
     * Unique for each instance, built from the class name plus hashCode. It is set on the player
     * in onResume, and onRefresh and onDestroy compare it with AudioPlayerManager's tag to release
     * only this fragment's playback.
     */
    val videoPlayerTag: String
        get() = javaClass.simpleName + hashCode()

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadLiveList()
        loadChannels()
    }

    override fun onPause() {
        super.onPause()
        reportPageEnd()
        player?.let {
            val currentPlaying = it.isInPlayingState() && it.currentState != GSYVideoView.CURRENT_STATE_PAUSE
            // Playback also counts as active when the float window is showing the same channel id
            // as liveBean and GSYVideoManager is playing.
            val bgAudioPlay = AccountUtils.isShowing() && liveBean != null && CoreApplication.instance().rtfLiveBean != null && TextUtils.equals(liveBean!!.id, CoreApplication.instance().rtfLiveBean.id) && GSYVideoManager.instance().isPlaying
            if (currentPlaying || bgAudioPlay) {
                resumePending = true
            }
            it.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        reportPageStart()
        player?.let {
            if (resumePending) {
                // Playback resumes only when no float window is showing, except for type 2.
                // Otherwise the flag stays set and the next resume tries again. The start button
                // is clicked only if the player is not already playing.
                if (!AccountUtils.isShowing() || type == 2) {
                    resumePending = false
                    if (it.currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        it.setPlayTag(videoPlayerTag)
                        it.startButton.performClick()
                    }
                }
                //广播类型显示封面
                if (type == 2) {
                    it.mCoverImage.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (adapter is RftWLCBChannelAdapter) {
            NavigationHelper.openChannel(context, adapter.getItem(position))
        } else {
            val itemData = adapter.getItem(position) as ProgramBean
            // isLiving equal to 1 opens the live detail with chat room ids. Any other value opens
            // the VOD detail route that TenantUtils picks for the type.
            if (1 == itemData.isLiving) { //直播
                val bundle = Bundle().apply {
                    putString("channelId", itemData.channelId)
                    putString("roomId", itemData.roomId)
                    putInt("chatRoomType", itemData.chatRoomType)
                    putInt("chatType", itemData.chatType)
                    putInt("RTFType", type)
                }
                NavigationHelper.startActivity("/rft/RftLiveDetailActivity", bundle)
            } else {
                val vodBundle = Bundle().apply {
                    putString("channelId", itemData.channelId)
                    putString("programId", itemData.id)
                    putString("programCover", itemData.cover)
                    putInt("RTFType", type)
                    putString("programName", itemData.programName)
                    putString("share_url", itemData.shareUrl)
                    putString("roomId", itemData.roomId)
                    putInt("chatRoomType", itemData.chatRoomType)
                    putInt("chatType", itemData.chatType)
                }
                NavigationHelper.startActivity(TenantUtils.getVodDetailPath(type), vodBundle)
            }

        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(refreshLayout)
        val instance = AudioPlayerManager.getInstance()
        // AudioPlayerManager's playback is released only when it belongs to this fragment, which
        // the tag shows. Both lists are then reloaded from the start.
        if (instance.isPlaying() && instance.getPlayTag().equals(videoPlayerTag)) {
            AudioPlayerManager.releaseAll()
        }
        loadLiveList()
        loadChannels()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Only the grid is paged. The live list and the carousel are not reloaded.
        loadChannels()
    }

    /**
     * 播放初始化设置
     *
     * @param player
     * @param livePlayerType
     * @param coverUrl
     * @param url
     */
    private fun setupPlayer(player: XYTVPlayer, livePlayerType: Int, coverUrl: String?, url: String?) {
        // For type 2, livePlayerType 0 selects audio mode with an audio cover. Any other type
        // plays video.
        if (type == 2) {
            player.setAudio(livePlayerType == 0)
            player.loadAudioCover(coverUrl, R.drawable.vc_default_image_16_9)
        } else {
            player.setAudio(false)
            player.loadVideoCover(coverUrl, R.drawable.vc_default_image_16_9)
        }
        player.setLive(true)
        player.setLiveBean(liveBean)
        player.setShowSmall(if (TenantUtils.isTenantLowerT()) type == 1 else false)
        player.prepareLiveUi()
        player.setPlayButtonPosition(1)
        // The url is set up lazily, and playback starts only when the start button is clicked
        // below or later in onResume.
        player.setUpLazy(url, false, null, null, "")
        player.titleTextView.visibility = View.VISIBLE
        player.refreshLiveUi()
        player.videoAllCallBack = object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (player.isIfCurrentIsFullscreen) {
                    player.onBackFullscreen()
                }
                AudioPlayerManager.releaseAll()
            }
        }
        player.fullscreenButton.setOnClickListener{
            startFullscreen(player, it)
        }
        player.setAutoFullWithSize(true)
        player.setShowPauseCover(true)
        player.setReleaseWhenLossAudio(true)
        player.setShowFullAnimation(false)
        player.setIsTouchWiget(false)

        player.setThumbPlay(true)

        // Autoplay happens only while the fragment is resumed and visible to the user.
        if (isResumed && userVisibleHint) {
            player.startButton.performClick()
        }
    }

    override fun handleChoiceListResult(result: ChoiceListResult?) {
        finishRefreshLayout()
        emptyLoadLayout.showContent()
        val list = result!!.list
        if (list != null && list.size > 0) {
            viewBinding.rlFeaturedPrograms.visibility = View.VISIBLE

            // A refresh replaces the grid, and a later page is appended. An empty later page
            // changes nothing, while an empty refresh hides the section and may show the empty
            // view.
            if (isRefresh) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
        } else {
            if (isRefresh) {
                viewBinding.rlFeaturedPrograms.visibility = View.GONE
                showEmpty(getString(R.string.error_nodata))
            }
        }
    }

    override fun handleLiveListResult(result: LiveListResult?) {
        refreshLayout.finishRefresh()
        emptyLoadLayout.showContent()
        val liveList = result!!.list
        // The carousel is rebuilt even for an empty or null list.
        showCarousel(liveList)

        if (liveList != null && !liveList.isEmpty()) {
            viewBinding.rlChannelContainer.visibility = View.VISIBLE

            // The strip's adapter, snap helper and centering layout manager are set up on the
            // first result only, and later results just replace the data.
            if (channelAdapter == null) {
                channelAdapter = EEDSChannelListAdapter()
                channelAdapter!!.setOnItemClickListener { adapter, view, position ->
                    onChannelSelected(adapter, view, position)
                }
                val mPagerSnapHelper = LinearSnapHelper()
                mPagerSnapHelper.attachToRecyclerView(viewBinding.channelRecyclerview)
                viewBinding.channelRecyclerview.layoutManager = CenterLayoutManger(context,LinearLayoutManager.HORIZONTAL,false)
                viewBinding.channelRecyclerview.setAdapter(channelAdapter)
            }
            channelAdapter!!.setList(liveList)
            // The first channel becomes current and its guide is requested, to match the
            // carousel's first page.
            channelAdapter!!.setmCurrentChannelId(liveList[0].id)
            requestEpg(channelAdapter!!.getmCurrentChannelId())
        } else {
            channelAdapter?.setList(null)
            viewBinding.rlChannelContainer.visibility = View.GONE
            showEmpty(getString(R.string.error_nodata))
        }
    }

    /**
     * Moves the carousel to the tapped strip position. The positions match because both lists hold
     * the same channels.
     */
    fun onChannelSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewPager2 = viewBinding.carousel
                .findViewById<View>(R.id.viewPager2_carousel) as ViewPager2?
        viewPager2?.let { it.currentItem = position }

    }

    override fun handleEPGResult(result: EPGResult?) {
        // Cleared first so a guide from the previous channel is never used. When status is not
        // 200, the list stays empty and updateCurrentProgram is not called.
        epgList.clear()
        refreshLayout.finishRefresh()
        if (result!!.status == 200) {
            epgList.addAll(result.list)

            val currentItem = (viewBinding.carousel.findViewById<View>(R.id.viewPager2_carousel) as ViewPager2?)?.currentItem

            // A local value, separate from the liveBean field. It is the channel on the current
            // carousel page.
            val liveBean : RTFLiveBean? = currentItem?.let { channelAdapter!!.getItem(it) }

            if (epgList == null || epgList.isEmpty()){
                // With no guide and recording on, 24 hourly highlight slots are built for the
                // result's date. For example, i = 13 gives a slot from 13:00:00 to 13:59:59 with
                // the start millis as its id.
                if (liveBean != null && liveBean.isOpenRecord) {
                    epgList = ArrayList()
                    val calendar = Calendar.getInstance()
                    calendar.setTime(TimeUtils.parseDate(result.getDateTime(), "yyyy-MM-dd"));
                    //提前生成集锦时间段
                    for (i in 0..23) {
                        calendar[Calendar.HOUR_OF_DAY] = i
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        val startTime: Long = calendar.getTimeInMillis()
                        val epgBean = EPGBean()
                        epgBean.setId(java.lang.Long.toString(startTime))
                        epgBean.setTitle(getString(R.string.highlight))
                        epgBean.setChannelId(liveBean.id)
                        epgBean.setStartTime(startTime)
                        epgBean.setIsBroadcastImg(liveBean.getIsBroadcastImg())
                        calendar[Calendar.MINUTE] = 59
                        calendar[Calendar.SECOND] = 59
                        epgBean.setEndTime(calendar.getTimeInMillis())
                        epgList.add(epgBean)
                    }
                }
            }
            updateCurrentProgram()
        }
    }

    override fun handleError(b: Boolean, errorType: String?, code: Int, errMsg: String?) {
        refreshLayout.finishRefresh()
        showEmpty(errMsg)
        // Only a failure of the live list request releases the player. Other errors just finish
        // the refresh and may show the empty view.
        if (RequestRTFLiveListLogic::class.java.name.equals(errorType, ignoreCase = true)) {
            if (player != null) {
                player!!.release()
            }
        }
    }

    override fun setPresenter(presenter: RtfListWrapper.Presenter?) {
        listPresenter = presenter
    }

    override fun onDestroy() {

        // Type 2 players show a notification, which is cancelled here.
        if (type == 2) {
            if (player != null) {
                player!!.cancelNotification()
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        if (listPresenter != null) {
            listPresenter!!.destroy()
            listPresenter = null
        }
        // Both the timer and its task are cancelled so that no program refresh fires after the
        // fragment is destroyed.
        if (programTimer != null) {
            programTimer!!.cancel()
            programTimer = null
        }

        if (epgTimerTask != null) {
            epgTimerTask!!.cancel()
            epgTimerTask = null
        }

        // Playback is released only if AudioPlayerManager still carries this fragment's tag.
        if (AudioPlayerManager.getInstance().getPlayTag().equals(videoPlayerTag)) {
            AudioPlayerManager.releaseAll()
        }
    }

    override fun onBackPressed(): Boolean {
        // AudioPlayerManager gets the first chance to handle back. When it returns true, the press
        // is consumed.
        return if (AudioPlayerManager.handleBackPressed(context)) {
            true
        } else super.onBackPressed()
    }

}
