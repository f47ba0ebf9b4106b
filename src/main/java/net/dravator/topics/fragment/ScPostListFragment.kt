/*
 * Abstract base for a list fragment of posts: it builds the list adapter and lets subclasses fetch
 * pages through loadData. loadData runs on refresh, load more, lazy resume and login success. Taps
 * on a row's children turn into praise, follow, comment, share and media-preview actions. Praise
 * and follow state lives in local database tables and is written only after the server call
 * succeeds. Rows are then rebound with payload strings, so only the affected part of each row
 * redraws. initWidget reads postListAdapter, so it relies on getRecyclerAdapter having run first.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseListVideoFragment
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import dao.AttentionUserDao
import dao.PostPraiseDao
import com.scwang.smart.refresh.layout.api.RefreshLayout
import entity.AttentionRequest
import entity.PostPraise
import app.filepicker.NavigationHelper
import app.filepicker.ShareManager2
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.adapter.ScPostListAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.PostViewModel
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals
import app.user.UserManager

abstract class ScPostListFragment : BaseListVideoFragment<FragmentBaseRecyclerViewBinding>(),
    OnItemChildClickListener {

    /**
     * Called with no arguments for refresh, load more, resume and login alike, so any difference
     * between the first page and the next one must be tracked by the subclass.
     */
    abstract fun loadData()
    /**
     * Assigned only in getRecyclerAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postListAdapter: ScPostListAdapter
    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    val postViewModel: PostViewModel by viewModels()
    /**
     * Assigned in initWidget and used to record praise and follow state once the server confirms a
     * change.
     */
    lateinit var postPraiseDao: PostPraiseDao
    lateinit var attentionUserDao: AttentionUserDao

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // A new adapter is created on each call and replaces the field, so the listener wired in
        // initWidget belongs to whichever adapter existed at that time.
        postListAdapter = ScPostListAdapter(videoPlayerTag)
        return postListAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundResource(R.color.white)
        // The fragment itself handles child clicks through onItemChildClick below.
        postListAdapter.setOnItemChildClickListener(this)
        postPraiseDao = AppDataBase.getInstance(context).postPraiseDao()
        attentionUserDao = AppDataBase.getInstance(context).attentionUserDao()
    }

    /**
     * Draws a 6dp divider between rows, and showLastDivider adds one after the final row too.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dp_6)
            .colorResId(R.color.black_p4)
            .showLastDivider()
            .build()
    }

    /**
     * With no arguments it shows the default empty image and hint text.
     */
    fun showDataEmpty(
        @DrawableRes errorImageRes: Int = R.drawable.sc_ic_empty,
        emptyHintMessage: String = "暂无内容"
    ) {
        emptyLoadLayout.showEmpty(errorImageRes, emptyHintMessage)
    }

    /**
     * errorImageRes has a default but comes before the required errorMsg, so callers that want the
     * default image must pass errorMsg by name.
     */
    fun showLoadError(
        @DrawableRes errorImageRes: Int = R.drawable.sc_ic_empty,
        errorMsg: String
    ) {
        // When the list is empty the whole page shows the error. Otherwise the rows already loaded
        // stay visible and only a toast appears. An empty message with rows present shows nothing.
        if (postListAdapter.itemCount == 0) {
            emptyLoadLayout.showError(errorImageRes, errorMsg)
        } else if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils2.showShort(errorMsg)
        }
    }

    override fun isEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshBtnStatus(event: RefreshPraiseAttentionEvent) {
        // Rebinds every row twice, once for each payload, because a praise or follow change
        // elsewhere can affect any visible row. This uses the base class adapter rather than
        // postListAdapter.
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            "PAYLOAD_ATTENTION"
        )
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            "PAYLOAD_PRAISE"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A null event is ignored, so data is reloaded only for a real login.
        if (event == null) {
            return
        }
        loadData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Runs after the base refresh handling, so subclasses see the layout already in its
        // refreshing state.
        loadData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadData()
    }

    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read before the fast-click check, so a position outside the data still fails
        // even for a tap that is then dropped.
        val item = postListAdapter.getItem(position)
        // Repeated taps within the ClickUtils interval are dropped, which keeps a double tap from
        // sending two praise or follow requests.
        if (ClickUtils.isFastClick()) return
        when (view.id) {
            R.id.group_sc_iv_avatar -> {
                // Result codes 100 and 101 both rebind the attention state of every row, since the
                // same author can appear on several rows. Any other result changes nothing.
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        UserPageActivity::class.java,
                        arrayOf("KEY_USER_ID" to item.userId)
                    )
                ) {
                    when (it.resultCode) {
                        100 -> {
                            postListAdapter.notifyItemRangeChanged(
                                0,
                                postListAdapter.itemCount,
                                "PAYLOAD_ATTENTION"
                            )

                        }
                        101 -> {
                            postListAdapter.notifyItemRangeChanged(
                                0,
                                postListAdapter.itemCount,
                                "PAYLOAD_ATTENTION"
                            )
                        }
                    }
                }
            }
            R.id.sc_praise -> {
                // Praise needs a logged-in user; otherwise the login screen opens and no request
                // is sent.
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                } else {
                    // A missing type-3 record for this post means it is not yet praised, so the
                    // request praises it. An existing record means the request removes the praise.
                    // For example, with no record and a count of 5, success gives 6 and inserts
                    // the record.
                    val isPraise: Boolean =
                        AppDataBase.getInstance(context).postPraiseDao().query(3, item.id) == null
                    // Observed with viewLifecycleOwner, so a result arriving after the view is
                    // destroyed is not delivered. Any non-success result leaves the count and
                    // local record unchanged.
                    postViewModel.praise(item.id, isPraise).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ResultState.Success -> {
                                if (isPraise) {
                                    item.setPraiseCount(item.praiseCount + 1)
                                    postPraiseDao.insert(
                                        PostPraise(
                                            3,
                                            item.id
                                        )
                                    )
                                } else {
                                    // Keeps the count from going below zero: a count of 0 stays 0
                                    // while the record is still deleted.
                                    if (item.praiseCount > 0) {
                                        item.setPraiseCount(item.praiseCount - 1)
                                    }
                                    postPraiseDao.delete(
                                        PostPraise(
                                            3,
                                            item.id
                                        )
                                    )
                                }
                                // Only this row rebinds, with just its praise part.
                                postListAdapter.notifyItemChanged(
                                    position,
                                    "PAYLOAD_PRAISE"
                                )
                            }
                            else -> {

                            }
                        }

                    }
                }

            }
            R.id.sc_follow -> {
                // Following follows the same login gate as praise.
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                } else {
                    // A missing type-1 record for the author means the request follows them; an
                    // existing one means it unfollows.
                    val isFollow: Boolean =
                        AppDataBase.getInstance(context).attentionUserDao().query(
                            1,
                            item.userId
                        ) == null
                    postViewModel.attentionUser(item.userId, isFollow).observe(
                        viewLifecycleOwner
                    ) { result ->
                        when (result) {
                            is ResultState.Success -> {
                                if (isFollow) {
                                    attentionUserDao.insert(
                                        AttentionRequest(
                                            1,
                                            item.userId
                                        )
                                    )
                                } else {
                                    attentionUserDao.delete(
                                        AttentionRequest(
                                            1,
                                            item.userId
                                        )
                                    )
                                }
                                // All rows rebind their attention state because other posts by the
                                // same author show the same follow button.
                                postListAdapter.notifyItemRangeChanged(
                                    0,
                                    postListAdapter.itemCount,
                                    "PAYLOAD_ATTENTION"
                                )

                            }
                            else -> {

                            }
                        }
                    }
                }
            }
            R.id.sc_comment -> {
                // KEY_OPEN_COMMENT is true only when isOpenComment equals exactly 1.
                val bundle = Bundle()
                bundle.putString("KEY_POST_ID", item.id)
                bundle.putBoolean("KEY_OPEN_COMMENT", item.isOpenComment == 1)
                NavigationHelper.startActivity(
                    "/topics/PostCommentActivity",
                    bundle
                )
            }
            R.id.sc_share -> {
                // The listener is set on the shared ShareManager2 instance before share is called,
                // so it replaces any listener set earlier.
                ShareManager2.getInstance().setShareListener(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {
                        // The share count goes up when sharing starts, not when it finishes, so a
                        // cancelled share is still counted.
                        postViewModel.addShareCount(item.id)
                            .observe(viewLifecycleOwner) {
                                when (it) {
                                    is ResultState.Success -> {
                                        // Changed locally only after the server accepts the
                                        // increment, then this row rebinds its share part.
                                        item.shareCount = item.shareCount + 1
                                        postListAdapter.notifyItemChanged(
                                            position,
                                            "PAYLOAD_SHARE"
                                        )
                                    }
                                    else -> {

                                    }
                                }
                            }
                    }

                    // Result, error and cancel need no handling because the count was already sent
                    // in onStart.
                    override fun onResult(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {

                    }

                })
                ShareManager2.getInstance().share(
                    activity,
                    ShareInfo.getShareInfo(item),
                    false,
                    false
                )
            }
            R.id.sc_image -> {
                // Null files give an empty list, and files with a null path are skipped, so the
                // preview receives only real paths.
                val mediaList = ArrayList<String>()
                item.files?.forEach {
                    it.path?.let {
                        mediaList.add(it)
                    }

                }
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList(
                        "MEDIA_LIST",
                        mediaList
                    )
                    .navigation()
            }

        }

    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The detail page gets the whole item and may send back an edited copy.
        startActivityForResult(
            AnkoInternals.createIntent(
                requireActivity(),
                PostDetailActivity::class.java,
                arrayOf("KEY_POST_DATA" to postListAdapter.getItem(position))
            )
        ) {
            if (it.resultCode == 67) { //更新内容
                val newPostData: PostData? =
                    it.data?.getParcelableExtra("KEY_POST_DATA")
                // A missing extra leaves the row as it was.
                if (newPostData != null) {
                    // The data list is replaced before notifying, so the payload binds below read
                    // the new object.
                    postListAdapter.data
                        .set(position, newPostData)
                    postListAdapter.notifyItemChanged(
                        position,
                        "PAYLOAD_PRAISE"
                    )
                    postListAdapter.notifyItemChanged(
                        position,
                        "PAYLOAD_SHARE"
                    )
                    // it.data is non-null here because newPostData was read from it. The content
                    // part rebinds only when the detail page flags a content change.
                    if (it.data!!.getBooleanExtra("KEY_POST_CONTENT", false)) {
                        postListAdapter.notifyItemChanged(
                            position,
                            "PAYLOAD_CONTENT"
                        )
                    }
                    // Follow state may have changed on the detail page for an author who also
                    // appears on other rows, so all rows rebind attention.
                    postListAdapter.notifyItemRangeChanged(
                        0,
                        postListAdapter.itemCount,
                        "PAYLOAD_ATTENTION"
                    )
                }
            }
        }

    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Runs after the base lazy-load handling each time the fragment resumes, reloading the
        // list.
        loadData()
    }
}
