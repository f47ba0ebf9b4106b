/*
 * Shows short-video items in a two-column grid, loading pages through PaiListWrapper.Presenter
 * either from one media's own list (type 209, keyed by mediaId) or from the full list filtered by
 * keyword, and receiving results in the View callbacks that fill MediaNewsListAdapter. A floating
 * entrance button starts a publish chain: login and phone-binding checks, a permission query, an
 * optional privacy popup with media-id registration, a user-info refresh, then a dialog that opens
 * the gallery or camera and forwards the chosen video to another route. EventBus handlers on the
 * main thread patch adapter rows when items are deleted, collected, praised, published or the
 * media changes. Manage mode, the row select buttons, batch delete and the post-delete cleanup all
 * share the adapter's tagList of selected media ids. onViewReady fills type, mediaId and keyword
 * from the arguments before calling super.onViewReady.
 */
package com.dravator.basic.subscribe.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseSmartRefreshFragment
import com.dravator.basic.core.widget.ConfirmPopView2
import com.dravator.basic.core.widget.PaiPaiPrivacyPop
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic
import com.dravator.basic.dao.model.events.MediaChangeEvent
import com.dravator.basic.dao.model.events.PaiCollectEvent
import com.dravator.basic.dao.model.events.PaiDeleteEvent
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent
import com.dravator.basic.dao.model.events.PaiRefreshEvent
import com.dravator.basic.dao.model.events.PublishSuccessEvent
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter
import com.dravator.basic.dao.utils.NewsMapUtils
import com.dravator.basic.dao.utils.ReadHistoryManager
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter
import com.dravator.basic.subscribe.widget.SelectPaiVideoDialog
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import com.dravator.luck.picture.lib.tools.ScreenUtils
import app.user.UserManager
import app.filepicker.NavigationHelper
import app.filepicker.NewsBeanCache
import listener.LazyLoadListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import account.AccountUtils

