/*
 * A bottom dialog that lists the on-demand programs for programId, 50 per page, and marks one
 * program as selected. Pull to refresh resets to page 1 and replaces the list, and load more asks
 * for the next page and appends it. Each request runs on the io scheduler, delivers on the main
 * thread and is bound to the dialog's lifecycle. Clicking an item reports it to the
 * OnDemandListener and moves the selection mark. setProgramId must be called before the first load
 * starts from initWidget.
 */
package com.dravator.basic.rft.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.RtfOnDemandListAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OnDemandListDialog : BaseBottomDialog() {

    val adapter: RtfOnDemandListAdapter by lazy { RtfOnDemandListAdapter() }
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var emptyLayout: EmptyLayout

    private var programId: String? = null
    private var selectedId: String? = null
    private var onDemandListener: OnDemandListener? = null

    /**
     * pageNum is 1-based. refreshing chooses between replacing and appending, and which finish
     * call stops the indicator.
     */
    private var pageNum = 1
    private var refreshing = true

    override fun getStubLayoutRes(): Int = R.layout.rtf_dialog_layout_on_demand

    @SuppressLint("CheckResult")
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        emptyLayout = findViewById(R.id.empty_view)
        emptyLayout.setOnLayoutClickListener {
            requestList()
        }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            refreshing = true
            requestList()
        }
        refreshLayout.setOnLoadMoreListener {
            // A failed load more rolls this back in onError.
            pageNum++
            refreshing = false
            requestList()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@OnDemandListDialog.context)
                    .sizeResId(R.dimen.dimen6)
                    .colorResId(R.color.trans)
                    .showFirstDivider()
                    .showLastDivider()
                    .build()
            )
        }
        // Reports the clicked program and then moves the selection highlight to it.
        adapter.setOnItemClickListener { adapter, _, position ->
            val programBean = (adapter.getItem(position) as VodProgramBean)
            onDemandListener?.onProgramClick(programBean)
            refreshItem(programBean.id)
        }
        // Passing the stored id before attaching the adapter keeps a selection made before the
        // dialog was shown.
        adapter.setSelectedId(selectedId)
        recyclerView.adapter = adapter
        // Clicks the empty layout, whose layout click listener above calls requestList, so the
        // first page loads.
        emptyLayout.performClick()
        // 开始加载
        emptyLayout.setErrorType(2)
    }

    val items: List<VodProgramBean>
        get() = adapter.data

    fun setProgramId(programId: String) {
        this.programId = programId
    }

    /**
     * A null id is stored but leaves the adapter's selection unchanged, because refreshItem
     * ignores null.
     */
    fun setSelectedId(id: String?) {
        selectedId = id
        refreshItem(selectedId)
    }

    fun setOnDemandListener(onDemandListener: OnDemandListener) {
        this.onDemandListener = onDemandListener
    }

    @SuppressLint("CheckResult")
    private fun requestList() {
        val params = VodProgramListParams()
        params.pageNum = pageNum
        params.pageSize = 50
        params.programId = programId
        // Null-valued parameters are left out through mapNotNull, so the request carries no
        // programId when none was set.
        RetrofitManager.getInstance().create(ApiService::class.java).getVodProgramList(params.mapNotNull)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .doFinally {
                finishRefreshing()
            }
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onNext(result: VodProgramListResult) {
                    // Every response replaces the loading state. The empty state is shown whenever
                    // the adapter is left empty.
                    emptyLayout.setErrorType(4)
                    // When isSuccess is false, the current list is left as it is.
                    if (result.isSuccess) {
                        result.list.apply {
                            if (refreshing) {
                                adapter.setList(this)
                            } else {
                                adapter.addData(this)
                            }
                        }
                    }
                    if (adapter.itemCount == 0) {
                        // 列表为空
                        emptyLayout.setErrorType(9)
                    }
                }

                override fun onComplete() {

                }

                override fun onError(throwable: Throwable) {
                    // Only a load more is rolled back. For example, a failed page 3 sets pageNum
                    // back to 2, so the next load more asks for page 3 again.
                    if (!refreshing) {
                        pageNum--
                    }
                    // Errors also replace the loading state, and the empty state follows only when
                    // nothing is loaded.
                    emptyLayout.setErrorType(4)
                    if (adapter.itemCount == 0) {
                        emptyLayout.setErrorType(9)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
    }

    private fun finishRefreshing() {
        if (refreshing) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun getBackgroundColorRes(): Int = R.color.login_register_bg

    interface OnDemandListener {
        fun onProgramClick(programBean: VodProgramBean)
    }

    /**
     * Always updates the adapter's selected id, even before data arrives. Once the id matches a
     * loaded program, all rows are rebound with the selection payload, so both the old and the new
     * highlight are redrawn.
     */
    fun refreshItem(id: String?) {
        id?.let {
            adapter.setSelectedId(id)
            if (adapter.itemCount > 0) {
                items.forEach { programBean ->
                    if (TextUtils.equals(id, programBean.id)) {
                        adapter.notifyItemRangeChanged(
                            0,
                            adapter.itemCount,
                            RtfOnDemandListAdapter.PAYLOAD_SELECTED
                        );
                    }
                }
            }
        }
    }

}
