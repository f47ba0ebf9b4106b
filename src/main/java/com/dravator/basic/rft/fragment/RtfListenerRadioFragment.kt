/*
 * A fragment that shows a horizontal list of radio channels above a tabbed pager, with one shared
 * radio player. Channel data comes from RtfListPresenter on lazy resume or pull-to-refresh and
 * arrives in handleLiveListResult, which fills the list and starts a channel. Every later choice
 * (a list tap, the all-channels dialog or the player's own callback) goes through playChannel,
 * which keeps the list selection, the page adapter and the player in step. Lifecycle callbacks
 * pause and resume the player and report channel enter and leave, and EventBus events switch
 * programmes or share the selected channel.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.widget.media.XYRadioPlayer
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.model.events.ChangeProgramEvent
import com.dravator.basic.dao.model.events.RFTShareEvent
import com.dravator.basic.dao.model.events.RftStartTimeEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.ListenerRadioPageAdapter
import com.dravator.basic.rft.adapter.RtfRadioChannelListAdapter
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.base.AppStateMonitor
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import account.AccountUtils
import player.AudioPlayerManager as VideoPlayerManager
import app.live.LivePlayHelper
import app.filepicker.PageInfoUtils
import app.filepicker.ShareManager2
import app.filepicker.StatusBarUtils

// region 类的描述
/**
 * <p>
 * 功能描述：广播电台频道列表及播放
 * </p>
 */