@Route(path = "/subscribe/PaiFragment")
class PaiFragment :
    BaseSmartRefreshFragment<BasePresenter<*>>(),
    PaiListWrapper.View,
    BaseRecyclerAdapter.ItemClickListener<Any>,
    LazyLoadListener,
    OnItemChildClickListener {
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    private var mediaAdapter: MediaNewsListAdapter? = null
    /**
     * True while the grid is in selection mode; the scroll listener checks it so scrolling cannot
     * bring the entrance button back during selection.
     */
    var isManaging = false
    var channelId: String? = null
    var channelAlias: String? = null
    var mediaId: String? = null
    /**
     * Created once in initViews and reused for every own-list request, so a mediaId set by
     * mediaChange carries into later pages; it must exist before loadList or mediaChange run.
     */
    lateinit var myPaipaiParams: GetMyPaipaiParams
    private lateinit var presenter: PaiListWrapper.Presenter
    /**
     * Set from the arguments with 210 as the default. 209 picks the own-list request path; 209 or
     * 210 is also passed to the adapter as its item style, and any other value falls back to style
     * 111.
     */
    var type = 0
    /**
     * Holds the total from the latest list response; it is handed to the player screen as "pages".
     */
    var totalCount = 0
    /**
     * Built lazily on the first refused permission check and reused afterwards.
     */
    private var privacyPop: PaiPaiPrivacyPop? = null
    /**
     * A non-empty keyword keeps the entrance button hidden and switches the empty-state code from
     * 9 to 7.
     */
    var keyword: String? = null
    private lateinit var paiEntrance: ImageView

    @SuppressLint("RestrictedApi")
    override fun initViews() {
        super.initViews()
        paiEntrance = rootView.findViewById(R.id.iv_pai_entrance)
        // The entrance appears only with no keyword and the theme's PaiPai flag on; otherwise its
        // visibility is left as the layout sets it.
        if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isPaiPaiOpen) {
            paiEntrance.visibility = View.VISIBLE
        }
        if (AppThemeInstance.getInstance().isBlueThemeColor) {
            paiEntrance.setImageResource(R.mipmap.ic_pai_entrance_blue)
        } else {
            paiEntrance.setImageResource(R.mipmap.ic_pai_entrance_red)
        }
        paiEntrance.setOnClickListener { view ->
            onEntranceClick(view)
        }
        // Hides the entrance while the list moves and shows it again once scrolling is idle, under
        // the same keyword and theme condition. Nothing changes while managing, so selection mode
        // keeps it hidden.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isPaiPaiOpen) {
                    if (!isManaging) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            paiEntrance.visibility = View.GONE
                        } else {
                            paiEntrance.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // The presenter is created here, so loadList and every callback that calls the presenter
        // depend on initViews having run.
        presenter = PaiListPresenter(context, this)
        presenter.start()
        myPaipaiParams = GetMyPaipaiParams()
        // Shows the empty layout with code 2 until the first response; handlePaiList or
        // handleError then decides what stays visible.
        updateEmptyState(View.VISIBLE, 2, "")
        onRefresh()
        // Tapping the empty layout reloads the first page through onPublishClick.
        emptyLayout.setOnClickListener { view ->
            onPublishClick(view)
        }
        if (mChannel != null && mChannel!!.contentType == 1) {
            refreshLayout.setEnableRefresh(false)
        }
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*, *> {
        // The style follows type only for 209 and 210; for example, type 209 gives style 209 and
        // type 0 gives style 111.
        var mediaType = 111
        if (type == 209 || type == 210) {
            mediaType = type
        }
        // Each call builds a fresh adapter and repoints mediaAdapter, which every handler below
        // reads.
        mediaAdapter = MediaNewsListAdapter(context)
        mediaAdapter!!.setItemStyle(mediaType)
        mediaAdapter!!.setItemClickListener(this)
        mediaAdapter!!.setOnItemChildClickListener(this)
        return mediaAdapter!!
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(hostContext, 2)

    override fun getItemDecoration(): RecyclerView.ItemDecoration = GridItemDecoration(SizeUtils.dp2px(2f))

    /**
     * Ignores rapid repeat taps, records read history, then caches the whole current list and
     * passes the page number, total, type and tapped position to the player activity.
     */
    override fun itemClick(position: Int, item: Any, v: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // The cast assumes every adapter item is a NewsItemBean.
        val news = item as NewsItemBean
        ReadHistoryManager.getInstance().addHistory(news)
        val bundle = Bundle()
        bundle.putString("channelId", channelId)
        bundle.putString("channel_alias", channelAlias)
        bundle.putString("mediaId", mediaId)
        NewsBeanCache.setCachedNews(mediaAdapter!!.dataList)
        bundle.putInt("page_num", pageNumber)
        bundle.putInt("pages", totalCount)
        bundle.putInt("type", type)
        bundle.putInt("mPosition", position)
        // Hides the AccountUtils overlay first if it is showing.
        if (AccountUtils.isShowing()) {
            AccountUtils.hide()
        }
        MediaShortVideoListActivity.startAction(hostActivity, bundle)
        AppStatisticUtils.getInstance().trackMenu(NewsMapUtils.buildNewsMap(channelId, channelAlias, news))
    }

    /**
     * The base refresh runs first, then loadList requests with whatever pageNumber it leaves.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadList()
    }

    /**
     * For type 209, the shared params get the current page and mediaId; any other type builds
     * fresh params carrying the keyword and page.
     */
    private fun loadList() {
        if (type == 209) {
            myPaipaiParams.pageNum = pageNumber
            myPaipaiParams.mediaId = mediaId
            presenter.requestMyPaiList(myPaipaiParams)
        } else {
            val params = ObtainAllPaiParams()
            params.keyword = keyword
            params.pageNum = pageNumber
            presenter.requestAllPaiList(params)
        }
    }

    /**
     * Uses the same request path as refresh once the base loadMore has updated its state.
     */
    override fun loadMore() {
        super.loadMore()
        loadList()
    }

    /**
     * If the event carries a list, the adapter contents and page number are replaced from the
     * event. Otherwise each row whose news id matches is deleted and its media id is removed from
     * the selection tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiDelete(event: PaiDeleteEvent) {
        val deleteList = event.list
        if (deleteList != null) {
            pageNumber = event.pageNo
            mediaAdapter!!.replaceList(true, event.list)
        } else {
            var i = 0
            while (i < mediaAdapter!!.dataList.size) {
                val data = mediaAdapter!!.dataList[i] as NewsItemBean
                if (TextUtils.equals(data.id, event.id)) {
                    mediaAdapter!!.delete(i)
                    if (data.mediaBean != null) {
                        mediaAdapter!!.tagList.remove(data.mediaBean!!.id)
                    }
                }
                i++
            }
        }
        // The empty layout shows only when no rows remain. The code is 9 with no keyword and 7
        // with one, for example keyword "cat" gives 7.
        updateEmptyState(if (mediaAdapter!!.itemCount > 0) View.GONE else View.VISIBLE, if (TextUtils.isEmpty(keyword)) 9 else 7, "")
    }

    /**
     * Matches on the media bean's id rather than the news id, stores the new collect state and
     * redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiCollect(event: PaiCollectEvent) {
        if (mediaAdapter != null && mediaAdapter!!.dataList != null && mediaAdapter!!.dataList.isNotEmpty()) {
            for (i in mediaAdapter!!.dataList.indices) {
                val data = mediaAdapter!!.dataList[i] as NewsItemBean
                if (data.mediaBean != null) {
                    if (TextUtils.equals(event.id, data.mediaBean!!.id)) {
                        val mediaBean = data.mediaBean
                        mediaBean!!.setIsCollect(event.state)
                        mediaAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Same matching as the collect handler, copying both the praise flag and the praise count
     * before redrawing the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiPraise(event: PaiPraiseStateEvent) {
        if (mediaAdapter != null && mediaAdapter!!.dataList != null && mediaAdapter!!.dataList.isNotEmpty()) {
            for (i in mediaAdapter!!.dataList.indices) {
                val data = mediaAdapter!!.dataList[i] as NewsItemBean
                if (data.mediaBean != null) {
                    if (TextUtils.equals(event.id, data.mediaBean!!.id)) {
                        val mediaBean = data.mediaBean
                        mediaBean!!.isPraise = event.isPraise
                        mediaBean.praiseCount = event.praiseCount
                        mediaAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * The presenter is built directly in initViews, so this callback has nothing to store.
     */
    override fun setPresenter(presenter: PaiListWrapper.Presenter) = Unit

    /**
     * Stores the total, then passes true to replaceList only for page 1 so later pages are not
     * treated as a fresh first page. Both refresh and load-more spinners are stopped whichever one
     * triggered the request.
     */
    override fun handlePaiList(newsContent: NewsContentResult) {
        totalCount = newsContent.total
        mediaAdapter!!.replaceList(pageNumber == 1, newsContent.list)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        updateEmptyState(if (mediaAdapter!!.itemCount > 0) View.GONE else View.VISIBLE, if (TextUtils.isEmpty(keyword)) 9 else 7, "")
        // Paging stops once loaded rows reach the total; for example, 20 loaded of 25 allows more,
        // while 25 of 25 stops.
        refreshLayout.setNoMoreData(mediaAdapter!!.dataList.size >= newsContent.total)
    }

    /**
     * Status 200 moves on to the user-info refresh. Any other status shows the privacy popup,
     * whose confirm path may register a media id.
     */
    override fun handleCanPaipai(canPaiPaiResponse: CanPaiPaiResponse?) {
        if (canPaiPaiResponse!!.status == 200) {
            requestUserInfo()
        } else {
            if (privacyPop == null) {
                // Popup width is three quarters of the screen; for example, a 1080-pixel screen
                // gives 810.
                privacyPop = PaiPaiPrivacyPop(activity, ScreenUtils.getScreenWidth(requireActivity()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                privacyPop!!.setPopupGravity(Gravity.CENTER)
                // Outside taps do not close it, so only its own buttons end it through
                // onPrivacyConfirm.
                privacyPop!!.setOutSideDismiss(false)
                privacyPop!!.setOnConfirmListener { v ->
                    onPrivacyConfirm(v)
                }
            }
            // The check prevents opening a second copy while one is already showing.
            if (!privacyPop!!.isShowing()) {
                privacyPop!!.showPopupWindow()
            }
        }
    }

    /**
     * Builds the request from the locally stored user's id and us fields; the answer arrives in
     * handleUserInfo.
     */
    private fun requestUserInfo() {
        val userInfoBean = UserManager.getInstance().getUserInfo()
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = userInfoBean.id
        userInfoParams.us = userInfoBean.us
        presenter.getUserInfoDetail(userInfoParams)
    }

    /**
     * Saves the refreshed user before opening the video source dialog, which ends the permission
     * chain.
     */
    override fun handleUserInfo(userInfoBean: UserInfoBean) {
        UserManager.getInstance().saveUserInfo(userInfoBean)
        openPublish()
    }

    private fun openPublish() {
        showSourceDialog()
    }

    /**
     * Once a media id has been registered, the chain continues through the user-info refresh to
     * the source dialog.
     */
    override fun handleRegisterMediaId(mediaIdCreateResponse: MediaIdCreateResponse?) {
        requestUserInfo()
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Handles the two row buttons: select toggles the row's media id in the shared tagList, and
     * edit shows a dialog with the review state and its audit text.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as NewsItemBean? ?: return
        if (view.id == R.id.iv_pai_select) {
            val mediaBean = item.mediaBean ?: return
            val mediaList = mediaAdapter!!.tagList
            val id = mediaBean.id
            if (mediaList.contains(id)) {
                mediaList.remove(id)
            } else {
                mediaList.add(id)
            }
            // Payload 1111 asks the adapter for a partial rebind; deleteOrManagementPaiPai sends
            // the same payload for all rows.
            adapter.notifyItemChanged(position, 1111)
        } else if (view.id == R.id.iv_pai_edit) {
            val builder = PromptDialogFragment.DialogBuilder()
            val status = item.mediaBean!!.state
            // States 2, 3 and 5 get their own title strings; every other state falls back to the
            // under_line string.
            val title = when (status) {
                2 -> {
                    getString(R.string.string_state_un_reviewed)
                }
                3 -> {
                    getString(R.string.string_state_reviewed)
                }
                5 -> {
                    getString(R.string.string_state_not_pass)
                }
                else -> {
                    getString(R.string.string_state_under_line)
                }
            }
            builder.setTitle(title)
            builder.setContent(item.mediaBean!!.auditMind)
            PromptDialogFragment.newInstance(builder).show(childFragmentManager)
        }
    }

    /**
     * Order matters: login first, then phone binding, then the tenant media-id check, and only
     * then the permission request that leads to handleCanPaipai.
     */
    private fun onEntranceClick(v: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(hostContext)
            return
        }

        if (UserManager.getInstance().isBindPhone()) {
            // A P1 tenant user without a media id is sent to the certification route instead of
            // querying permission.
            if (TenantUtils.isTenantP1() && TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                NavigationHelper.startActivity("/mc/activity/RegisterCertificationActivity")
            } else {
                presenter.requestCanPaiPai(CommonParams())
            }
        } else {
            ARouter.getInstance().build("/me/bindPhone").navigation()
        }
    }

    /**
     * The popup stores the user's choice as a Boolean tag on the clicked view. True requests a
     * media id, answered in handleRegisterMediaId; the popup is dismissed either way.
     */
    private fun onPrivacyConfirm(v: View) {
        if (v.tag as Boolean) {
            presenter.requestMediaId(CommonParams())
        }
        privacyPop!!.dismiss()
    }

    /**
     * Single MP4 video pick from the gallery, four per row, without a camera tile; request code
     * 188 is matched in onActivityResult.
     */
    private fun openGallery2() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(1)
            .imageSpanCount(4)
            .isCamera(false)
            .isZoomAnim(true)
            .compress(true)
            .previewVideo(true)
            .maxSelectNum(1)
            .queryMimeTypeConditions(PictureMimeType.ofMP4())
            .forResult(188)
    }

    /**
     * Shows the empty layout with code 2 and reloads the list.
     */
    private fun onPublishClick(v: View) {
        updateEmptyState(View.VISIBLE, 2, "")
        onRefresh()
    }

    /**
     * The listener gets the dialog itself so onSourceSelected can dismiss it after the choice.
     */
    private fun showSourceDialog() {
        val dialog = SelectPaiVideoDialog.newInstance()
        dialog.setOnSelectListener { v ->
            onSourceSelected(dialog, v)
        }
        dialog.show(childFragmentManager)
    }

    /**
     * 0 opens the gallery, 1 opens the camera, and any other value only closes the dialog.
     */
    private fun onSourceSelected(dialog: SelectPaiVideoDialog, v: Int) {
        if (v == 0) {
            openGallery2()
        } else if (v == 1) {
            openCamera2()
        }
        dialog.dismiss()
    }

    /**
     * Records a video of 1 to 60 seconds; request code 909 is matched in onActivityResult.
     */
    private fun openCamera2() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .enableCrop(true)
            .videoMaxSecond(60)
            .videoMinSecond(1)
            .compress(true)
            .forResult(909)
    }

    /**
     * Both picker request codes are handled the same way, and only the first selected item is
     * used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (selectList.isNotEmpty()) {
                    val bundle = Bundle()
                    var videoPath = selectList[0].path
                    // A content-scheme path is resolved to a file path before it is passed on.
                    if (PictureMimeType.isContent(videoPath)) {
                        videoPath = PictureFileUtils.getPath(hostContext, Uri.parse(videoPath))
                    }
                    bundle.putString("FILE_PATH", videoPath)
                    bundle.putLong("FILE_DURATION", selectList[0].duration)
                    bundle.putInt("FILE_TYPE", 2)
                    bundle.putInt("FILE_SOURCE", 1)
                    // The chosen video's path and duration go to the short-video route, along with
                    // the fixed type and source values set just above.
                    ARouter.getInstance().build("/subscribe/shortVideoActivity").withBundle("bundle", bundle).navigation(hostContext)
                }
            }
        }
    }

    /**
     * With a channel, stamps enterTime and reports switching into it; the register tracking call
     * runs even without a channel.
     */
    private fun reportResume() {
        if (mChannel != null) {
            enterTime = System.currentTimeMillis()
            AppStatisticUtils.getInstance().trackChannelSwitch(true, mChannel!!.name)
        }
        AppStatisticUtils.getInstance().trackRegister(null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_pai_list

    /**
     * A nested "bundle" argument supplies mediaId, type, channel id, alias and keyword. Without
     * it, mediaId comes from the logged-in user and type from the top-level arguments.
     */
    override fun onViewReady() {
        if (arguments != null && arguments!!.getBundle("bundle") != null) {
            val bundle = arguments!!.getBundle("bundle")!!
            mediaId = bundle.getString("mediaId")
            type = bundle.getInt("type", 210)
            this.channelId = bundle.getString("channelId")
            this.channelAlias = bundle.getString("channel_alias")
            keyword = bundle.getString("keyword")
        } else {
            mediaId = UserManager.getInstance().getMediaId()
            type = arguments!!.getInt("type", 210)
        }
        super.onViewReady()
    }

    /**
     * emptyLayout always receives the code, even when hidden. scrollView takes the given
     * visibility and refreshLayout the opposite, so exactly one of them is shown.
     */
    private fun updateEmptyState(visibility: Int, emptyType: Int, errorText: String) {
        emptyLayout.showError(emptyType, errorText)
        scrollView.visibility = visibility
        refreshLayout.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Compares the event's mediaId with each row's news id and marks matching rows with state 3
     * before redrawing them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyItem(event: PublishSuccessEvent) {
        if (mediaAdapter != null && mediaAdapter!!.dataList != null && mediaAdapter!!.dataList.isNotEmpty()) {
            for (i in mediaAdapter!!.dataList.indices) {
                val data = mediaAdapter!!.dataList[i] as NewsItemBean
                if (TextUtils.equals(event.mediaId, data.id)) {
                    data.mediaBean!!.state = 3
                    mediaAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Both the resume path and the lazy-load resume path report resume statistics.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportResume()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPause()
    }

    private fun reportPause() {
        if (mChannel != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, mChannel!!.name)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragment(event: PaiRefreshEvent?) {
        onRefresh()
    }

    /**
     * Only the own-list mode reacts. It switches to the new media id and reloads from the first
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mediaChange(event: MediaChangeEvent) {
        if (209 == type) {
            mediaId = event.mediaId
            myPaipaiParams.mediaId = mediaId
            onRefresh()
        }
    }

    /**
     * Clearing the tags on every toggle means entering or leaving manage mode always starts with
     * nothing selected. All rows are redrawn with payload 1111 so the select buttons follow the
     * new mode.
     */
    fun deleteOrManagementPaiPai(managing: Boolean) {
        isManaging = managing
        mediaAdapter!!.setSelectEnabled(isManaging)
        mediaAdapter!!.tagList.clear()
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 1111)
        if (isManaging) {
            paiEntrance.visibility = View.GONE
        } else if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isPaiPaiOpen) {
            paiEntrance.visibility = View.VISIBLE
        }
    }

    /**
     * Removes selected rows through the iterator so removal is safe while iterating, then resets
     * the adapter list and selection. The empty state is updated and MyPaiListActivity, if
     * hosting, is told to leave management.
     */
    override fun handleDelMyPaiPai() {
        val ids = mediaAdapter!!.tagList
        val list = mediaAdapter!!.dataList
        val it = list.iterator()
        while (it.hasNext()) {
            val data = it.next() as NewsItemBean
            val mediaBean = data.mediaBean
            if (mediaBean != null && ids.contains(mediaBean.id)) {
                it.remove()
            }
        }
        mediaAdapter!!.setList(list)
        mediaAdapter!!.tagList.clear()
        updateEmptyState(if (mediaAdapter!!.itemCount > 0) View.GONE else View.VISIBLE, if (TextUtils.isEmpty(keyword)) 9 else 7, "")
        if (hostActivity is MyPaiListActivity) {
            (hostActivity as MyPaiListActivity?)!!.managementStatus()
        }
    }

    /**
     * Joins the selected ids with commas; for example, tags a and b give "a,b,", and confirming
     * sends "a,b". With nothing selected, a toast is shown and no popup opens.
     */
    fun deletePaiPai() {
        if (mediaAdapter == null) {
            return
        }
        val id = StringBuilder()
        for (sid in mediaAdapter!!.tagList) {
            id.append(sid + ",")
        }
        if (TextUtils.isEmpty(id.toString())) {
            ToastUtils.showShort("请选择要删除的拍拍")
            return
        }
        ConfirmPopView2(hostContext, "删除拍拍后将不可恢复，确认删除？", "再想想", "确定", object : ConfirmPopView2.ConfirmListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                // drop the trailing comma
                presenter.deleteMyPaiPai(id.deleteCharAt(id.length - 1).toString())
            }
        }).showPopupWindow()
    }

    /**
     * Failures from the two list requests, matched by logic class name, stop both spinners and
     * show empty code 3 only when no rows exist. Any other failure just shows its message as a
     * toast.
     */
    override fun handleError(isError: Boolean, errorzType: String, code: Int, msg: String) {
        if (TextUtils.equals(GetMyPaipaiListLogic::class.java.name, errorzType) || TextUtils.equals(ObtainAllPaiLogic::class.java.name, errorzType)) {
            updateEmptyState(if (mediaAdapter!!.itemCount > 0) View.GONE else View.VISIBLE, 3, "")
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            ToastUtils2.show(msg)
        }
    }
}
