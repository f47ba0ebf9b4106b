/*
 * Shows feedback entries as a paged list with pull-to-refresh and load-more, and lets the user
 * open an entry or add a new one. initWidget builds the title bar and a floating add button, and
 * initData sends the first request. onRefresh and onLoadMore each call requestFeedbackList again,
 * which reads pageNum, pageSize and isRefresh from BaseRecyclerViewActivity. Each request clears
 * loadFailed and its error path sets it again; onLoadFinished reads that flag through doFinally to
 * choose between the content, empty and error views. When the add screen returns RESULT_OK, the
 * list reloads through onRefresh.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import statuslayout.EmptyLoadHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.FeedBackListAdapter
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserManager
import schedulers.IoScheduler
import app.filepicker.NavigationHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import intents.IntentBuilder
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/me/FeedBackListActivity")
class FeedBackListActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    /**
     * Only a failed request sets this, and every request clears it first. onLoadFinished reads it
     * to show the error state instead of the empty state when the adapter holds no rows.
     */
    private var loadFailed = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        floatWindowView.background = ContextCompat.getDrawable(context, R.color.login_register_bg)

        titleBar.visibility = View.VISIBLE
        titleBar.setButton(0, R.drawable.ic_back_black, this::onBackClick)
        titleBar.setTitle(R.string.m_string_feedback)

        // The add button is added over the list content and is anchored to the bottom end corner
        // by the LayoutParams built below.
        titleBinding.viewContent.apply {
            val ivAdd = ImageView(this@FeedBackListActivity).apply {
                setImageResource(R.drawable.ic_add_feedback)
                // The add screen opens only for a user who is logged in and has a bound phone.
                // Otherwise the user is sent to phone binding or to login, and the list is not
                // reloaded.
                onClick {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().isBindPhone()) {
                            startActivityForResult(
                                IntentBuilder.createIntent(
                                    this@FeedBackListActivity,
                                    FeedBackActivity::class.java,
                                    arrayOf()
                                )
                            ) {
                                // Only a RESULT_OK return reloads the list, through the refresh
                                // path. Any other result leaves the current rows in place.
                                if (it.resultCode == Activity.RESULT_OK) {
                                    onRefresh(refreshLayout)
                                }
                            }
                        } else {
                            NavigationHelper.openBindPhone()
                        }
                    } else {
                        NavigationHelper.openLogin(context)
                    }
                }
            }

            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 100dp bottom margin and 18dp right margin are converted to pixels for the
                // current screen density by SizeUtils.dp2px.
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = SizeUtils.dp2px(100f)
                rightMargin = SizeUtils.dp2px(18f)
            }
            addView(ivAdd, lp)
        }
        // The loading view stays up until the first request's doFinally calls onLoadFinished.
        emptyLoad.showLoading()
    }

    /**
     * Divider size, color and side margin all come from resources, and showLastDivider also draws
     * a divider under the final row.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider()
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return FeedBackListAdapter()
    }

    override fun initData() {
        super.initData()
        // The first page is requested only after super.initData has run.
        requestFeedbackList()
    }

    /**
     * Sends one page request built from the current pageNum and pageSize. onNext replaces the
     * adapter's rows when isRefresh is set and appends them otherwise, finishing the matching
     * refresh or load-more indicator.
     */
    fun requestFeedbackList() {
        // Cleared here so that a success following an earlier failure shows the empty state, not
        // the error state.
        loadFailed = false
        // The call runs on the IO scheduler and delivers on the main thread, bound to the
        // context's lifecycle. doFinally calls onLoadFinished after either completion or error.
        RetrofitManager.getInstance()
            .create(ConfigApiService::class.java)
            .getFeedbackList(BaseListParam().apply {
                pageNum = this@FeedBackListActivity.pageNum
                pageSize = this@FeedBackListActivity.pageSize
            }.getMap())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .doFinally { onLoadFinished() }
            .subscribe(object : Observer<FeedbackResponse> {
                override fun onNext(feedbackResponse: FeedbackResponse) {
                    feedbackResponse.list?.run {
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                            adapter.setList(this)
                        } else {
                            refreshLayout.finishLoadMore()
                            (adapter as FeedBackListAdapter).addData(this)
                        }
                    }
                }

                // On failure the matching indicator is finished with false. Rows that are already
                // loaded stay in the adapter.
                override fun onError(t: Throwable) {
                    loadFailed = true
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false)
                    } else {
                        refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * The tapped item is passed as a Parcelable under the key "feedback" to the
     * "/me/FeedBackDetailActivity" route.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val feedbackBean = (adapter as FeedBackListAdapter).getItem(position)
        val bundle: Bundle = Bundle().apply {
            putParcelable("feedback", feedbackBean)
        }
        NavigationHelper.startActivity("/me/FeedBackDetailActivity", bundle)
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // super runs before the request, which then reads pageNum and isRefresh.
        super.onLoadMore(refreshlayout)
        requestFeedbackList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // super runs before the request, which then reads pageNum and isRefresh.
        super.onRefresh(refreshlayout)
        requestFeedbackList()
    }

    /**
     * This is the reload hook given to the empty/error view in buildEmptyLoad, and it delegates to
     * the base onRetry.
     */
    private fun onRetryClick(view: View?) {
        onRetry()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onLoadFinished() {
        // showContent runs first and clears the loading view; the check below replaces it only
        // when the list is empty.
        emptyLoad.showContent()
        // The empty state (the error state after a failed load) is shown only when the adapter
        // holds no rows. A load that ends with rows already present keeps them visible.
        if (adapter.itemCount == 0) {
            if (loadFailed) {
                emptyLoad.showError()
            } else {
                emptyLoad.showEmpty()
            }
        }
    }

    /**
     * The loading, empty and error views cover titleBinding.layContent, and their reload action
     * calls onRetryClick.
     */
    override fun buildEmptyLoad(): EmptyLoadHelper {
        return EmptyLoadHelper.builder()
            .setTarget(titleBinding.layContent)
            .setOnReloadListener(this::onRetryClick)
            .build()
    }
}
