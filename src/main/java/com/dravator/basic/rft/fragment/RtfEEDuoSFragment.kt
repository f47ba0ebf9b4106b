/*
 * Shows a set of live channels as a carousel over a selectable channel strip, plays the selected
 * channel's live stream inside the current carousel page, and lists on-demand programs below.
 * Loading starts in onLazyLoadResume or onRefresh: requestLiveList feeds handleLiveListResult,
 * which builds the carousel and channel strip, restores the last channel, and then asks for
 * current program names and today's EPG. handleEPGResult fills epgList, and scheduleEpgRefresh
 * finds the program on air, passes it to updateCurrentProgram and arms a one-shot Timer for the
 * next program start, so the chain repeats through the day. Switching pages releases the old
 * player, resets program state and plays the new channel. onPause records whether playback was
 * running so onResume can restart it, and for types other than 1 the tablet layout can hand the
 * stream to a floating audio player once the app is in the background.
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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.widget.divider.FeaturedProgramsDecoration
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.core.widget.media.MediaType
import com.dravator.basic.core.widget.media.XYTVPlayer
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.rft.ChoiceListParams
import com.dravator.basic.dao.model.params.rft.EPGParams
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.EPGResult
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter
import com.dravator.basic.dao.utils.DateUtils2 as DateUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.EEDSChannelListAdapter
import com.dravator.basic.rft.adapter.EEDSProgramListAdapter
import com.dravator.basic.rft.adapter.OnDemandAdapter
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding
import com.dravator.basic.rft.widget.CenterLayoutManger
import com.dravator.carousel.OnPageChangeListener
import com.dravator.xinhuasdk.base.AppStateMonitor
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import app.live.LivePlayHelper
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import carousel.CarouselItemBinder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dravator.basic.common.utils.ImageLoader2
import util.TimeUtils
import app.filepicker.NavigationHelper
import app.filepicker.PermissionUtils
import app.filepicker.ShareManager2
import account.AccountUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.AudioPlayerManager

@Route(path = "/rft/rftEEDSFragment")
class RtfEEDuoSFragment : BaseRecyclerViewFragment<FragmentRftEerduosBinding>(), RtfListWrapper.View {

    /**
     * Created on demand in requestLiveList or supplied through setPresenter, and destroyed in
     * onDestroy. requestEpg, requestChoiceList and requestVodPrograms dereference it with !!, so
     * requestLiveList has to run before them, which onRefresh and onLazyLoadResume do.
     */
    @JvmField
    var presenter: RtfListWrapper.Presenter? = null

    /**
     * Read from the fragment arguments in initData and then possibly overwritten by ARouter
     * injection. Type 1 pauses video at once in onPause and enables the small-window button on
     * tablets; type 2 treats the stream as audio in setupPlayer, enables the player notification
     * and keeps the player visible in onResume.
     */
    @JvmField
    @Autowired()
    var type = 0

    /**
     * Used only for the channel-switch statistics and, when its contentType is 1, to turn off
     * pull-to-refresh in initWidget.
     */
    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null

    /**
     *  统计时长
     */
    @JvmField
    var resumeTime = 0L


    //播放器
    @JvmField
    var player: XYTVPlayer? = null

    // 音频播放器
    @JvmField
    var audioPlayer: ListAudioPlayer? = null

    /**
     * Attached to the channel strip only when the tenant is not in grid style, so that the strip
     * snaps to a centred item.
     */
    @JvmField
    var snapHelper: LinearSnapHelper? = null

    @JvmField
    var channelAdapter: EEDSChannelListAdapter? = null

    @JvmField
    var programAdapter: EEDSProgramListAdapter? = null

    /**
     * Copied from the live-program entry of the selected channel. It is sent as a filter by
     * requestChoiceList and openMoreVod unless the channel filter is disabled, and it is also
     * passed to the floating players.
     */
    @JvmField
    var channelId: String? = null

    //当前频道的当前节目ID
    @JvmField
    var currentProgramId: String? = null


    // 保存当前的直播bean
    @JvmField
    var liveBean: RTFLiveBean? = null


    /**
     * Obtained in onCreate and read only by the delayed check in onPause, which asks whether the
     * app has moved to the background.
     */
    @JvmField
    var sdkHelper: AppStateMonitor? = null

    /**
     * Set in onPause when the player was really playing, and cleared in onResume once playback is
     * restarted. As long as it stays true, later resumes will try again.
     */
    @JvmField
    var pausedWhilePlaying = false

    /**
     * The internal RecyclerView of the carousel's ViewPager2. Its item views hold the
     * video_player_container that playChannelVideo fills, and page switching only replays when
     * this was found.
     */
    @JvmField
    var carouselRecycler: RecyclerView? = null

    /**
     * A single one-shot timer. scheduleRefreshTask cancels it and replaces it on each
     * rescheduling, because a cancelled Timer cannot take new tasks.
     */
    @JvmField
    var timer: Timer? = null

    /**
     * Maps a channel id to that channel's current live-program entry. Entries are only added or
     * replaced in handleNewsLiveProgramList, so a repeated channelId keeps the last entry.
     */
    @JvmField
    var channelPrograms = HashMap<String, NewsLiveProgramResponse>()

    @JvmField
    var programPage = 1

    /**
     * Computed once at construction. It decides between paged choice lists and the plain VOD list,
     * between grid and horizontal layouts, and whether the background audio handoff in onPause may
     * run.
     */
    @JvmField
    val tabletMode: Boolean = TenantUtils.isTabletStyle()

    /**
     * Today's program guide for the selected channel. scanning in scheduleEpgRefresh assumes
     * ascending startTime order, and handleEPGResult may replace the whole list with synthetic
     * hourly slots.
     */
    @JvmField
    var epgList: MutableList<EPGBean> = mutableListOf()

    /**
     * Runs when a live stream ends by itself. It forgets the current program, leaves fullscreen
     * first so the window is restored, and then releases every video held by AudioPlayerManager.
     */
    private inner class AutoCompleteCallback : GSYSampleCallBack() {
        override fun onAutoComplete(url: String?, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
            currentProgramId = null
            if (player!!.isIfCurrentIsFullscreen) {
                player!!.onBackFullscreen()
            }
            AudioPlayerManager.releaseAllVideos()
        }
    }

    /**
     * Opens the player fullscreen without an action bar and with a status bar, using the
     * fragment's context.
     */
    private inner class FullscreenClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            player!!.startWindowFullscreen(context, false, true)
        }
    }

    /**
     * Moves playback into a floating FloatPlayerView, but only after the overlay permission check
     * passes. The window is 224×126 dp and sits at the right edge, with its top 226 dp above the
     * screen bottom, leaving 100 dp below it. On a 1080 px wide screen at density 3, x = 1080 −
     * 672 = 408 px.
     */
    private inner class FloatWindowClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (PermissionUtils.requestOverlayPermission(player!!.context)) {
                AudioPlayerManager.releaseAllVideos()
                CoreApplication.instance().rtfLiveBean = liveBean
                val playerView = FloatPlayerView(AppContextHolder.getContext())
                // The floating view resumes the same live url from the embedded player's current
                // position, so the global players are released first to avoid two streams sounding
                // at once.
                playerView.initPlayer(liveBean!!.url, channelId, 1001, liveBean!!.title, player!!.gsyVideoManager.currentPosition, true)
                AccountUtils.with(AppContextHolder.getContext()).setView(playerView)
                        .setWidth(DensityUtils2.dp2px(224f))
                        .setHeight(DensityUtils2.dp2px(126f))
                        .setX(DensityUtils2.getScreenWidth(AppContextHolder.getContext()) - DensityUtils2.dp2px(224f))
                        .setY(DensityUtils2.getScreenHeight(AppContextHolder.getContext()) - DensityUtils2.dp2px(226f))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build()
                AccountUtils.get().show()
            }
        }
    }

    /**
     * Waits 200 ms before playing, which gives the carousel page a chance to be laid out. If the
     * view for the position still cannot be found, playChannelVideo returns without playing.
     */
    private fun schedulePlay(view: RecyclerView, position: Int, bean: EPGBean?) {
        view.postDelayed({
            playChannelVideo(view, position, bean)
        }, 200)
    }

    /**
     * On tablets the on-demand area is the paged choice list. On phones the base list is filled
     * through requestVodProgramList using the base class's pageNum and pageSize, with an empty
     * programId.
     */
    private fun requestVodPrograms() {
        if (tabletMode) {
            requestChoiceList()
        } else {
            val params = VodProgramListParams()
            params.pageNum = pageNum
            params.pageSize = pageSize
            params.programId = ""
            params.type = type
            presenter!!.requestVodProgramList(params)
        }
    }

    /**
     * Binds each live channel to a carousel page showing its cover and a share button. It then
     * stores the pager's inner RecyclerView and installs the page-change logic that performs every
     * channel switch.
     */
    private fun setupCarousel(liveList: List<RTFLiveBean>) {
        viewBinding.carousel.visibility = View.VISIBLE
        viewBinding.carousel.setMarginToParent(16f)
        viewBinding.carousel.setPages(object : CarouselItemBinder<RTFLiveBean> {
            private fun handleClickShare(bean: RTFLiveBean, view: View) {
                val shareInfo = ShareInfo.getShareInfo(bean)
                ShareManager2.getInstance().showShare(getActivity(), shareInfo, false, true)
            }

            override fun getLayoutId(): Int {
                return R.layout.layout_item_rtf_cover
            }

            override fun bindView(view: View, bean: RTFLiveBean) {
                val ivCover = view.findViewById<ImageView>(R.id.iv_img)
                val ivShare = view.findViewById<ImageView>(R.id.iv_share)
                ImageLoader2.with(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(bean.coverImg)
                        .into(ivCover)
                ivShare.setOnClickListener { v -> handleClickShare(bean, v) }
            }
        }, liveList)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so taking child 0
        // gives direct access to the page views.
        val viewPager = viewBinding.carousel.findViewById<ViewPager2>(R.id.viewPager2_carousel)
        if (viewPager != null) {
            val child = viewPager.getChildAt(0)
            if (child is RecyclerView) {
                carouselRecycler = child
            }
        }
        viewBinding.carousel.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Every channel switch ends here, including taps on the channel strip. Paging and
            // program state are reset before the new channel's data and stream are requested.
            override fun onPageSelected(position: Int) {
                programPage = 1
                currentProgramId = null
                // The 500 ms delay lets the strip settle before it scrolls to the matching item.
                // This keeps the strip and the carousel on the same index, which relies on both
                // being built from the same liveList.
                viewBinding.channelRecyclerview.postDelayed({
                    viewBinding.channelRecyclerview.smoothScrollToPosition(position)
                }, 500)
                // 更新频道的被选中的唯一标识符
                channelAdapter!!.setSelectedId(liveList[position].id)
                // The id is stored so that the next handleLiveListResult can restore this channel.
                LocalDataManager(context).setLastChannelId(channelAdapter!!.getSelectedId())
                // The entry exists only after handleNewsLiveProgramList has answered. Until then
                // channelId and the choice list stay on the previous channel.
                val newsLiveProgramResponse = channelPrograms[channelAdapter!!.getSelectedId()]
                if (newsLiveProgramResponse != null) {
                    channelId = newsLiveProgramResponse.channelId
                    // On tablets the page counter is reset and the load is marked as a refresh, so
                    // that handleChoiceListResult replaces the list instead of appending to it.
                    if (tabletMode) {
                        pageNum = 1
                        isRefresh = true
                    }
                    if (!TenantUtils.isChannelFilterDisabled()) {
                        requestChoiceList()
                    }
                }

                // Shows the live program name when one is known, and otherwise the channel name of
                // the new page.
                if (newsLiveProgramResponse != null && !TextUtils.isEmpty(newsLiveProgramResponse.liveProgramName)) {
                    viewBinding.tvCurrentProgramName.text = newsLiveProgramResponse.liveProgramName
                } else {
                    viewBinding.tvCurrentProgramName.text = liveList[position].channelName
                }

                // The old player is released and every visible page container is emptied before
                // the new stream is placed. This way only one XYTVPlayer is ever attached to the
                // carousel.
                if (carouselRecycler != null) {
                    val count = carouselRecycler!!.childCount
                    if (player != null) {
                        player!!.release()
                        player = null
                    }
                    for (i in 0 until count) {
                        val child = carouselRecycler!!.getChildAt(i) ?: continue
                        val container = child.findViewById<ViewGroup>(R.id.video_player_container)
                        container.removeAllViews()
                    }
                    // Also stops any media held by the shared AudioPlayerManager, and tells its
                    // listener that playback completed so that listener can reset its own state.
                    AudioPlayerManager.instance().releaseMediaPlayer()
                    if (AudioPlayerManager.instance().listener() != null) {
                        AudioPlayerManager.instance().listener().onCompletion()
                    }
                    // A channel with an empty url gets no player. Its EPG is still requested, and
                    // updateCurrentProgram may start playback later through the program path.
                    if (!TextUtils.isEmpty(liveList[position].url)) {
                        schedulePlay(carouselRecycler!!, position, null)
                    }
                    requestEpg(channelAdapter!!.getSelectedId())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The presenter is created here on first use, so this call must come before any other request
     * method.
     */
    private fun requestLiveList() {
        if (presenter == null) {
            presenter = RtfListPresenter(getContext(), this)
        }
        val params = LiveListParams()
        params.type = type
        presenter!!.requestLiveList(params)
    }

    /**
     * Only moves the carousel. The switch itself happens in onPageSelected when the carousel
     * reports the new page.
     */
    private fun onChannelClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewPager = viewBinding.carousel.findViewById<ViewPager2>(R.id.viewPager2_carousel)
        viewPager?.setCurrentItem(position)
    }

    /**
     * Opens the full on-demand list for this type. The current channel filter is passed along only
     * when filtering is enabled.
     */
    private fun openMoreVod(view: View?) {
        val bundle = Bundle()
        bundle.putInt("RTFType", type)
        bundle.putString("title", getString(R.string.rft_choice_channel))
        if (!TenantUtils.isChannelFilterDisabled()) {
            bundle.putString("channelId", channelId)
        }
        NavigationHelper.startActivity("/rft/RftVodMoreActivity", bundle)
    }

    /**
     * Configures a player for the live channel itself, with no EPG program. For type 2,
     * isBroadcast 0 selects audio mode with an audio cover, and every other type uses a video
     * cover. The stream is only prepared lazily and is started by pressing the start button, and
     * only when the fragment is resumed and visible to the user.
     */
    private fun setupPlayer(tvPlayer: XYTVPlayer, isBroadcast: Int, coverImg: String?, url: String?) {
        if (type == 2) {
            //是否是广播
            tvPlayer.setAudio(isBroadcast == 0)
            tvPlayer.loadAudioCover(coverImg, R.drawable.vc_default_image_16_9)
        } else {
            tvPlayer.setAudio(false)
            tvPlayer.loadVideoCover(coverImg, R.drawable.vc_default_image_16_9)
        }
        tvPlayer.setLive(true)
        tvPlayer.setLiveBean(liveBean)
        tvPlayer.setShowSmall(tabletMode && type == 1)
        tvPlayer.prepareLiveUi()
        tvPlayer.setPlayButtonPosition(1)
        tvPlayer.setUpLazy(url, false, null, null, "")
        tvPlayer.titleTextView.visibility = View.VISIBLE
        tvPlayer.refreshLiveUi()
        // Repeats the completion handling of AutoCompleteCallback for this player instance.
        tvPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                currentProgramId = null
                if (tvPlayer.isIfCurrentIsFullscreen) {
                    tvPlayer.onBackFullscreen()
                }
                AudioPlayerManager.releaseAllVideos()
            }
        })
        tvPlayer.fullscreenButton.setOnClickListener {
            tvPlayer.startWindowFullscreen(this.context, false, true)
        }
        tvPlayer.isAutoFullWithSize = true
        tvPlayer.setShowPauseCover(true)
        //音频焦点冲突时是否释放
        tvPlayer.setReleaseWhenLossAudio(true)
        tvPlayer.setShowFullAnimation(false)//关闭全屏动画
        //是否可以滑动界面改变进度，声音等
        tvPlayer.setIsTouchWiget(false)
        tvPlayer.isThumbPlay = true
        if (isResumed && userVisibleHint) {
            tvPlayer.startButton.performClick()
        }
    }

    /**
     * Asks for the selected channel's program guide for the current local day, formatted as
     * yyyy-MM-dd. The result arrives in handleEPGResult.
     */
    private fun requestEpg(channelId: String?) {
        val params = EPGParams()
        params.channelId = channelId
        params.dateTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        presenter!!.requestEPG(params)
    }

    /**
     * The empty view is shown only when the VOD list, the channel strip and the featured program
     * list are all missing or empty. A failure in one request therefore does not hide content
     * already loaded by another.
     */
    private fun showEmpty(message: String) {
        if (adapter == null || adapter.itemCount <= 0) {
            if (channelAdapter == null || channelAdapter!!.itemCount <= 0) {
                if (programAdapter == null || programAdapter!!.itemCount <= 0) {
                    emptyLoadLayout!!.showEmpty(R.drawable.ic_no_data, message)
                }
            }
        }
    }

    /**
     * Fast repeated taps are ignored. The selected id is then looked up in the strip's data and
     * the first match opens the channel detail page.
     */
    private fun openChannelDetail() {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (channelAdapter == null) {
            return
        }
        val channelId = channelAdapter!!.getSelectedId()
        if (!TextUtils.isEmpty(channelId)) {
            for (news in channelAdapter!!.data) {
                if (TextUtils.equals(news.id, channelId)) {
                    RFTFragment.skipChannelDetail(news, type)
                    break
                }
            }
        }
    }

    // 找出当前节目，并在下一个节目开始时再次刷新
    private fun scheduleEpgRefresh() {
        // The scan stops at the first program that starts in the future, or at the first one still
        // running. Example: with slots 8:00–9:00, 9:00–10:00 and 10:00–11:00 at 9:30, slot 0 has
        // ended, slot 1 becomes current and slot 2 is next, so the delay is 30 minutes (1,800,000
        // ms). Before 8:00 only the next index 0 is set. After 11:00 both indexes stay −1, and
        // nothing is updated or scheduled.
        val epgSize = epgList.size
        val c = System.currentTimeMillis()
        var indexCurrent = -1
        var indexNext = -1
        var i = 0
        while (true) {
            if (i >= epgSize) break
            if (epgList[i].startTime > c) {
                indexNext = i
                break
            }

            if (epgList[i].endTime >= c) {
                indexCurrent = i
                indexNext = i + 1
                break
            }
            i++
        }
        if (indexCurrent > -1) {
            updateCurrentProgram(epgList[indexCurrent])
        }
        // No next program today means no timer, so automatic refreshing stops until a new EPG is
        // loaded.
        if (indexNext >= epgList.size || indexNext < 0) {
            return
        }
        val bean = epgList[indexNext] ?: return
        var delay = bean.startTime - c
        // When the current slot's successor starts no later than now, as with overlapping slots,
        // the remaining programs are searched for the first future start. If none is found, no
        // refresh is scheduled.
        if (delay <= 0) {
            for (idx in indexNext until epgList.size) {
                delay = epgList[idx].startTime - c
                if (delay > 0) {
                    scheduleRefreshTask(delay)
                    break
                }
            }
        } else {
            scheduleRefreshTask(delay)
        }
    }

    /**
     * A Timer runs its task on a background thread, so the task moves to the UI thread before
     * touching views. Any earlier timer and task are cancelled first, so only one refresh is ever
     * pending.
     */
    private fun scheduleRefreshTask(delay: Long) {
        if (timer != null) {
            timer!!.cancel()
            if (refreshTask != null) {
                refreshTask!!.cancel()
            }
        }
        timer = Timer()
        refreshTask = object : TimerTask() {
            override fun run() {
                activity!!.runOnUiThread {
                    refreshProgramStatus()
                }
            }
        }
        timer!!.schedule(refreshTask, delay)
    }

    /**
     * Holds the pending refresh so that scheduleRefreshTask and onDestroy can cancel it.
     */
    @JvmField
    var refreshTask: TimerTask? = object : TimerTask() {
        override fun run() {
            activity!!.runOnUiThread(Runnable {
                if (isResumed&&isVisible&&userVisibleHint&&player!=null&&player!!.currentState==GSYVideoView.CURRENT_STATE_PAUSE){
                    return@Runnable
                }
                refreshProgramStatus()
            })
        }
    }


    /**
     * Reports the end of viewing for the injected channel. Nothing is reported when no channel was
     * injected.
     */
    private fun reportPlayStop() {
        //停止播放计算时长
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channel!!.name)
        }
    }

    /**
     * Records the resume time and reports the start of viewing. Like reportPlayStop, it does
     * nothing without an injected channel.
     */
    private fun reportPlayStart() {
        if (channel != null) {
            resumeTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channel!!.name)
        }
    }


    /**
     * Timer callback. Scanning again updates the program now on air and arms the timer for the
     * next one, which keeps the chain going.
     */
    private fun refreshProgramStatus() {
        scheduleEpgRefresh()
    }

    /**
     * Phones always load page 1 and replace the featured list, while tablets page through it using
     * the base pageNum. The result goes to handleChoiceListResult.
     */
    fun requestChoiceList() {
        val params = ChoiceListParams()
        if (tabletMode) {
            params.pageNum = pageNum
        } else {
            params.pageNum = 1
        }
        params.pageSize = pageSize
        params.type = type
        if (!TenantUtils.isChannelFilterDisabled()) {
            params.channelId = channelId
        }
        presenter!!.requestVodNoCategoryList(params)
    }

    /**
     * Same value as tabletMode, exposed as a property.
     */
    val isTabletLayout: Boolean
        get() = tabletMode

    /**
     * Builds a fresh XYTVPlayer inside the item view at this position in the carousel. The channel
     * is taken from the strip adapter at the same index, which holds only because both lists are
     * filled from the same liveList. Without an EPG program the channel stream is set up directly
     * through setupPlayer; with one, LivePlayHelper applies the program and autostarts only when
     * the fragment is resumed and visible.
     */
    fun playChannelVideo(view: RecyclerView, position: Int, programBean: EPGBean?) {
        val llm = view.layoutManager as LinearLayoutManager?
        if (context == null || llm == null) {
            return
        }
        val child = llm.findViewByPosition(position) ?: return
        val container = child.findViewById<ViewGroup>(R.id.video_player_container)
        // The previous player is released but not detached here. onPageSelected is what clears the
        // containers.
        if (player != null) {
            player!!.release()
        }
        player = XYTVPlayer(context)
        player!!.setNotify(type == 2)
        player!!.setVideoAllCallBack(AutoCompleteCallback())
        player!!.fullscreenButton.setOnClickListener(FullscreenClickListener())
        player!!.isAutoFullWithSize = true
        player!!.setShowPauseCover(true)
        //音频焦点冲突时是否释放
        player!!.setReleaseWhenLossAudio(true)
        player!!.setShowFullAnimation(false)//关闭全屏动画
        //是否可以滑动界面改变进度，声音等
        player!!.setIsTouchWiget(false)
        player!!.isThumbPlay = true
        player!!.backButton.visibility = View.INVISIBLE

        container.addView(player)
        liveBean = channelAdapter!!.getItem(position)
        player!!.setShowSmall(tabletMode && type == 1)
        player!!.getmIvShowSmall().setOnClickListener(FloatWindowClickListener())
        if (programBean == null) {
            setupPlayer(player!!, liveBean!!.getIsBroadcastImg(), liveBean!!.coverImg, liveBean!!.url)
        } else {
            LivePlayHelper.applyLive(type, true, player!!, liveBean!!, programBean, false, isResumed && userVisibleHint)
        }
    }

    /**
     * Restarts statistics. If this fragment's audio player is the current floating player, the
     * float window is closed because the user is back on this screen.
     */
    override fun onResume() {
        super.onResume()
        reportPlayStart()
        if (audioPlayer != null && AudioPlayerManager.instance().getFloatPlayer() === audioPlayer) {
            (context as BaseActivity<*>).closeFloatWindow()
        }
        // Resumes only playback that onPause saw running. For type 2, or whenever AccountUtils.isShowing() returns
        // false, the flag is cleared and play is pressed if the player is not already playing.
        if (player != null && pausedWhilePlaying) {
            if (!AccountUtils.isShowing() || type == 2) {
                pausedWhilePlaying = false
                if (player!!.currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                    player!!.setPlayTag(getVideoPlayerTag())
                    player!!.startButton.performClick()
                }
            }
            if (type == 2) {
                player!!.getmCoverImage().visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decides whether playback counts as running. While the floating window shows the same
     * channel, the global GSYVideoManager state also counts. Type 1 pauses immediately. Other
     * types wait 600 ms, and only pause if the app has really gone to the background and the
     * player is still playing.
     */
    override fun onPause() {
        super.onPause()
        reportPlayStop()
        if (player != null) {
            var onPlaying = player!!.isInPlayingState && player!!.currentState != GSYVideoView.CURRENT_STATE_PAUSE
            if (AccountUtils.isShowing()) {
                if (liveBean != null && CoreApplication.instance().rtfLiveBean != null && TextUtils.equals(liveBean!!.id, CoreApplication.instance().rtfLiveBean.id)) {
                    onPlaying = onPlaying || GSYVideoManager.instance().isPlaying
                }
            }
            if (onPlaying) {
                pausedWhilePlaying = true
            }
            if (type == 1) {
                player!!.onVideoPause()
            } else {
                player!!.postDelayed(object : Runnable {
                    override fun run() {
                        if (sdkHelper!!.isInBackground() && player!!.isInPlayingState && player!!.currentState != GSYVideoView.CURRENT_STATE_PAUSE) {
                            player!!.onVideoPause()
                            // On tablets with type 2, playback moves to a ListAudioPlayer shown in
                            // the top activity's float window, so audio keeps going in the
                            // background.
                            if (tabletMode && type == 2) {
                                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                                if (activity is BaseActivity<*>) {
                                    val url = player!!.playUrl
                                    if (audioPlayer == null) {
                                        audioPlayer = ListAudioPlayer(activity)
                                    }
                                    if (isTabletLayout) {
                                        // Builds one content-type-5 item per channel. Only the
                                        // selected channel carries the cover and the stream url,
                                        // and position points at it. With channels A, B and C and
                                        // B selected, position is 1.
                                        var position = 0
                                        val items = ArrayList<NewsItemBean>()
                                        val liveChannelHashMap = HashMap<String, RTFLiveBean>()
                                        for (tvChannel in channelAdapter!!.data) {
                                            val newsItemBean = NewsItemBean()
                                            newsItemBean.setContentType(5)
                                            val articleBean = NewsArticleBean()
                                            if (TextUtils.equals(tvChannel.id, channelAdapter!!.getSelectedId())) {
                                                position = channelAdapter!!.getItemPosition(tvChannel)
                                                articleBean.setMCoverImg_s(player!!.getmCoverOriginUrl())
                                                articleBean.setMoVideoPath(url)
                                            }
                                            newsItemBean.setArticleBean(articleBean)
                                            newsItemBean.setChannelId(tvChannel.id)
                                            items.add(newsItemBean)
                                            liveChannelHashMap[tvChannel.id] = tvChannel
                                        }
                                        audioPlayer!!.setLiveChannelHashMap(liveChannelHashMap)
                                        audioPlayer!!.setUp(items, true, position)
                                        audioPlayer!!.setMediaType(MediaType.rftMedia, channelId)
                                    } else {
                                        val newsItemBean = NewsItemBean()
                                        newsItemBean.setContentType(5)
                                        val articleBean = NewsArticleBean()
                                        articleBean.setMCoverImg_s(player!!.getmCoverOriginUrl())
                                        articleBean.setMoVideoPath(url)
                                        newsItemBean.setArticleBean(articleBean)
                                        val items = ArrayList<NewsItemBean>()
                                        items.add(newsItemBean)
                                        audioPlayer!!.setUp(items, true, 0)
                                        audioPlayer!!.setMediaType(MediaType.audio, channelId)
                                    }
                                    // The audio player is started before it is registered as the
                                    // float player, and the window is shown after a delay.
                                    audioPlayer!!.startButton.performClick()
                                    AudioPlayerManager.instance().setFloatPlayer(audioPlayer)
                                    activity.showFloatWindowDelay()
                                }
                            }
                        }
                    }
                }, 600)
            }
        }
    }

    /**
     * Cancels the type-2 notification, unregisters from EventBus, destroys the presenter, and
     * stops the timer and task so no refresh reaches a dead fragment. Global playback is released
     * only when it is tagged as this instance's.
     */
    override fun onDestroy() {
        if (type == 2) {
            if (player != null) {
                player!!.cancelNotification()
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (refreshTask != null) {
            refreshTask!!.cancel()
            refreshTask = null
        }
        if (AudioPlayerManager.instance().playTag == getVideoPlayerTag()) {
            AudioPlayerManager.releaseAllVideos()
        }
    }

    /**
     * Class name plus identity hash, which marks playback started by this instance in
     * AudioPlayerManager. onDestroy and onRefresh release only playback carrying this tag.
     */
    fun getVideoPlayerTag(): String {
        return javaClass.simpleName + hashCode()
    }

    /**
     * Thin themed dividers with 12 dp side margins, drawn before the first item and after the last
     * one as well.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val builder = HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .drawable(R.color.theme_small_bg_color)
                .marginResId(R.dimen.dimen12)
                .showFirstDivider()
                .showLastDivider()
        return (builder as HorizontalDividerItemDecoration.Builder).build()
    }

    /**
     * The base list always uses OnDemandAdapter, and handleVodProgramList depends on this when it
     * casts the adapter.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *>? {
        return OnDemandAdapter()
    }

    /**
     * Packs the clicked VOD program into the detail bundle. RTFType comes from the program itself,
     * while the detail route is chosen by the fragment's type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val program = adapter.getItem(position) as VodProgramBean?
        val bundle = Bundle()
        bundle.putString("channelId", program!!.channelId)
        bundle.putString("programId", program.programId)
        bundle.putString("PID", program.id)
        bundle.putString("programCover", program.coverImg)
        bundle.putInt("RTFType", program.type)
        bundle.putString("programName", program.title)
        bundle.putString("share_url",program.shareUrl)
        bundle.putString("roomId",program.roomId)
        bundle.putInt("chatRoomType",program.chatRoomType)
        bundle.putInt("chatType",program.chatType)
        bundle.putString("roomId", program.roomId)
        bundle.putParcelable("RTFFrom", program)
        NavigationHelper.startActivity(TenantUtils.getVodDetailPath(type), bundle)
    }

    /**
     * A program with isLiving equal to 1 opens the live detail page. Any other value opens the VOD
     * detail page with the program's own id as programId.
     */
    fun onProgramClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val program = programAdapter!!.getItem(position)
        if (1 == program.isLiving) {
            val intent = Bundle()
            intent.putString("channelId", program.channelId)
            intent.putString("roomId", program.roomId)
            intent.putInt("chatRoomType", program.chatRoomType)
            intent.putInt("chatType", program.chatType)
            intent.putInt("RTFType", type)
            NavigationHelper.startActivity("/rft/RftLiveDetailActivity", intent)
        } else {
            val bundle = Bundle()
            bundle.putString("channelId", program.channelId)
            bundle.putString("programId", program.id)
            bundle.putString("programCover", program.cover)
            bundle.putInt("RTFType", type)
            bundle.putString("programName", program.programName)
            bundle.putString("share_url",program.shareUrl)
            bundle.putString("roomId",program.roomId)
            bundle.putInt("chatRoomType",program.chatRoomType)
            bundle.putInt("chatType",program.chatType)
            NavigationHelper.startActivity(TenantUtils.getVodDetailPath(type), bundle)
        }
    }

    /**
     * The arguments must be present, because type is read from them before ARouter injection. The
     * loading view stays until a result handler calls showContent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        type = arguments!!.getInt("type")
        emptyLoadLayout!!.showLoading()
        ARouter.getInstance().inject(this)
    }

    /**
     * Both the current program name and the guide label open the selected channel's detail. On
     * tablets the "more" link is hidden, because the featured list pages itself there.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        if (channel != null && channel!!.contentType == 1) {
            refreshLayout.setEnableRefresh(false)
        }
        viewBinding.tvCurrentProgramName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openChannelDetail()
            }

        })
        viewBinding.tvProgramGuides.setOnClickListener { openChannelDetail() }

        if (tabletMode) {
            viewBinding.tvFeaturedProgramsMore.visibility = View.GONE
        }
        viewBinding.tvFeaturedProgramsMore.setOnClickListener { v -> openMoreVod(v) }
    }

    /**
     * Loading more pages only the on-demand area. The live channel list is not reloaded.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(refreshLayout)
        requestVodPrograms()
    }

    /**
     * Stops shared playback only when this instance owns it, and then reloads both the channels
     * and the on-demand content.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(refreshLayout)
        val manager = AudioPlayerManager.instance()
        if (manager.isPlaying && manager.playTag == getVideoPlayerTag()) {
            AudioPlayerManager.releaseAllVideos()
        }
        requestLiveList()
        requestVodPrograms()
    }

    /**
     * First visible load. The live list is requested first so the presenter exists before
     * requestVodPrograms.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        requestLiveList()
        requestVodPrograms()
    }

    /**
     * Creates the featured adapter on first data. Phones that are not in grid style get a
     * horizontal list, and the rest get a two-column grid. A decoration is added only when none
     * exists, which keeps repeated calls from stacking spacing.
     */
    override fun handleChoiceListResult(result: ChoiceListResult?) {
        emptyLoadLayout!!.showContent()
        val data = result!!.list
        if (data != null && data.size > 0) {
            viewBinding.rlFeaturedPrograms.visibility = View.VISIBLE
            if (programAdapter == null) {
                programAdapter = EEDSProgramListAdapter()
                programAdapter!!.setOnItemClickListener { adapter, view, position -> onProgramClick(adapter, view, position) }
                viewBinding.programRecyclerview.adapter = programAdapter

                if (!tabletMode && !TenantUtils.isGridStyle()) {
                    viewBinding.programRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    if (viewBinding.programRecyclerview.itemDecorationCount == 0) {
                        viewBinding.programRecyclerview.addItemDecoration(FeaturedProgramsDecoration(context))
                    }
                } else {
                    viewBinding.programRecyclerview.layoutManager = GridLayoutManager(context, 2)
                    if (viewBinding.programRecyclerview.itemDecorationCount == 0) {
                        viewBinding.programRecyclerview.addItemDecoration(GridItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(5f), com.blankj.utilcode.util.SizeUtils.dp2px(12f)))
                    }
                }
            }
            if (tabletMode) {
                // Example on tablets: a refresh or page 1 replaces the list and re-enables loading
                // more, while page 2 appends to it.
                if (isRefresh || pageNum == 1) {
                    programAdapter!!.setList(result.list)
                    refreshLayout.setNoMoreData(false)
                } else {
                    programAdapter!!.addData(result.list)
                }
            } else {
                programAdapter!!.setList(result.list)
            }
        } else {
            // An empty page during tablet load-more only marks the end of the data and keeps the
            // existing items. Otherwise the section is cleared and hidden.
            if (tabletMode && !isRefresh) {
                refreshLayout.setNoMoreData(true)
                return
            } else {
                if (programAdapter != null) {
                    programAdapter!!.setList(null)
                }
                viewBinding.rlFeaturedPrograms.visibility = View.GONE
                showEmpty(getString(R.string.error_nodata))
            }
        }
        finishRefreshLayout()
    }

    /**
     * Clears the old guide first, so a failed status leaves epgList empty and no timer is armed.
     * Only a status of 200 fills the list and starts scheduling.
     */
    override fun handleEPGResult(result: EPGResult?) {
        epgList.clear()
        refreshLayout.finishRefresh()
        if (result!!.status == 200) {
            epgList.addAll(result.list)
            val viewPager = viewBinding.carousel.findViewById<ViewPager2>(R.id.viewPager2_carousel)
            var bean: RTFLiveBean? = null
            if (viewPager != null) {
                val currentIndex = viewPager.currentItem
                // The channel at the carousel's current index is used, relying on the strip and
                // the carousel sharing the same order.
                bean = channelAdapter!!.getItem(currentIndex)
            }
            // A channel with recordings but no guide gets 24 synthetic hourly slots for the
            // result's date. Slot 5, for example, runs from 05:00:00 to 05:59:59, and its id is
            // its start time in milliseconds.
            if (epgList.isEmpty()) {
                // 针对存在回放，但是没有EPG课表的情况，进行单独处理
                if (bean != null && bean.isOpenRecord) {
                    epgList = ArrayList()
                    val calendar = Calendar.getInstance()
                    calendar.time = TimeUtils.parseDate(result.dateTime, "yyyy-MM-dd")
                    for (i in 0..23) {
                        calendar[Calendar.HOUR_OF_DAY] = i
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        val startTime = calendar.timeInMillis
                        val epgBean = EPGBean()
                        epgBean.id = startTime.toString()
                        epgBean.title = context!!.getString(R.string.highlight)
                        epgBean.channelId = bean.id
                        epgBean.startTime = startTime
                        epgBean.setIsBroadcastImg(bean.getIsBroadcastImg())
                        calendar[Calendar.MINUTE] = 59
                        calendar[Calendar.SECOND] = 59
                        epgBean.endTime = calendar.timeInMillis
                        epgList.add(epgBean)
                    }
                }
            }
            scheduleEpgRefresh()
        }
    }

    /**
     * Any error ends the refresh and may show the empty view. The player is released only when the
     * failed call was the live-list request.
     */
    override fun handleError(isSocketError: Boolean, apiKey: String?, status: Int, errorMessage: String?) {
        refreshLayout.finishRefresh()
        showEmpty(getString(R.string.error_nodata))
        if (RequestRTFLiveListLogic::class.java.name.equals(apiKey, ignoreCase = true)) {
            if (player != null) {
                player!!.release()
            }
        }
    }

    /**
     * An empty live list hides the channel area and the carousel and stops there, so no EPG or
     * program request is made.
     */
    override fun handleLiveListResult(result: LiveListResult?) {
        refreshLayout.finishRefresh()
        emptyLoadLayout!!.showContent()
        val liveList = result!!.list
        val channelIds = ArrayList<String>()
        if (liveList == null || liveList.isEmpty()) {
            if (channelAdapter != null) {
                channelAdapter!!.setList(null)
            }
            viewBinding.rlChannelContainer.visibility = View.GONE
            viewBinding.carousel.visibility = View.GONE
            showEmpty(getString(R.string.error_nodata))
            return
        }
        // 轮播图
        setupCarousel(liveList)
        // Joins the channel ids with commas, so ids a, b and c become "a,b,c".
        val sb = StringBuilder()
        for (bean in liveList) {
            channelIds.add(bean.id)
            sb.append(bean.id)
                    .append(",")
        }
        val ids = if (sb.length > 0) sb.substring(0, sb.length - 1) else ""
        // 节目列表
        if (!TextUtils.isEmpty(ids)) {
            val params = NewsLiveProgramParams()
            params.channelIds = ids
            if (presenter != null) {
                //根据直播频道ID获取当前节目单
                presenter!!.requestLiveProgram(params)
            }
        }
        viewBinding.rlChannelContainer.visibility = View.VISIBLE
        // The strip adapter and its layout are created only once. Later loads just replace its
        // data.
        if (channelAdapter == null) {
            channelAdapter = EEDSChannelListAdapter()
            channelAdapter!!.setOnItemClickListener { adapter, view, position -> onChannelClick(adapter, view, position) }
            if (!TenantUtils.isGridStyle()) {
                snapHelper = LinearSnapHelper()
                snapHelper!!.attachToRecyclerView(viewBinding.channelRecyclerview)
                viewBinding.channelRecyclerview.layoutManager = CenterLayoutManger(context, LinearLayoutManager.HORIZONTAL, false)
            }
            viewBinding.channelRecyclerview.adapter = channelAdapter
        }
        channelAdapter!!.setList(liveList)
        // Restores the stored channel when it is still in the list and moves the carousel to it.
        // Otherwise the first channel is selected. In either case the first playback can also
        // start through the EPG, when updateCurrentProgram finds no player.
        val cId = LocalDataManager(context).getLastChannelId()
        if (!TextUtils.isEmpty(cId) && channelIds.contains(cId)) {
            channelAdapter!!.setSelectedId(cId)
            val viewPager = viewBinding.carousel.findViewById<ViewPager2>(R.id.viewPager2_carousel)
            viewPager?.setCurrentItem(channelIds.indexOf(cId))
        } else {
            channelAdapter!!.setSelectedId(liveList[0].id)
        }
        requestEpg(channelAdapter!!.getSelectedId())
    }

    /**
     * Merges the current program of each channel into channelPrograms. For the selected channel it
     * sets channelId, reloads the featured list and shows the program name when that name is not
     * empty.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
        val responseList = response!!.list
        if (responseList != null && !responseList.isEmpty()) {
            for (res in responseList) {
                channelPrograms[res.channelId] = res
            }
        }
        val item = channelPrograms[channelAdapter!!.getSelectedId()]
        if (item != null) {
            channelId = item.channelId
            requestChoiceList()
        }
        if (item != null && !TextUtils.isEmpty(item.liveProgramName)) {
            viewBinding.tvCurrentProgramName.text = item.liveProgramName
        }
    }

    /**
     * A refresh replaces the list and a load-more appends to it. An empty load-more leaves the
     * list as it is, while an empty refresh clears it and may show the empty view.
     */
    override fun handleVodProgramList(result: VodProgramListResult?) {
        finishRefreshLayout()
        emptyLoadLayout!!.showContent()
        val list = result!!.list
        if (list != null && list.size > 0) {
            if (isRefresh) {
                (adapter as OnDemandAdapter).setList(list)
            } else {
                (adapter as OnDemandAdapter).addData(list)
            }
        } else if (isRefresh) {
            (adapter as OnDemandAdapter).setList(ArrayList())
            showEmpty(getString(R.string.error_nodata))
        }
    }

    /**
     * 更新当前播放器课表
     * @param program
     */
    fun updateCurrentProgram(program: EPGBean) {
        // With a player that is not playing, the method returns before changing the title. A
        // playing player gets the program applied without restarting it. With no player at all,
        // playback is scheduled for this program on the current page.
        if (channelAdapter == null) {
            return
        }
        val viewPager = viewBinding.carousel.findViewById<ViewPager2>(R.id.viewPager2_carousel)
        if (viewPager != null) {
            val currentIndex = viewPager.currentItem
            val bean = channelAdapter!!.getItem(currentIndex)


            if (player != null) {
                if (!player!!.isInPlayingState) {
                    return
                }
                LivePlayHelper.applyLiveNoPlay(type, true, player!!, bean, program, false)
            } else {
                schedulePlay(carouselRecycler!!, currentIndex, program)
            }

            if (!program.isShield && !bean.isOpenRecord) {
                viewBinding.tvCurrentProgramName.text = program.title
            } else {
                viewBinding.tvCurrentProgramName.text = program.title
            }
        }

    }

    /**
     * Leaving a fullscreen window consumes the back press. Otherwise the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        return if (AudioPlayerManager.backFromWindowFull(context)) {
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The app-state monitor is obtained before any pause can happen, because the delayed check in
     * onPause dereferences it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdkHelper = AppStateMonitor.getInstance(BaseApplication.instance())
    }

    /**
     * Scrolls to the top and refreshes only when this fragment is visible and, if it has a parent
     * fragment, that parent is visible too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun refreshEvent(event: RefreshEvent?) {
        if (isVisible && userVisibleHint) {
            val parent = parentFragment
            if (parent != null && parent.userVisibleHint) {
                recyclerView.scrollToPosition(0)
                refreshLayout.autoRefresh(100)
            } else if (parent == null) {
                recyclerView.scrollToPosition(0)
                refreshLayout.autoRefresh(100)
            }
        }
    }

    /**
     * Returns true. onDestroy unregisters from EventBus when registration happened.
     */
    override fun isEventBus(): Boolean {
        return true
    }


    /**
     * Replaces the presenter used by every request method.
     */
    override fun setPresenter(presenter: RtfListWrapper.Presenter) {
        this.presenter = presenter

    }
}
