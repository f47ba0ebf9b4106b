/*
 * Shows one of several exam-related lists, chosen by the routed "type" argument, in a paged
 * recycler view. Types 1 to 3 load a paged exam list, type 4 loads the special list in one
 * response, and type 5 loads a paged question-and-answer list. Every load goes through
 * listPresenter. Its results come back through the handle callbacks, which all funnel into
 * appendList. appendList uses pageIndex to decide between replacing and appending, and to decide
 * when to stop paging. onRefresh resets pageIndex to 1 before loading, and loadMore reuses the
 * current value.
 */
package com.dravator.basic.me.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.model.params.user.ExamListParams
import com.dravator.basic.dao.model.params.user.ExamParams
import com.dravator.basic.dao.model.response.user.ExamBean
import com.dravator.basic.dao.model.response.user.ExamListBean
import com.dravator.basic.dao.model.response.user.ExamScoreListBean
import com.dravator.basic.dao.model.response.user.ExamSpecialBean
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean
import com.dravator.basic.dao.presenter.user.ExamListPresenter
import com.dravator.basic.dao.wrapper.user.ExamListWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.ExamListAdapter
import app.filepicker.NavigationHelper
import com.dravator.basic.core.holder.XYBaseViewHolder

/**
 * 考试列表
 **/

