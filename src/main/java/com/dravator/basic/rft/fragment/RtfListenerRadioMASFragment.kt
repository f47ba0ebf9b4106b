/*
 * Shows live radio channels as a horizontal list above a shared player view and a tabbed pager,
 * and plays whichever channel is selected. A list request (from lazy resume or pull-to-refresh)
 * goes through the presenter and returns to handleLiveListResult or handleError. The result picks
 * a default channel and passes it to switchChannel, which updates the list selection and the pager
 * pages, starts playback and records page info. The player comes from PlayerManager and is moved
 * into flPlayer. The one-shot ignoreNextPlay flag lets audio that is already playing carry on
 * instead of restarting. initWidget must run before any list result arrives, because switchChannel
 * force-unwraps player and pageAdapter.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.live.LivePlayHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.widget.media.XYRadioPlayer
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic
import com.dravator.basic.dao.model.events.ChangeProgramEvent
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
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioMasBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.AudioPlayerManager
import vf.PlayerManager
import app.filepicker.PageInfoUtils
import app.filepicker.ShareManager2
import app.filepicker.StatusBarUtils

@Route(path = "/rft/rftListenerRadioMASFragment")
class RtfListenerRadioMASFragment : BaseRecyclerViewFragment<FragmentRftListenerRadioMasBinding>(),
    RtfListWrapper.View {
    /**
     * Created on first load by loadLiveList unless setPresenter supplied one first; destroyed and
     * cleared in onDestroy.
     */
    @JvmField
    var presenter: RtfListWrapper.Presenter? = null

    /**
     * Channel requested by the caller, read from the "channel" argument by both initBundle and
     * ARouter injection; it is only a fallback when no list item is selected yet, and it names the
     * channel in the stay statistics.
     */
    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null
    var startTime: Long = 0L
    var pageAdapter: ListenerRadioPageAdapter? = null
    var player: XYRadioPlayer? = null
    /**
     * One-shot flag: the next startLivePlayback call clears it and returns without touching the
     * player, so a stream that is already playing is not restarted.
     */
    var ignoreNextPlay = false

    override fun getRecyclerAdapter(): BaseQuickAdapter<RTFLiveBean, BaseViewHolder> = RtfRadioChannelListAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Transparent 12dp dividers act purely as spacing between the horizontal channel items.
        return (VerticalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen12)
            .colorResId(R.color.trans) as VerticalDividerItemDecoration.Builder).build()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (bundle != null) {
            // Only overwrites channel when arguments exist; a null bundle keeps whatever value is
            // already set.
            channel = bundle.getParcelable<ChannelBean>("channel")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Loading stays visible until handleLiveListResult calls showContent or an error shows the
        // empty view.
        emptyLoadLayout.showLoading()
        // Injection replaces channel only when the arguments hold a non-null "channel", so a value
        // from initBundle survives otherwise.
        ARouter.getInstance().inject(this)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        player = PlayerManager.instance.obtainPlayer()

        // 先从原父布局中移除
        var surfaceContainer = player?.parent
        if (surfaceContainer is ViewGroup) {
            surfaceContainer.removeView(player)
        }
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .also { viewBinding.flPlayer.addView(player, it) }
        // Example: if the shared player is already playing, ignoreNextPlay becomes true, playback
        // state is not reset, and the first switchChannel after loading leaves the current stream
        // running.
        ignoreNextPlay = player?.isInPlayingState == true // 已在播放时跳过下一次播放
        if (!ignoreNextPlay) {
            AudioPlayerManager.resetPlayback()
        }
        val themeColor = AppThemeInstance.getInstance().themeColor2
        pageAdapter = ListenerRadioPageAdapter(this)
        // Disabling state saving stops the pager from restoring its own saved page state when the
        // fragment is recreated.
        viewBinding.viewPager.setSaveEnabled(false)
        viewBinding.viewPager.setAdapter(pageAdapter)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewBinding.viewPager.setOffscreenPageLimit(3)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posts RftStartTimeEvent(true) every time the page at index 2 is selected, not
                // only the first time.
                if (position == 2) {
                    EventBus.getDefault().post(RftStartTimeEvent(true))
                }
            }
        })
        viewBinding.tlTabs.setTabTextColors(
            ContextCompat.getColor(context, R.color.black), themeColor
        )
        viewBinding.tlTabs.setSelectedTabIndicatorColor(themeColor)
        // Both branches attach the same mediator and differ only in tab visibility and which
        // string array names the tabs; each array needs an entry for every pager position, or
        // indexing fails.
        if (TenantUtils.isAywTenant() || TenantUtils.isRadioPlaylistTenant()) {
            viewBinding.tlTabs.visibility = View.GONE
            TabLayoutMediator(
                viewBinding.tlTabs,
                viewBinding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy(this::applyAywTabText)
            ).attach()
        } else {
            viewBinding.tlTabs.visibility = View.VISIBLE
            TabLayoutMediator(
                viewBinding.tlTabs,
                viewBinding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy(this::applyTabText)
            ).attach()
        }
        viewBinding.ivAllChannel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignores rapid repeated taps so only one dialog opens.
                if (ClickUtils.isFastClick()) {
                    return
                }
                val location = IntArray(2)
                // The container's screen Y, minus the status bar height, becomes the dialog's
                // vertical offset; the dialog also gets the current selection and the adapter's
                // full list.
                viewBinding.llChannelContainer.getLocationOnScreen(location) // 获取在整个屏幕内的位置坐标，左上顶点坐标
                val dialog = RtfAllChannelDialogFragment.newInstance(
                    location[1] - StatusBarUtils.getStatusBarHeight(context),
                    (adapter as RtfRadioChannelListAdapter).getSelectedChannel(),
                    adapter.data as ArrayList<RTFLiveBean>
                )
                dialog.setOnChannelSelectListener(this::onChannelPicked)
                dialog.show(childFragmentManager, javaClass.simpleName)
            }

            fun onChannelPicked(channel: RTFLiveBean) {
                // Channels with linkType 1 open their otherUrl in the web page route instead of
                // playing; all other channels are scrolled into view and switched to.
                if (channel.linkType == 1) {
                    ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", WebBean(4, channel.title, channel.otherUrl))
                        .withBoolean("getHtmlTitle", true).navigation()
                } else {
                    recyclerView.scrollToPosition(adapter.getItemPosition(channel))
                    switchChannel(channel)
                }
            }
        })
        viewBinding.ivShare.setOnClickListener(::onShareClick)
        // Lets the player drive channel changes by list position, for example when it moves
        // through the playlist set in handleLiveListResult.
        player!!.setRadioPlayListener(::playItemAt)
    }

    /**
     * The result arrives asynchronously in handleLiveListResult on success or handleError on
     * failure.
     */
    private fun loadLiveList() {
        if (presenter == null) {
            presenter = RtfListPresenter(getContext(), this)
        }
        val param = LiveListParams()
        param.setType(2)
        presenter!!.requestLiveList(param)
    }

    private fun applyAywTabText(tab: TabLayout.Tab, position: Int) {
        // Tab text is indexed directly by pager position, so the array length must cover every
        // page.
        val radioChannels = context.resources.getStringArray(R.array.ayw_rtf_radio_channels)
        tab.text = radioChannels[position]
    }

    private fun applyTabText(tab: TabLayout.Tab, position: Int) {
        val radioChannels = context.resources.getStringArray(R.array.rtf_radio_channels)
        tab.text = radioChannels[position]
    }

    private fun onShareClick(v: View) {
        // Shares whatever channel is currently selected in the list adapter.
        val shareInfo = ShareInfo.getShareInfo((adapter as RtfRadioChannelListAdapter).getSelectedChannel())
        ShareManager2.getInstance().share(activity, shareInfo, false, true)
    }

    /**
     * 播放器切换到列表中的指定位置时，切换到对应频道
     */
    private fun playItemAt(position: Int) {
        val data = adapter.data
        // Positions outside the loaded list, or an empty list, are ignored rather than switching.
        if (data != null && !data.isEmpty() && position in data.indices) {
            switchChannel(data.get(position) as RTFLiveBean)
        }
    }

    // 全屏按钮
    private fun onFullscreenClick(v: View?) {
        player!!.startWindowFullscreen(context, false, true)
    }

    /**
     * Reconfigures the shared player for a live stream of the given channel and starts it by
     * clicking the player's own start button.
     */
    private fun startLivePlayback(channelBean: RTFLiveBean) {
        // Consumes the one-shot flag: the first call after it is set does nothing except clear it.
        if (ignoreNextPlay) {
            ignoreNextPlay = false
            return
        }
        val player = player!!
        val url = channelBean.url
        // Audio mode is used only when getIsBroadcastImg() returns 0.
        player.setAudio(channelBean.getIsBroadcastImg() == 0)
        player.resetState()
        player.setUpLazy(url, false, null, null, channelBean.channelName)
        player.loadCoverImage(channelBean.coverImg, R.drawable.vc_default_image_16_9)
        player.setLive(true)
        player.setLiveBean(channelBean)
        player.setThumbPlay(true)
        // Touches on the cover image are forwarded to the video surface, while clicks go to the
        // no-op onThumbClick.
        player.thumbImageViewLayout.setOnTouchListener(::onThumbTouch)
        player.thumbImageViewLayout.setOnClickListener { v -> onThumbClick(v) }
        player.setShowSmall(false)

        player.initTitle()
        player.setPlayButtonPosition(1)
        player.backButton.visibility = View.INVISIBLE
        player.titleTextView.visibility = View.VISIBLE
        player.refreshControls()
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            // When a stream ends in fullscreen, the player leaves fullscreen first and then tells
            // AudioPlayerManager that playback finished.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (this@RtfListenerRadioMASFragment.player!!.isIfCurrentIsFullscreen) {
                    this@RtfListenerRadioMASFragment.player!!.onBackFullscreen()
                }
                AudioPlayerManager.onPlayComplete()
            }
        })
        player.fullscreenButton.setOnClickListener(::onFullscreenClick)
        player.setAutoFullWithSize(true)
        player.isShowPauseCover = true
        player.isReleaseWhenLossAudio = false
        player.setShowFullAnimation(false) // 取消全屏动画
        player.setIsTouchWiget(true)
        // Setup and the start click happen even for an empty URL; the release just below then
        // undoes them.
        player.startButton.performClick()
        if (TextUtils.isEmpty(url)) {
            // 播放地址为空时释放播放器
            player.release()
        }
    }

    /**
     * Forwards each cover touch to the player's surface container and returns true, so the cover
     * consumes the event while the surface still sees the gesture.
     */
    fun onThumbTouch(v: View?, event: MotionEvent): Boolean {
        player!!.surfaceContainer.dispatchTouchEvent(event)
        return true
    }

    /**
     * Order matters: selection and pages update first so they match the channel being played, then
     * playback starts (or is skipped by ignoreNextPlay), then the page info is recorded.
     */
    fun switchChannel(bean: RTFLiveBean) {
        (adapter as RtfRadioChannelListAdapter).setSelectedChannel(bean)
        pageAdapter!!.setCurrentChannel(bean)
        pageAdapter!!.notifyDataSetChanged()
        startLivePlayback(bean)
        reportPageInfo(false, bean, null)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadLiveList()
    }

    /**
     * Any error ends the refresh and shows the no-data message if the list is empty; the player is
     * released only when the tag equals the live-list request class name, compared ignoring case.
     */
    override fun handleError(finish: Boolean, tag: String?, responseCode: Int, msg: String?) {
        refreshLayout.finishRefresh()
        showEmptyMessage(getString(R.string.error_nodata))
        if (RequestRTFLiveListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            if (player != null) {
                player!!.release()
            }
        }
    }

    override fun handleChoiceListResult(response: ChoiceListResult?) {}

    /**
     * Picks which channel to play from a fresh list and keeps current playback when the same
     * channel is still selected.
     */
    override fun handleLiveListResult(response: LiveListResult) {
        refreshLayout.finishRefresh()
        emptyLoadLayout.showContent()
        val channelList = response.list
        if (!channelList.isNullOrEmpty()) {
            var defaultChannel: RTFLiveBean? = channelList[0]
            var index = 0
            val currentChannel = channel
            val selectedId = (adapter as RtfRadioChannelListAdapter).getSelectedChannel()?.id
            // The currently selected item's id wins over the caller's channel id. The loop does
            // not break, so with duplicate ids the last match is chosen; with no match, the first
            // item at index 0 stays the default.
            if (selectedId != null || currentChannel != null) {
                val channelId = selectedId ?: currentChannel!!.id
                val channelIterator: Iterator<RTFLiveBean> = channelList.iterator()
                for ((idx, item) in channelIterator.withIndex()) {
                    if (TextUtils.equals(item.id, channelId)) {
                        index = idx
                        defaultChannel = item
                    }
                }
            }
            adapter.setList(channelList)
            // For radio-playlist tenants the player gets the whole list and the chosen index, so
            // playItemAt can later switch channels by position.
            if (TenantUtils.isRadioPlaylistTenant()) {
                player!!.setRadioPlayList(channelList);
                player!!.setRadioPlayPosition(index);
            }
            // Example: if channel "a" is already selected and playing and the refreshed list still
            // contains "a", the flag is set so the switchChannel below keeps the stream running.
            if (selectedId != null && TextUtils.equals(defaultChannel!!.id, selectedId) && player?.isInPlayingState == true) {
                ignoreNextPlay = true
            }
            switchChannel(defaultChannel!!)
            // Scrolls one item before the chosen one so the previous channel stays visible: index
            // 3 scrolls to 2, while index 0 stays at 0.
            recyclerView.scrollToPosition(if (index > 0) index - 1 else index)
        } else {
            adapter.setList(null)
        }
        // Runs on every result but only has an effect when the adapter ended up empty.
        showEmptyMessage(getString(R.string.error_no_live_data))
    }

    private fun showEmptyMessage(msg: String?) {
        adapter.let {
            // The empty view is shown only when there are no items; otherwise the list stays
            // visible.
            if (it == null || it.itemCount <= 0) {
                emptyLoadLayout.showEmpty(R.drawable.ic_no_data, msg)
            }
        }
    }

    /**
     * 统计切换频道
     */
    private fun trackStayEnd() {
        // Both tracking calls do nothing when no caller channel was given; start records
        // startTime, and the pair runs from onResume and onPause.
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, channel!!.name)
        }
    }

    private fun trackStayStart() {
        if (channel != null) {
            startTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, channel!!.name)
        }
    }

    /**
     * Reacts only to program changes for the channel currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeProgramEvent) {
        val epgBean: EPGBean? = event.epgBean
        val channel: RTFLiveBean? = (adapter as RtfRadioChannelListAdapter).getSelectedChannel()
        if (channel != null && TextUtils.equals(channel.id, event.belongToChannelId)) {
            val startNow = event.isLive
            // For a live program the URL to compare is the EPG play URL when the program is
            // shielded, otherwise the channel's URL; if it is non-empty and already playing,
            // nothing is reapplied.
            if (startNow) {
                val url = if (epgBean!!.isShield) epgBean.playUrl else channel.url
                if (!TextUtils.isEmpty(url) && TextUtils.equals(url, player!!.playUrl)) {
                    return
                }
            }
            LivePlayHelper
                .applyLiveNoPlay(2, startNow, player!!, channel, epgBean!!, true)
            reportPageInfo(true, channel, epgBean)
        }
    }

    /**
     * Tapping the already selected channel does nothing; linkType 1 opens the web page, and any
     * other type switches channel.
     */
    override fun onItemClick(@NonNull adapter: BaseQuickAdapter<*, *>, @NonNull view: View, i: Int) {
        super.onItemClick(adapter, view, i)
        val channelBean = adapter.getItem(i) as RTFLiveBean
        if (!TextUtils.equals(
                channelBean.id,
                (adapter as RtfRadioChannelListAdapter).getSelectedChannel().id
            )
        ) {
            if (channelBean.linkType == 1) {
                ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", WebBean(4, channelBean.title, channelBean.otherUrl))
                    .withBoolean("getHtmlTitle", true).navigation()
            } else {
                switchChannel(channelBean)
            }
        }
    }

    /**
     * An EPG report uses the program's playback URL with dataType 27, and a channel report uses
     * the stream URL with dataType 23; if the matching bean is null, an empty PageInfoBean is
     * still tracked.
     */
    private fun reportPageInfo(isEpg: Boolean, channelBean: RTFLiveBean?, epgBean: EPGBean?) {
        val info = PageInfoBean()
        if (isEpg) {
            epgBean?.let {
                info.id = it.getId()
                info.title = it.getTitle()
                info.url = it.getPlayBackUrl()
                info.createTime = it.getCreatetime()
                info.dataType = 27
            }
        } else {
            channelBean?.let {
                info.id = it.getId()
                info.title = it.getChannelName()
                info.url = it.getUrl()
                info.createTime = it.getCreatetime()
                info.dataType = 23
            }
        }
        PageInfoUtils.trackPageExit(info)
    }

    override fun onResume() {
        super.onResume()
        trackStayStart()
    }

    override fun onPause() {
        super.onPause()
        trackStayEnd()
    }

    override fun setPresenter(presente: RtfListWrapper.Presenter) {
        presenter = presente
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadLiveList()
    }

    /**
     * The player outlives this fragment, so its listeners that refer back here are cleared and the
     * view is detached before super.onDestroy; the presenter is destroyed afterwards.
     */
    override fun onDestroy() {
        if (player != null) {
            player!!.setRadioPlayListener(null)
            player!!.setVideoAllCallBack(null)
            player!!.thumbImageViewLayout.setOnTouchListener(null)
            player!!.fullscreenButton.setOnClickListener(null)
            viewBinding.flPlayer.removeView(player);
        }
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onStart() {
        super.onStart();
        // Refreshes the visible pager page whenever the fragment becomes visible again.
        pageAdapter?.notifyItemChanged(viewBinding.viewPager.currentItem)
    }

    override fun onBackPressed(): Boolean {
        // AudioPlayerManager gets the back press first, for example to leave fullscreen; otherwise
        // the base class handles it.
        return if (AudioPlayerManager.handleBackPressed(context)) true else super.onBackPressed()
    }

    companion object {
        // 点击封面不做处理
        @JvmStatic
        fun onThumbClick(v: View?) {
        }
    }
}
