/*
 * Runs a search screen whose body container switches between a suggestion fragment while the user
 * types and a result fragment once a search is committed. Edits call performSearch(true) for
 * suggestions. The IME search action, the search button, a history or suggestion tap and a launch
 * key call performSearch(false), which saves the keyword to a per-toolType history, shows results
 * and posts the keyword. The autoSearchEnabled flag decides whether edits trigger suggestions.
 * Without a launch key the screen opens on stored history and a fetched hot list, and speech input
 * fills the field.
 */
package com.dravator.basic.main.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.utils.NumberFormatUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.HotSearchListAdapter
import com.dravator.basic.main.adapter.SearchRecordsAdapter
import com.dravator.basic.main.search.fragment.AuxiliarySearchFragment
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import app.filepicker.NavigationHelper
import app.filepicker.PageInfoUtils
import io.reactivex.Observer
import com.chad.library.adapter.base.listener.OnItemClickListener
import okhttp3.ResponseBody
import io.reactivex.disposables.Disposable
import api.NewLiveApi

/**
 * Route target whose toolType and searchKey are filled from launch extras by ARouter inject in
 * initData; as the auxiliary click listener it turns a tapped suggestion into a committed search.
 */
@Route(path = "/main/ljSearchActivity")
class ClassifySearchActivity : BaseActivity<Nothing>(),
    AuxiliarySearchFragment.OnAuxiliaryClickListener {

    /**
     * Also forms the history storage key HISTOTY_$toolType; a null value gives the key
     * HISTOTY_null.
     */
    @JvmField
    @Autowired(name = "toolType")
    var toolType: String? = null

    /**
     * When non-empty at launch, initData searches it directly instead of loading history and hot
     * list; every performSearch later overwrites it with the field text.
     */
    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null

    /**
     * Created only in initHistory, so other users check isInitialized first.
     */
    lateinit var recordsAdapter: SearchRecordsAdapter

    /**
     * 当前历史信息
     */
    private var historyKeywords: MutableList<String> = mutableListOf()

    /**
     * 热搜
     */
    private var hotSearchAdapter: HotSearchListAdapter? = null

    private lateinit var searchInput: EditText
    private lateinit var clearIcon: ImageView
    private lateinit var searchButton: TextView
    private lateinit var searchRecordsView: RecyclerView
    private lateinit var hotSearchView: RecyclerView
    private lateinit var bodyContainer: FrameLayout
    private lateinit var emptyLayout: EmptyLayout
    private lateinit var historyLayout: RelativeLayout
    private lateinit var speechButton: ImageView
    private lateinit var hotSearchLabel: TextView

    /**
     * While true, each text change runs performSearch(true) or, for empty text, the clear action;
     * performSearch sets it to its argument and losing focus sets it back to true.
     */
    private var autoSearchEnabled: Boolean = true

    private lateinit var clearButton: View;
    private lateinit var searchActionView: View;
    private lateinit var clearHistoryButton: View;
    private lateinit var searchInputView: View;
    private lateinit var speechIconView: View;

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_lj
    }

    private fun bindViews(view: View) {
        searchInput = view.findViewById(R.id.searchkey)
        clearIcon = view.findViewById(R.id.iv_clear)
        searchButton = view.findViewById(R.id.tv_search)
        searchRecordsView = view.findViewById(R.id.rv_search_records)
        hotSearchView = view.findViewById(R.id.rv_hot_search)
        bodyContainer = view.findViewById(R.id.fl_body_search)
        emptyLayout = view.findViewById(R.id.empty_view)
        historyLayout = view.findViewById(R.id.rl_search_history)
        speechButton = view.findViewById(R.id.iv_speech)
        hotSearchLabel = view.findViewById(R.id.tv_hot_search)

        // These look up the same ids as the fields above and serve only to attach click listeners,
        // all of which route to handleClick, which dispatches on view id.
        clearButton = view.findViewById(R.id.iv_clear)
        searchActionView = view.findViewById(R.id.tv_search)
        clearHistoryButton = view.findViewById(R.id.iv_history_clear)
        searchInputView = view.findViewById(R.id.searchkey)
        speechIconView = view.findViewById(R.id.iv_speech)

        clearButton.setOnClickListener { onClearClick(it) }
        searchActionView.setOnClickListener { onSearchClick(it) }
        clearHistoryButton.setOnClickListener { onHistoryClearClick(it) }
        searchInputView.setOnClickListener { onSearchInputClick(it) }
        speechIconView.setOnClickListener { onSpeechClick(it) }
    }

    private fun onClearClick(view: View) {
        handleClick(view)
    }

    private fun onSearchClick(view: View) {
        handleClick(view)
    }

    private fun onHistoryClearClick(view: View) {
        handleClick(view)
    }

    private fun onSearchInputClick(view: View) {
        handleClick(view)
    }

    private fun onSpeechClick(view: View) {
        handleClick(view)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_clear -> {
                // Clearing non-empty text fires the watcher; with autoSearchEnabled true it calls
                // clearIcon.performClick, which re-enters here with empty text and stops at this
                // check.
                if (!TextUtils.isEmpty(searchInput.text)) {
                    searchInput.setText("")
                }
                bodyContainer.removeAllViews()
                bodyContainer.visibility = View.GONE
                loadHistory()
            }
            R.id.tv_search -> {
                // The label picks the action: 取消 is set at start and after results show, 搜索 after
                // any non-empty edit. Emptying the field does not restore 取消, so a tap then runs a
                // search with an empty key, which executeSearch answers with a toast.
                if (searchButton.text.toString() == "取消") {
                    finish()
                } else if (searchButton.text.toString() == "搜索") {
                    performSearch(false)
                }
            }
            R.id.iv_history_clear -> {
                historyKeywords.clear()
                if (::recordsAdapter.isInitialized) {
                    recordsAdapter.setList(null)
                }
                // Persists the empty list so loadHistory reads nothing back.
                SpUtils.saveList(context, "HISTOTY_$toolType", historyKeywords)
                historyLayout.visibility = View.GONE
                 // hotSearchAdapter is null when the screen launched with a key, since
                 // initHotSearch then never ran.
                 if (null != hotSearchAdapter && hotSearchAdapter!!.itemCount == 0) {
                     emptyLayout.setErrorType(18)
                 }
            }
            R.id.iv_speech -> {
                // 隐藏软键盘
                toggleSoftKeyboard(false)
                // 延迟启动语音
                speechButton.postDelayed({
                    startSpeechRecognition()
                }, 200)
            }
        }
    }

    /**
     * 启动语音识别
     */
    private fun startSpeechRecognition() {
        // The service is looked up through ARouter on each call; when none is found the call is
        // skipped.
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        sttService?.startRecognition(context, SpeechResultListener(this))
    }

    /**
     * 语音识别结果监听器
     */
    private class SpeechResultListener(private val activity: ClassifySearchActivity) : (String?) -> Unit {
        /**
         * Null or empty results are ignored. Setting the text fires the watcher first, which with
         * autoSearchEnabled true already runs performSearch(true); the call below repeats it, so
         * recognition shows suggestions rather than committing a search.
         */
        override fun invoke(result: String?) {
            if (!TextUtils.isEmpty(result) && activity.searchInput != null) {
                // 设置识别结果到输入框
                activity.searchInput.setText(result)
                // Moves the cursor to the end of the recognized text.
                activity.searchInput.setSelection(result!!.length)

                // 延迟显示软键盘
                activity.searchInput.postDelayed({
                     showSoftKeyboard()
                 }, 200)

                // 触发搜索
                activity.performSearch(true)
            }
        }

        private fun showSoftKeyboard() {
            DensityUtils.showSoftInput(activity, activity.searchInput)
        }
    }

    //热搜item跳转
    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Casts the tapped item to NewsItemBean before opening it.
        NavigationHelper.openNewsItem(this, adapter.getItem(position) as NewsItemBean)
    }

    /**
     * 初始化 热搜
     */
    private fun initHotSearch() {
        hotSearchAdapter = HotSearchListAdapter()
        // The transparent dimen20 divider adds spacing between rows and, through showLastDivider,
        // after the last one.
        val itemDecoration = HorizontalDividerItemDecoration.Builder(this)
            .showLastDivider()
            .sizeResId(R.dimen.dimen20)
            .colorResId(R.color.transparent)
            .build()
        hotSearchView.addItemDecoration(itemDecoration)
        hotSearchView.adapter = hotSearchAdapter
        hotSearchAdapter!!.setOnItemClickListener { adapter, view, position ->
            onHotItemClick(adapter, view, position)
        }

        // The hot list is fetched once per launch, and the request is bound to the activity
        // lifecycle. Errors leave the hot search views as they were and are handled like a null list.
        RetrofitManager.getInstance().create(NewLiveApi::class.java)
            .getByUrl("https://view.portal.example//upload/citycard/json/content/hot/hotMonthlyFocus.json")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe(object : Observer<ResponseBody> {
                override fun onNext(value: ResponseBody) {
                    // A non-null list, even an empty one, shows the hot label and list; a null
                    // list changes the empty layout only when there is no history.
                    val result: NewsContentResult = NewsItemParser.parseNewsContentResult(value)
                    if(result.list != null){
                        hotSearchLabel.visibility = View.VISIBLE
                        hotSearchView.visibility = View.VISIBLE
                        hotSearchAdapter!!.setList(result.list)
                        emptyLayout.setErrorType(4)
                    } else {
                        if (historyKeywords.isEmpty()) {
                            emptyLayout.setErrorType(18)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    if (historyKeywords.isEmpty()) {
                        emptyLayout.setErrorType(18)
                    }
                }

            })
    }

    /**
     * 保存搜索统计
     */
    private fun saveSearchKeyword() {
        // Tracks and records searchKey locally, then posts it as a SearchKeywordSaveParams map;
        // the reply and any error are ignored, and the request is bound to the activity lifecycle.
        PageInfoUtils.trackScreen(searchKey)
        AppStatisticUtils.getInstance().setSearchKeyword(searchKey!!)//设置当前搜索的关键字
        val param: BaseParam = SearchKeywordSaveParams(searchKey)
        RetrofitManager.getInstance().create(NewLiveApi::class.java)
            .saveKeyword(param.mapNotNull)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe(object : Observer<CommonResponse> {
                override fun onNext(value: CommonResponse) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    override fun initData() {
        // Views are bound first because everything below uses them, and inject must run before the
        // searchKey check at the end, which reads the launch extra.
        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)
        emptyLayout.setErrorType(2)
        searchButton.text = "取消"
        if (!TenantUtils.isTenantLowerO()) {
            hotSearchLabel.text = "热搜"
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // onTextChanged runs before this, so the label switches after any suggestion
                // search.
                if (TextUtils.isEmpty(s)) {
                    clearIcon.visibility = View.GONE
                } else {
                    searchButton.text = "搜索"
                    clearIcon.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // When autoSearchEnabled is false, edits do nothing here; empty text reuses the clear
            // handler, which hides the body and reloads history, and other text shows suggestions.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(autoSearchEnabled) {
                    if (TextUtils.isEmpty(s)) {
                        clearIcon.performClick()
                    } else {
                        performSearch(true)
                    }
                }
            }
        })
        // Other actions return true, marking them handled without effect.
        searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(false)
                return@setOnEditorActionListener false
            }
            true
        }
        // Focus is requested before the focus listener is attached, so this first focus does not
        // run loadHistory.
        searchInput.setFocusable(true)
        searchInput.setFocusableInTouchMode(true)
        searchInput.requestFocus()
        // Regaining focus hides any result or suggestion body and shows history again; losing
        // focus, as clearFocus in performSearch(false) causes, re-enables auto search.
        searchInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // 得到焦点
                if (!TextUtils.isEmpty(searchInput.text.toString())) {
                    clearIcon.visibility = View.VISIBLE
                } else {
                    clearIcon.visibility = View.GONE
                }
                bodyContainer.removeAllViews()
                bodyContainer.visibility = View.GONE
                loadHistory()
            } else {
                // 失去焦点
                autoSearchEnabled = true
                clearIcon.visibility = View.GONE
            }
        }
        // Without a launch key the screen shows keyboard, history and hot list. With one, setText
        // fires the watcher while autoSearchEnabled is still true, so suggestions show briefly
        // before performSearch(false) commits; history then loads only when focus returns, and the
        // hot list is not fetched.
        if (TextUtils.isEmpty(searchKey)) {
            searchInput.postDelayed({
                showSoftKeyboard()
            }, 200)
            initHistory()
            initHotSearch()
        } else {
            searchInput.setText(searchKey)
            performSearch(false)
        }
    }

    /**
     * 弹出软键盘
     */
    fun showSoftKeyboard() {
        DensityUtils.showSoftInput(this, searchInput)
    }

    /**
     * 搜索并保存到历史
     */
    private fun saveToHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            // The history block is shown as soon as the first entry is added.
            if (historyKeywords.isEmpty()) {
                historyLayout.visibility = View.VISIBLE
            }
            // An existing keyword is moved to the front instead of duplicated.
            if (historyKeywords.contains(searchKey)) {
                historyKeywords.remove(searchKey)
                historyKeywords.remove(searchKey)
            }
            // Caps history at 10: for a full list a..j, searching k drops j and puts k first,
            // leaving 10.
            if (historyKeywords.size == 10) {
                historyKeywords.removeAt(9)
            }
            historyKeywords.add(0, searchKey!!)
            // Saved on every commit under the same per-toolType key loadHistory reads.
            SpUtils.saveList(context, "HISTOTY_$toolType", historyKeywords)
        }
    }

    /**
     * 初始化搜索结果
     * searchBySelf 本地主动触发
     */
    private fun performSearch(searchBySelf: Boolean) {
        //获取输入文字
        searchKey = NumberFormatUtils.getText(searchInput)
        // True keeps later edits triggering suggestions; false stops them until focus is lost.
        autoSearchEnabled = searchBySelf
        if (searchBySelf) {
            // The suggestion fragment replaces whatever is in fl_body_search and reports taps back
            // through onAuxiliaryClick.
            replaceFragment(
                R.id.fl_body_search,
                AuxiliarySearchFragment.newInstance(searchKey).apply {
                    setAuxiliaryClickListener(this@ClassifySearchActivity)
                }
            )
            bodyContainer.visibility = View.VISIBLE
        } else {
            //已经接受了 文字 开始缓存
            saveToHistory()
            // History is saved before executeSearch checks the key, and saveSearchKeyword runs
            // even when executeSearch returned early for an empty key or missing network.
            executeSearch()
            // When the field had focus, clearing it fires the focus listener with hasFocus false,
            // which sets autoSearchEnabled back to true.
            searchInput.clearFocus()
            clearIcon.visibility = View.GONE
            //调用接口 缓存 搜索打点
            saveSearchKeyword()
        }
    }

    /**
     * The tapped suggestion is placed in the field and committed; setText may first re-run
     * suggestions through the watcher.
     */
    override fun onAuxiliaryClick(keyword: String) {
        searchInput.setText(keyword)
        performSearch(false)
    }

    override fun onDestroy() {
        // Stops any running recognition before the base class tears down; onStop releases the
        // service each time the screen stops.
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        sttService?.stopListening()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        sttService?.release()
    }

    /**
     * 从历史中加载数据
     */
    private fun loadHistory() {
        // History is reloaded from storage each time, replacing the in-memory list. A non-empty
        // list creates recordsAdapter through initHistory when it is not yet initialized.
        historyKeywords = SpUtils.getList(context, "HISTOTY_$toolType")
        if (historyKeywords.isEmpty()) {
            historyLayout.visibility = View.GONE
            if(null != hotSearchAdapter && hotSearchAdapter!!.itemCount == 0){
                emptyLayout.setErrorType(18)
            }
        } else {
            emptyLayout.setErrorType(4)
            // initHistory calls back into loadHistory but assigns recordsAdapter first, so the
            // second pass takes the setList branch and the recursion ends.
            if (::recordsAdapter.isInitialized) {
                recordsAdapter.setList(historyKeywords)
            } else {
                initHistory()
            }
        }

    }

    /**
     * 真正执行搜索内容
     */
    private fun executeSearch() {
        // An empty key only shows a toast; without network the empty layout is switched and the
        // method returns before re-enabling the button.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            if (!NetWorkUtil.isConnected(this)) {
                emptyLayout.setErrorType(1)
                return
            }
            // 隐藏键盘
            toggleSoftKeyboard(false)
            emptyLayout.setErrorType(4)
            bodyContainer.visibility = View.VISIBLE
            // Resets the label so the next tap on the button closes the screen.
            searchButton.text = "取消"
            // Results for toolType and searchKey replace any suggestion fragment in the body
            // container.
            replaceFragment(
                R.id.fl_body_search,
                ClassifySearchPageFragment.newInstance(toolType, searchKey)
            )
            bodyContainer.visibility = View.VISIBLE
        }

        searchButton.isEnabled = true
    }

    /**
     * 初始化搜索记录
     */
    private fun initHistory() {
        // 创建 和  设置 adapter
        recordsAdapter = SearchRecordsAdapter()
        searchRecordsView.adapter = recordsAdapter
        searchRecordsView.layoutManager = FlowLayoutManager()
        recordsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Puts the tapped keyword in the field and commits it; performSearch rereads the
                // field, so searchKey ends as the field text.
                searchKey = adapter.getItem(position) as String
                searchInput.setText(searchKey);
                performSearch(false)
            }

        })

        // 加载历史
        loadHistory()
    }
}