// endregion
@Route(path = "/rft/rftListenerRadioFragment")
class RtfListenerRadioFragment : BaseRecyclerViewFragment<FragmentRftListenerRadioBinding>(),
    RtfListWrapper.View {

    /**
     * Created lazily by requestLiveList or assigned through setPresenter; onDestroy destroys it
     * and sets it back to null.
     */
    private var presenter: RtfListWrapper.Presenter? = null

    /**
     * Request type sent in LiveListParams; a value of 2 also selects other report data types and
     * shows the player cover on resume.
     */
    @JvmField
    @Autowired
    var type = 0

    /**
     * Channel to prefer when the list loads, matched by id against the returned items, and the
     * name reported on enter and leave; when it is null the first item is played.
     */
    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null
    /**
     * Written only by reportChannelEnter, and only when a channel is set.
     */
    private var startTimeMillis: Long = 0

    private var pageAdapter: ListenerRadioPageAdapter? = null

    private var screenHelper: AppStateMonitor? = null
    /**
     * The same view as the binding's player, copied here in initWidget; the !! uses below assume
     * initWidget has already run.
     */
    private var audioPlayer: XYRadioPlayer? = null
    /**
     * Set when the player was in state 2 as it was paused in the background, and cleared in
     * onResume once playback is resumed.
     */
    private var wasPlayingBeforePause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenHelper = AppStateMonitor
            .getInstance(BaseApplication.instance())
    }

    override fun initBundle(args: Bundle?) {
        super.initBundle(args)
        if (args != null) {
            // Fills channel early from the arguments; the injection in initData sets it again only
            // when the argument is present.
            channel = args.getParcelable("channel")
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {
        return RtfRadioChannelListAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Throws if the fragment has no arguments; a missing "type" key reads as 0.
        type = arguments!!.getInt("type")
        emptyLoadLayout.showLoading()
        ARouter.getInstance().inject(this)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        VideoPlayerManager.resetPlayback()

        // 主题色
        val themeColorInt = AppThemeInstance.getInstance().themeColor2
        pageAdapter = ListenerRadioPageAdapter(this)
        viewBinding.run {
            // Pager state is not saved, so pages are rebuilt instead of restored, and up to three
            // pages on each side of the current one stay attached.
            viewPager.isSaveEnabled = false
            viewPager.adapter = pageAdapter
            viewPager.offscreenPageLimit = 3
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each time the third page (index 2) is selected, RftStartTimeEvent(true) is
                    // posted to EventBus.
                    if (position == 2) {
                        EventBus.getDefault().post(RftStartTimeEvent(true))
                    }
                }
            })

            tlTabs.setTabTextColors(
                ContextCompat.getColor(context!!, R.color.black), themeColorInt
            )
            tlTabs.setSelectedTabIndicatorColor(themeColorInt)
            // Custom and partner tenants hide the tab strip, but the mediator is still attached
            // and takes its titles from a different string array. In both branches the pager
            // position indexes the array, so the array needs at least as many entries as the pager
            // has pages.
            if (TenantUtils.isCustomTenant() || TenantUtils.isPartnerTenant()) {
                tlTabs.visibility = View.GONE
                TabLayoutMediator(
                    tlTabs, viewPager
                ) { tab, position ->
                    altSetTabText(tab, position)
                }.attach()
            } else {
                tlTabs.visibility = View.VISIBLE
                TabLayoutMediator(
                    tlTabs, viewPager
                ) { tab, position ->
                    rtfSetTabText(tab, position)
                }.attach()
            }
            ivAllChannel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ignores taps that ClickUtils reports as coming too fast after the previous
                    // one.
                    if (ClickUtils.isFastClick()) {
                        return
                    }

                    val location = IntArray(2)
                    llChannelContainer.getLocationOnScreen(location)
                    val y = location[1]
                    // The dialog's offset is the channel container's screen y minus the status bar
                    // height. For example, a container at 300 px with a 60 px bar gives 240. The
                    // dialog also receives the adapter's current selection and channel list, and
                    // the list is cast to ArrayList.
                    val dialog = RtfAllChannelDialogFragment
                        .newInstance(
                            y - StatusBarUtils.getStatusBarHeight(context),
                            (adapter as RtfRadioChannelListAdapter).getSelectedChannel(),
                            adapter.data as ArrayList<RTFLiveBean>
                        )
                    dialog.setOnChannelSelectListener { onChannelSelected(it) }
                    dialog.show(childFragmentManager, javaClass.simpleName)
                }
            })
            ivShare.setOnClickListener {
                onShareClick(it)
            }
            // Inside run, the bare name audioPlayer resolves to the binding's view, so the
            // qualified receiver is needed to store it in the fragment's field.
            this@RtfListenerRadioFragment.audioPlayer = audioPlayer
            // The player reports an index back; playChannelAt ignores indices outside the list.
            audioPlayer.setRadioPlayListener { playChannelAt(it) }
        }
    }

    // 全部频道弹窗中选中频道
    private fun onChannelSelected(bean: RTFLiveBean) {
        // A linkType of 1 opens the channel's otherUrl as a web page through the "/main/url" route
        // and leaves the selection and playback unchanged; any other type scrolls the list to the
        // channel and plays it.
        if (bean.linkType == 1) {
            ARouter.getInstance().build(
                "/main/url"
            ).withParcelable(
                "web_bean", WebBean(4, bean.title, bean.otherUrl)
            )
                .withBoolean("getHtmlTitle", true).navigation()
        } else {
            recyclerView.scrollToPosition(adapter.getItemPosition(bean))
            playChannel(bean)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        super.onItemClick(adapter, view, position)
        val bean = adapter.getItem(position) as RTFLiveBean
        // Tapping the channel that is already selected does nothing, so playback is not restarted.
        if (!TextUtils.equals(
                bean.id, (adapter as RtfRadioChannelListAdapter).getSelectedChannel().id
            )
        ) {
            if (bean.linkType == 1) {
                ARouter.getInstance().build(
                    "/main/url"
                ).withParcelable(
                    "web_bean", WebBean(4, bean.title, bean.otherUrl)
                )
                    .withBoolean("getHtmlTitle", true).navigation()

            } else {
                playChannel(bean)
            }
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Both lazy resume and pull-to-refresh reload the whole list and, on success, restart
        // playback of the preferred channel.
        requestLiveList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestLiveList()
    }

    override fun handleChoiceListResult(choiceListResult: ChoiceListResult) {

    }

    /**
     * Example: five channels come back and channel matches the id of the fourth (index 3). That
     * item is played, and the list scrolls to index 2 so that one earlier item stays in view. If
     * several ids match, the last match wins. With no match or no channel, index 0 is played and
     * the list scrolls to 0.
     */
    override fun handleLiveListResult(liveListResult: LiveListResult) {
        refreshLayout.finishRefresh()
        emptyLoadLayout.showContent()
        val caroList = liveListResult.getList()
        if (caroList != null && caroList.isNotEmpty()) {
            adapter!!.setList(caroList)
            var index = 0
            // 优先播放传入的频道，否则播放第一个
            var needPlayBean = caroList[index]
            channel?.let {
                val channelId = it.getId()
                caroList.forEachIndexed { index2, bean ->
                    if (TextUtils.equals(bean.id, channelId)) {
                        needPlayBean = caroList[index2]
                        index = index2
                    }
                }
            }
            playChannel(needPlayBean)
            recyclerView.scrollToPosition(if (index > 0) index - 1 else index)
        } else {
            // A null or empty result clears the list so that showEmpty below can show the empty
            // state.
            adapter!!.setList(null)
        }
        // Runs on every result but shows the empty view only when the adapter has no items, so a
        // filled list keeps its content.
        showEmpty(resources.getString(R.string.error_no_live_data))
    }

    private fun requestLiveList() {
        if (presenter == null) {
            presenter = RtfListPresenter(context, this)
        }
        val params = LiveListParams()
        params.type = type
        presenter!!.requestLiveList(params)
    }

    private fun rtfSetTabText(tab: TabLayout.Tab, position: Int) {
        tab.text = context!!.resources.getStringArray(R.array.rtf_radio_channels)[position]
    }
    private fun altSetTabText(tab: TabLayout.Tab, position: Int) {
        tab.text = context!!.resources.getStringArray(R.array.ayw_rtf_radio_channels)[position]
    }

    /**
     * Guards against both an empty list and an out-of-range index, so a bad index from the player
     * is ignored.
     */
    private fun playChannelAt(index: Int) {
        val dataList = adapter!!.data
        if (dataList != null && dataList.isNotEmpty()) {
            if (index >= 0 && index < dataList.size) {
                val model = dataList[index] as RTFLiveBean
                playChannel(model)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The player manager gets the first chance at the back press; if it returns true, the
        // press is consumed and the base handling is skipped.
        if (VideoPlayerManager.handleBackPressed(context)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        reportChannelLeave()
        // The pause check runs 600 ms after onPause and pauses only if AppStateMonitor reports the
        // app in the background at that moment; otherwise playback continues.
        audioPlayer!!.postDelayed({ pausePlayerIfPlaying() }, 600)
    }

    override fun onResume() {
        super.onResume()
        reportChannelEnter()
        // Playback resumes only when the flag is set and AccountUtils.isShowing() is false;
        // otherwise the flag stays set so that a later resume tries again. With type 2, the cover
        // image is made visible whenever the flag was set.
        if (wasPlayingBeforePause) {
            if (!AccountUtils.isShowing()) {
                wasPlayingBeforePause = false
                audioPlayer!!.onVideoResume()
            }
            if (type == 2) {
                audioPlayer!!.getmCoverImage().visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // The player is released before the base destroy. The presenter is destroyed afterwards
        // and dropped, so a later requestLiveList would create a new one.
        audioPlayer?.release()
        super.onDestroy()

        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onStart() {
        super.onStart()
        pageAdapter?.let {
            // Only the current page is refreshed on each start.
            val currentIndex = viewBinding.viewPager.currentItem
            it.notifyItemChanged(currentIndex)
        }
    }

    // 点击封面不做处理
    private fun onThumbClick(v: View?) {
    }

    private fun onFullscreenClick(v: View) {
        audioPlayer!!.startWindowFullscreen(context, false, true)
    }

    private fun onPlayerTouch(v: View, event: MotionEvent): Boolean {
        // Touches on the thumbnail are forwarded to the player's surface container and always
        // reported as consumed.
        audioPlayer!!.surfaceContainer.dispatchTouchEvent(event)
        return true
    }

    private fun onShareClick(v: View) {
        share()
    }

    override fun handleError(
        isDataEmpty: Boolean, requestName: String, errorCode: Int, errorInfo: String
    ) {
        refreshLayout.finishRefresh()
        showEmpty(getString(R.string.error_nodata))
        // Only a failure of the live-list request, matched by class name ignoring case, releases
        // the player; any other failure only ends the refresh and may show the empty view.
        if (RequestRTFLiveListLogic::class.java.name.equals(requestName, ignoreCase = true)) {
            audioPlayer?.release()
        }
    }

    private fun showEmpty(errorStr: String) {
        if (adapter == null || adapter!!.itemCount <= 0) {
            emptyLoadLayout.showEmpty(
                R.drawable.ic_no_data, errorStr
            )
        }
    }

    // 暂停
    private fun pausePlayerIfPlaying() {
        // Runs from the delayed post in onPause; if the app is not in the background, nothing
        // happens.
        if (screenHelper!!.isInBackground()) {
            if (audioPlayer!!.currentState == 2) {
                wasPlayingBeforePause = true
            }
            audioPlayer!!.onVideoPause()
        }
    }

    private fun reportChannelLeave() {
        channel?.let {
            val channelName: String = it.name
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channelName)
        }
    }

    private fun reportChannelEnter() {
        channel?.let {
            startTimeMillis = System.currentTimeMillis()
            val channelName: String = it.name
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channelName)
        }
    }

    override fun setPresenter(presenter: RtfListWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * The adapter selection set here is what share, onItemClick and the ChangeProgramEvent handler
     * later read as the current channel. The pages are then given the new channel and redrawn, the
     * player is rebuilt for its url, and a live play is reported.
     */
    private fun playChannel(rftLiveBean: RTFLiveBean) {
        (adapter as RtfRadioChannelListAdapter).setSelectedChannel(rftLiveBean)
        pageAdapter!!.updateChannel(rftLiveBean)
        pageAdapter!!.notifyDataSetChanged()
        setupPlayer(rftLiveBean)
        reportPlayEvent(false, rftLiveBean, null)
    }

    /**
     * Reconfigures the single shared player for a live stream. It uses audio mode when
     * getIsBroadcastImg() is 0, resets the state and sets up lazily with the url and channel name.
     * It also attaches the cover, touch and fullscreen handlers and a completion callback that
     * leaves fullscreen and releases all players.
     */
    private fun setupPlayer(rftLiveBean: RTFLiveBean) {
        val url = rftLiveBean.url
        audioPlayer!!.let {
            it.setAudio(rftLiveBean.getIsBroadcastImg() == 0)
            it.resetState()
            it.setUpLazy(url, false, null, null, rftLiveBean.channelName)
            it.loadCoverImage(rftLiveBean.coverImg, R.drawable.vc_default_image_16_9)
            it.setLive(true)
            it.setLiveBean(rftLiveBean)
            it.setThumbPlay(true)

            it.thumbImageViewLayout.run {
                setOnTouchListener { v, event ->
                    onPlayerTouch(
                        v, event
                    )
                }
                setOnClickListener {
                    onThumbClick(it)
                }
            }
            it.setShowSmall(false)
            it.initTitle()
            it.setPlayButtonPosition(1)
            it.backButton.visibility = View.INVISIBLE
            it.titleTextView.visibility = View.VISIBLE
            it.refreshControls()
            it.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    if (audioPlayer!!.isIfCurrentIsFullscreen) {
                        audioPlayer!!.onBackFullscreen()
                    }
                    VideoPlayerManager.releaseAll()
                }
            })
            it.fullscreenButton.setOnClickListener { view ->
                onFullscreenClick(
                    view
                )
            }

            it.isAutoFullWithSize = true
            it.isShowPauseCover = true
            it.isReleaseWhenLossAudio = false
            it.isShowFullAnimation = false
            it.setIsTouchWiget(true)
            //设置一进来就显示可操作的按钮
            it.startButton.performClick()
            //无url
            if (TextUtils.isEmpty(url)) {
                // The player is set up even for an empty url and then released, so a channel
                // without a stream leaves nothing loaded.
                it.release()
            }
        }
    }

    /**
     * Builds one PageInfoBean and passes it to trackPageExit. Programme reports use the EPG bean's
     * playback url with data type 27 or 26, and live reports use the channel with 23 or 22; the
     * higher value is used when type is 2. A null bean for the chosen branch still sends an empty
     * PageInfoBean.
     */
    private fun reportPlayEvent(isEpg: Boolean, liveBean: RTFLiveBean?, eptBean: EPGBean?) {
        val pageInfo = PageInfoBean()
        if (isEpg) {
            if (eptBean != null) {
                pageInfo.id = eptBean.getId()
                pageInfo.title = eptBean.getTitle()
                pageInfo.url = eptBean.getPlayBackUrl()
                pageInfo.createTime = eptBean.getCreatetime()
                pageInfo.dataType = if (type == 2) 27 else 26
            }
        } else {
            if (liveBean != null) {
                pageInfo.id = liveBean.getId()
                pageInfo.title = liveBean.getChannelName()
                pageInfo.url = liveBean.getUrl()
                pageInfo.createTime = liveBean.getCreatetime()
                pageInfo.dataType = if (type == 2) 23 else 22
            }
        }
        PageInfoUtils.trackPageExit(pageInfo)
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Dividers sized by R.dimen.dimen12 and drawn with R.color.trans go before the first item
        // and after the last, as well as between items.
        return VerticalDividerItemDecoration.Builder(context).sizeResId(
            R.dimen.dimen12
        ).drawable(R.color.trans).showFirstDivider().showLastDivider().build()
    }

    /**
     * Handles a programme change only for the currently selected channel; events for other
     * channels, or events when nothing is selected, are dropped. The null check is needed because
     * TextUtils.equals treats two nulls as equal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeProgramEvent) {
        val epgBean = event.epgBean
        val currentChannel = (adapter as RtfRadioChannelListAdapter).getSelectedChannel()
        val isSameChannel = TextUtils.equals(currentChannel?.id, event.belongToChannelId)
        if (!isSameChannel || currentChannel == null) {
            return
        }
        val isTurnLive = event.isLive
        LivePlayHelper.applyLiveNoPlay(
            type, isTurnLive, audioPlayer!!, currentChannel, epgBean, true
        )
        reportPlayEvent(true, currentChannel, epgBean)

    }

    /**
     * 分享
     */
    private fun share() {
        // Shares whatever channel the list adapter currently has selected.
        val shareInfo = ShareInfo.getShareInfo(
            (adapter as RtfRadioChannelListAdapter).getSelectedChannel()
        )
        ShareManager2.getInstance().showShare(activity, shareInfo, false, true)
    }

    /**
     * Lets other components trigger the same share as the share button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RFTShareEvent) {
        share()
    }


}