@Route(path = "/me/activity/ExaminationListFragment")
class ExaminationListFragment : BaseLRecyclerViewFragment<Any, XYBaseViewHolder>(),
		ExamListWrapper.View {
	/**
	 * Created in initRecyclerView, possibly replaced through setPresenter, and destroyed and
	 * nulled in onDestroy. loadData dereferences it with !!, so it must not run before
	 * initRecyclerView or after onDestroy.
	 */
	var listPresenter: ExamListPresenter? = null

	/**
	 * Filled from the route's "type" argument when ARouter injects this fragment. It selects the
	 * request in loadData, the click target in itemClick and the adapter mode.
	 */
	@JvmField
	@Autowired(name = "type")
	var fragmentType = 0

	/**
	 * Bound in initRecyclerView. handleQuestionAndAnswer writes to it, so no response may arrive
	 * before that binding.
	 */
	lateinit var scoreDesc: TextView

	var dataItems: MutableList<Any> = ArrayList()

	override fun onBackPressed(): Boolean {
		return false
	}

	override fun createAdapter(): BaseRecyclerAdapter<*, *> {
		val adapter = ExamListAdapter<Any>(activity)
		adapter.setTypeForTab(fragmentType)
		return adapter
	}

	override fun initRecyclerView() {
		// Injection runs first so that fragmentType holds the routed value before the base setup
		// and the type checks below read it.
		ARouter.getInstance().inject(this)
		super.initRecyclerView()
		bindScoreDesc(rootView)
		emptyLayout.setErrorType(2)
		// Removes the base class's divider from this list.
		recyclerView.removeItemDecoration(dividerDecoration)
		listPresenter = ExamListPresenter(activity, this)
		emptyLayout.setOnLayoutClickListener { v ->
			retryLoad(
					v
			)
		}
		adapter.setItemClickListener(this)
		emptyLayout.setBackgroundColor(
				resources.getColor(
						R.color.color_bg_f6_1d1d1e
				)
		)
		// Only type 5 pushes the list 35dp down and raises the page size to 20. That size also
		// sets the short-page threshold in appendList.
		if (fragmentType == 5) {
			val layoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.topMargin = DensityUtils2.dp2px(35f)
			recyclerView.layoutParams = layoutParams
			pageSize2 = 20
		}
		emptyLayout.root.setBackgroundColor(Color.parseColor("#00000000"))
	}

	private fun bindScoreDesc(view: View) {
		scoreDesc = view.findViewById(R.id.tv_score_desc)
	}


	private fun retryLoad(view: View) {
		emptyLayout.setErrorType(2)
		onRefresh()
	}

	override fun itemClick(
			position: Int,
			itemBean: Any?,
			view: View?
	) {
		var url: String? = null
		// Types up to 3 carry ExamBean items and type 4 carries ExamSpecialBean items. For type 5
		// the url stays null, so a tap does nothing.
		if (fragmentType <= 3) {
			url = (itemBean as ExamBean).ryredirect
		} else if (fragmentType == 4) {
			url = (itemBean as ExamSpecialBean).url
		}
		if (url == null) return
		NavigationHelper.openWebUrl(context, url)
	}

	override fun loadData() {
		when (fragmentType) {
			1,
			2,
			3 -> {
				val params = ExamListParams()
				params.type = fragmentType
				// The paged requests send the current pageIndex. appendList advances it after each
				// response, so repeated loadMore calls walk forward page by page.
				params.pageNum = pageIndex
				params.pageSize = pageSize2.toLong()
				listPresenter!!.getExamList(params)
			}
			4 -> {
				// The special list request sends no paging fields.
				val params = ExamParams()
				listPresenter!!.getExamSpecialList(params)
			}
			5 -> {
				val partams = ExamListParams()
				partams.pageNum = pageIndex
				partams.pageSize = pageSize2.toLong()
				listPresenter!!.getQuestionAndAnswer(partams)
			}
		}
	}

	override fun onRefresh() {
		pageIndex = 1
		loadData()
	}

	override fun loadMore() {
		loadData()
	}

	override fun getContentView(): Int {
		return R.layout.fragment_exam_list
	}

	override fun setPresenter(presenter: ExamListWrapper.Presenter?) {
		listPresenter = presenter as ExamListPresenter?
	}

	override fun handleExamList(bean: ExamListBean) {
		appendList(bean.list)
	}

	override fun handleExamSpecialList(bean: ExamSpecialListBean) {
		appendList(bean.list)
		// The special list arrives whole in one response, so there is no further page to load.
		recyclerView.setNoMore(true)
	}

	override fun handleQuestionAndAnswer(bean: ExamScoreListBean) {
		appendList(bean.list)
		// The score description appears only for type 5, and only once the adapter holds at least
		// one item.
		if (adapter.itemCount > 0) {
			scoreDesc.visibility =
					if (fragmentType == 5) View.VISIBLE else View.GONE
		} else {
			scoreDesc.visibility = View.GONE
		}
	}

	/**
	 * 处理list显示
	 *
	 * @param list 列表数据
	 */
	fun appendList(
			list: List<Any?>
	) {
		// The first argument is true only for page 1, so a refresh passes true and later pages
		// pass false. For example, with pageSize2 at 20, a first response of 20 items is passed
		// with true and pageIndex becomes 2. A second response of 7 items is passed with false,
		// pageIndex becomes 3, and paging stops because 7 < 20.
		adapter.replaceList(
				pageIndex == 1,
				list
		)
		pageIndex++
		recyclerView.refreshComplete(list.size)
		if (list.size < pageSize2) {
			recyclerView.setNoMore(true)
		}
		// Once a response is handled, the empty layout state is chosen from the adapter's total
		// list, not from this page alone.
		if (adapter.dataList.size == 0) {
			emptyLayout.setErrorType(9)
		} else {
			emptyLayout.setErrorType(4)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The presenter is destroyed once and then cleared, so a repeated onDestroy skips it.
		listPresenter?.let {
			it.destroy()
			listPresenter = null
		}
	}

	override fun handleError(
			success: Boolean,
			logicName: String,
			errorCode: Int,
			errorMsg: String?
	) {
		super<BaseLRecyclerViewFragment>.handleError(
				errorCode,
				errorMsg
		)
		// Every error goes to the base handler, and only errors from CancelCollectLogic also raise
		// a toast with the message.
		if (logicName == CancelCollectLogic::class.java.name) {
			ToastUtils2.showToast(errorMsg)
		}
	}
}
