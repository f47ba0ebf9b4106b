/*
 * Renders a news list only after a presenter has attached live-stream state, and lets the user
 * reserve or cancel a reservation for a live item. handleNewsContent hands the response to the
 * presenter, whose answer through ViewCallback shows the list via the parent's handler and records
 * the live row. A tap on the operate button asks the presenter to toggle the reservation, and its
 * answer updates the local reservation store and redraws that row.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.STNewsListAdapter
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.LiveStateEvent
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.presenter.main.STNewsListFragmentPresenter
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper
import com.dravator.basic.news.R
import app.filepicker.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/news/fragment/STNewsListFragment")
open class STNewsListFragment : NewsFragment() {
    /**
     * Created lazily by livePresenter, which handleNewsContent calls before any row is shown, so
     * the click handler's doAdvance finds it set.
     */
    private var presenter: STNewsListFragmentWrapper.Presenter? = null
    private var reserveManager: LocalDataManager? = null

    private var livePosition: Int = 0
    /**
     * Id of the last clicked live item; onAdvanceResult reads whatever value is here when the
     * presenter's answer arrives.
     */
    private var liveId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reserveManager = LocalDataManager(context)

    }

    val livePresenter: STNewsListFragmentWrapper.Presenter
        get() {
            if (null == presenter) {
                presenter = STNewsListFragmentPresenter(context, ViewCallback(), this)
            }
            return presenter!!
        }

    inner class ViewCallback : STNewsListFragmentWrapper.View {
        override fun handleLiveResult(response: NewsContentResult, livePosition: Int) {
            showLiveResult(response)
            this@STNewsListFragment.livePosition = livePosition
        }

        override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {}

        override fun setPresenter(presenter: STNewsListFragmentWrapper.Presenter) {}


        override fun handleDoAdvance(position: Int, type: Int) {
            onAdvanceResult(position, type)
        }
    }

    open fun onAdvanceResult(position: Int, type: Int) {
        // Adds the header count to get the adapter position, e.g. data row 2 with one header
        // redraws adapter item 3; 666 is passed as the partial-bind payload.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount, 666)
        // Type 1 is a reservation; any other value is handled as a cancellation.
        if (type == 1) {
            reserveManager?.addReserve(liveId)
            ToastUtils.showShort("预约成功")
        } else {
            reserveManager?.removeReserve(liveId)
            ToastUtils.showShort("已取消预约")
        }
    }

    open fun showLiveResult(response: NewsContentResult) {
        // Calls the parent's handler directly, because this class's own override would send the
        // response back to the presenter.
        super.handleNewsContent(response)
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            if (!NavigationHelper.needLogin()) {
                when (view.id) {
                    R.id.group_iv_operate_first -> {
                        val newsItemBean = adapter.getItem(i) as NewsItemBean
                        // Only the card's first content entry is read; a missing list, entry or
                        // live bean ignores the tap.
                        val realLiveBean = newsItemBean.styleCardBean?.contentList?.get(0)?.newLiveBean
                        if (realLiveBean != null) {
                            liveId = realLiveBean.id

                            //预约 取消预约
                            val tag = liveId
                            var liveType = 1 //1 预约 2 取消预约
                            // The local store decides the request: an item already reserved sends
                            // 2 to cancel, otherwise 1 to reserve.
                            if (reserveManager?.isReserved(tag) == true) {
                                liveType = 2
                            }
                            presenter?.doAdvance(liveId, i, liveType)
                        }
                    }
                }
            }
        }

    }

    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        super.handleError(success, logicName, errorCode, errorMsg)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return STNewsListAdapter(context)
    }

    override fun handleNewsContent(response: NewsContentResult) {
        livePresenter.requestLiveListByState(response)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled so a later livePresenter call builds a new presenter.
        presenter?.destroy()
        presenter = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStateChangedEvent(event: LiveStateEvent?) {
        // Any event carrying a mainId redraws the stored live row; that id is not compared with
        // liveId.
        if (event != null && event.mainId != null) {
            adapter.notifyItemChanged(livePosition + adapter.headerLayoutCount, 666)
        }
    }

}
