/*
 * Search screen for subscribable media, backed by a paged list. A search-key press or a pull
 * triggers a refresh, which resets pageNumber to 1, and load-more advances it; both call
 * searchMedia, which sends the request through the presenter. The presenter answers through
 * handleMediaList or handleError, and these read the refreshing and loadMorePending flags to
 * decide whether to replace, append or roll back the page. Follow and unfollow requests come from
 * the row button or from a SubscribeEvent, and handleAddSubscribe and handleDelSubscribe update
 * matching rows. initData must run first, because it assigns the views, adapter and presenter that
 * every other method dereferences with !!.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.SubscribeEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter
import org.greenrobot.eventbus.Subscribe
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import app.filepicker.NavigationHelper
import app.filepicker.PageInfoUtils
import org.greenrobot.eventbus.ThreadMode
import app.user.UserManager

@Route(path = "/subscribe/SubsSearchActivity")
class SubsSearchActivity : BaseActivity<SubscribeSearchKeywordPresenter>(), SubscribeSearchKeywordWrapper.View,
    BaseRecyclerAdapter.ItemClickListener<Any?> {
  /**
   * True when the pending request came from a refresh, so handleMediaList replaces the list rather
   * than appending and clears it on an empty result.
   */
  private var refreshing: Boolean = false
  private var searchEditText: EditText? = null
  private var clearIcon: ImageView? = null
  private var emptyLayout: EmptyLayout? = null
  private var recyclerView: LRecyclerView? = null
  private var inputMethodManager: InputMethodManager? = null
  private var adapter: SubscribeListAdapter? = null
  /**
   * True while a load-more request is outstanding, so handleError knows to undo the page
   * increment.
   */
  private var loadMorePending: Boolean = false

  /**
   * Set by ARouter.inject in initData and copied unchanged into every search request.
   */
  @JvmField
  @Autowired
  var code: String? = null;
  /**
   * Created once in initData; every request goes through it, so a call before initData throws on
   * the !!.
   */
  private var presenter12: SubscribeSearchKeywordPresenter? = null

  override fun getLayoutResId(): Int {
    return R.layout.activity_subs_search
  }

  /**
   * R.id.iv_clear is bound to both clearIcon and clearButton, so the two fields refer to the same
   * view.
   */
  private fun bindViews(view: View): Unit {
    searchEditText = view.findViewById(R.id.searchkey)
    clearIcon = view.findViewById(R.id.iv_clear)
    recyclerView = view.findViewById(R.id.rv_subs)
    emptyLayout = view.findViewById(R.id.empty_view)

    leftBtn = view.findViewById(R.id.left_btn)
    clearButton = view.findViewById(R.id.iv_clear)
    leftBtn.setOnClickListener { v -> onLeftBtnClick(v) }
    clearButton.setOnClickListener { v -> onClearClick(v) }
  }

  /**
   * Hides the result list without emptying the adapter; the list becomes visible again when the
   * next non-empty result arrives.
   */
  private fun delete(): Unit {
    searchEditText!!.setText(null as String?)
    clearIcon!!.visibility = View.GONE
    recyclerView!!.visibility = View.GONE
    showKeyboard()
  }

  private fun closeSearch(): Unit {
    inputMethodManager!!.hideSoftInputFromWindow(
        searchEditText!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
    )
    finish()
  }

  override fun initData(): Unit {
    val view = floatWindowView
    bindViews(view)
    // Runs after bindViews, so code is filled before any search, since searches only start from
    // user actions.
    ARouter.getInstance().inject(this)

    if (presenter12 == null) {
      presenter12 = SubscribeSearchKeywordPresenter(this, this)
    }
    recyclerView!!.setLayoutManager(LinearLayoutManager(context))
    val list = ArrayList<SubscribeBean>()
    adapter = SubscribeListAdapter(this,0)
    val lRecyclerViewAdapter = LRecyclerViewAdapter(adapter)
    recyclerView!!.setAdapter(lRecyclerViewAdapter)
    adapter!!.replaceList(false, list)
    adapter!!.setItemClickListener(this)
    adapter!!.setItemViewClickListener { recyclerAdapter, view, i ->
      onItemChildClick(
          recyclerAdapter, view, i
      )
    }
    recyclerView!!.setPullRefreshEnabled(true)
    recyclerView!!.setLoadMoreEnabled(true)
    // A refresh clears loadMorePending so that a failed refresh does not decrement pageNumber.
    recyclerView!!.setOnRefreshListener(object : OnRefreshListener {
      override fun onRefresh() {
        refreshing = true
        loadMorePending = false
        pageNumber = 1
        searchMedia()
      }
    })
    // The page advances before the request is sent. If page 3 fails, handleError sets it back to
    // 2, so the next load-more asks for 3 again.
    recyclerView!!.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore(): Unit {
        refreshing = false
        loadMorePending = true
        pageNumber++
        searchMedia()
      }
    })
    inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    initSearchListeners()
    initExtra()
    showKeyboard()
    // This is the same error type that handleError sets.
    emptyLayout!!.setErrorType(18)
  }

  fun initExtra(): Unit {
  }

  fun showKeyboard(): Unit {
    // The view is made focusable before requestFocus, so the focus request can succeed.
    searchEditText!!.setFocusable(true)
    searchEditText!!.setFocusableInTouchMode(true)
    searchEditText!!.requestFocus()
    // requestFocus runs first; the keyboard is shown 500 ms later on the main thread through the
    // view's message queue.
    searchEditText!!.postDelayed({
        val inputManager =
          searchEditText!!.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(searchEditText, 0)
    }, 500)
  }

  /**
   * 关注与取消关注
   */
  private fun requestSubscribe(
    mediaId: String?,
    isOn: Boolean
  ): Unit {
    val params = FollowMediaParams()
    params.setMediaId(mediaId)
    params.userId = UserManager.getInstance().getUserId()
    // isOn is the row's current state, so a followed row (true) is unsubscribed and any other row
    // is subscribed.
    if (isOn) {
      presenter12!!.requestDelSubscribe(params)
    } else {
      presenter12!!.requestAddSubscribe(params)
    }
  }

  override fun itemClick(i: Int, t: Any?, view: View) {
    // The row is taken from dataList by position i; the t argument is ignored.
    NavigationHelper.openSubscribeMedia(adapter!!.dataList[i] as SubscribeBean?)
  }

  override fun setPresenter(presenter: SubscribeSearchKeywordWrapper.Presenter?): Unit {
  }

  /**
   * Shows a toast, then scans every row, setting isSubscribe to 1 or 0 and refreshing each row
   * whose id matches, so duplicate entries all change.
   */
  private fun updateSubscribeState(
    mediaId: String,
    isSubs: Boolean
  ): Unit {
    ToastUtils2.show((if (isSubs)
      getString(R.string.string_focus)
    else
      getString(com.dravator.basic.subscribe.R.string.cancle_focus)))
    if (adapter!!.dataList != null && !adapter!!.dataList.isEmpty()) {
      for (i in 0 until adapter!!.dataList.size) {
        val bean = adapter!!.dataList[i] as SubscribeBean?
        if (mediaId == bean?.id) {
          bean?.isSubscribe = if (isSubs) 1 else 0
          adapter!!.notifyItemChanged(i)
        }
      }
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun SubscribeHandle(subscribeEvent:SubscribeEvent){
    // Only events with target 0 are handled. Here isSubs is the wanted state, the reverse of
    // requestSubscribe's flag, so true subscribes.
    if (subscribeEvent.getTarget()==0){
      subscribeEvent.getPosition()
      val params = FollowMediaParams().also {
        // The item id is converted with toString() to fit the String mediaId.
        it.mediaId = subscribeEvent.getItemId().toString()
        it.userId = UserManager.getInstance().getUserId()
      }
      if (subscribeEvent.isSubs){
        presenter12!!.requestAddSubscribe(params)
      }else{
        presenter12!!.requestDelSubscribe(params)
      }
    }
  }

  private fun onLeftBtnClick(v: View): Unit {
    closeSearch()
  }

  private fun onClearClick(v: View): Unit {
    delete()
  }

  private fun onItemChildClick(
    recyclerAdapter: BaseRecyclerAdapter<*, *>,
    view: View,
    position: Int
  ): Unit {
    // The !! throws if no item exists at this position.
    val bean = adapter!!.getItemOrNull(position)!!
    when (view.id) {
      // A logged-out user is sent to login and no request is made.
      R.id.btn_subs -> if (UserManager.getInstance().isLogin()) {
        requestSubscribe(
            bean.id, bean.isSubscribe == 1
        )
        // The tracked flag is the new state (true when following), worked out from isSubscribe
        // before the asynchronous response changes it.
        PageInfoUtils.trackEvent(
            bean.isSubscribe != 1, 1, bean.id
        )
      } else {
        NavigationHelper.openLogin(activity)
      }
    }
  }

  private fun searchMedia(): Unit {
    val searchMediaItemParams = SearchMediaItemParams()
    // The keyword is trimmed, and a blank field is still sent as an empty keyword.
    searchMediaItemParams.keyword = searchEditText!!.text.toString().trim()
    searchMediaItemParams.pageNum = pageNumber
    // The page size is fixed at 20 per request.
    searchMediaItemParams.pageSize = 20
    searchMediaItemParams.code = code
    presenter12!!.requestMediaList(searchMediaItemParams)
  }

  /**
   * The !! on result throws if the presenter passes null.
   */
  override fun handleMediaList(result: SubscribeRecommendListResult?): Unit {
    emptyLayout!!.setErrorType(4)
    // The pull or load indicator is stopped before the list is touched, whatever the result.
    recyclerView!!.refreshComplete(pageSize)
    loadMorePending = false
    val dataList = result!!.getList()
    if (dataList != null && dataList.isNotEmpty()) {
      recyclerView!!.visibility = View.VISIBLE
      // Replaces the list on a refresh and appends to it on a load-more, as the refreshing flag
      // passed here decides.
      adapter!!.replaceList(refreshing, dataList)
    } else if (refreshing) {
      adapter!!.clear()
      if (adapter!!.itemCount == 0) {
        emptyLayout!!.setErrorType(7)
      }
    }
  }

  override fun handleError(
    isComment: Boolean,
    action: String?,
    error: Int,
    message: String?
  ): Unit {
    recyclerView!!.refreshComplete(pageSize)
    // Only a failed load-more rolls the page back; a failed refresh keeps page 1.
    if (loadMorePending) {
      loadMorePending = false
      pageNumber--
    }
    emptyLayout!!.setErrorType(18)
  }

  override fun handleAddSubscribe(
    response: CommonResponse?,
    params: FollowMediaParams
  ): Unit {
    // Both subscribe callbacks take the media id from the request params, not from the response.
    updateSubscribeState(params.getMediaId(), true)
  }

  override fun handleDelSubscribe(
    response: CommonResponse?,
    params: FollowMediaParams
  ): Unit {
    updateSubscribeState(params.getMediaId(), false)
  }

  override fun handleStyleCardMediaResult(result: NewsContentResult?): Unit {
  }

  private fun initSearchListeners(): Unit {
    searchEditText!!.addTextChangedListener(object : TextWatcher {
      // The clear icon is only ever shown here; it is hidden only by delete().
      override fun afterTextChanged(s: Editable): Unit {
        if (!TextUtils.isEmpty(searchEditText!!.text.toString().trim())) {
          clearIcon!!.visibility = View.VISIBLE
        }
      }

      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ): Unit {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ): Unit {
      }
    })
    searchEditText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
      ): Boolean {
        // Pull refresh is enabled only long enough to call refresh(), which fires the onRefresh
        // listener and so runs a page-1 search. It is then disabled, so the user cannot pull to
        // refresh afterwards. The method returns false for the search action and true, which
        // consumes the action, for every other action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          emptyLayout!!.setErrorType(4)
          // Run the search through a one-off pull refresh
          recyclerView!!.setPullRefreshEnabled(true)
          recyclerView!!.refresh()
          recyclerView!!.setPullRefreshEnabled(false)
          inputMethodManager!!.hideSoftInputFromWindow(
              searchEditText!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
          )
          return false
        }
        return true
      }
    })
  }

  /**
   * Both are assigned in bindViews, and reading them before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var leftBtn: View
  private lateinit var clearButton: View
}
