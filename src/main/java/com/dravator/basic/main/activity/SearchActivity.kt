/*
 * Provides a search screen that takes a keyword from typing, a tapped history record, speech
 * recognition or the injected search_key extra, and shows results in the fl_body_search container.
 * Every search path stores searchKey, and each one except a history tap first calls saveHistory,
 * before doSearch picks a result fragment through getChannelSearchFragment based on toolType.
 * History is a list of at most 10 strings, newest first, held in searchHistory and persisted by
 * SpUtils under a key built from toolType. initData must run bindViews and recordsAdapter setup
 * before any history or search call, because those fields are lateinit.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import popup.SearchTypePopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.InputUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.SearchRecordsAdapter
import com.dravator.basic.main.search.fragment.SearchMainFragment
import com.dravator.basic.main.search.fragment.SearchMainHuiZhouFragment
import app.filepicker.PageInfoUtils

@Route(path = "/main/searchActivity")
class SearchActivity : BaseActivity<Nothing>() {

    companion object {
        /**
         * Checked before the AppTheme.ToolType lookup, so these names never reach valueOf.
         */
        const val TOOL_TYPE_HUI_ZHOU = "hui_zhou"
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"
        const val TOOL_TYPE_LIVE_TASK = "live_task"

        @JvmStatic
        fun getChannelSearchFragment(keyword: String?, toolType: String?, channelId: String?, type: Int, home_news: Boolean): Fragment? {
            return when {
                TextUtils.equals(toolType, TOOL_TYPE_HUI_ZHOU) -> {
                    SearchMainHuiZhouFragment.newInstance(keyword)
                }
                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN) -> {
                    val args = Bundle()
                    args.putString("keyword", keyword)
                    ARouter.getInstance().build("/live_train/fragment/LiveListFragment").withBundle("bundle", args).navigation() as Fragment?
                }
                TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK) -> {
                    val args = Bundle()
                    args.putString("keyword", keyword)
                    ARouter.getInstance().build("/live_train/activity/LiveTaskFragment").withBundle("bundle", args).navigation() as Fragment?
                }
                else -> {
                    when (AppTheme.ToolType.valueOf(toolType!!)) {
                        AppTheme.ToolType.news -> {
                            // The last argument is passed as a constant false. channelId and
                            // home_news come straight from the caller.
                            SearchMainFragment.newInstance(channelId, keyword, home_news, false)
                        }
                        AppTheme.ToolType.topic -> {
                            ARouter
                                    .getInstance()
                                    .build("/news/topicFragment")
                                    .withString("searchKey", keyword)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.scene -> {
                            ARouter
                                    .getInstance()
                                    .build("/news/liveFragment")
                                    .withString("searchKey", keyword)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.newScene -> {
                            ARouter
                                    .getInstance()
                                    .build("/news/LiveNewSearchFragment")
                                    .withString("searchKey", keyword)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.video -> {
                            ARouter
                                    .getInstance()
                                    .build("/news/videoFragment")
                                    .withString("searchKey", keyword)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.rft -> {
                            ARouter
                                    .getInstance()
                                    .build("/rft/rftSerachFragment")
                                    .withString("searchKey", keyword)
                                    .withInt("type",type)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.wemedia -> {
                            ARouter
                                    .getInstance()
                                    .build("/subscribe/subscribeSearchFragment")
                                    .withString("searchKey", keyword)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.politic -> {
                            ARouter
                                    .getInstance()
                                    .build("/politics/politicSearchFragment")
                                    .withString("searchKey", keyword)
                                    .withInt("type",type)
                                    .navigation() as BaseAbsFragment?
                        }
                        AppTheme.ToolType.paipai -> {
                            // Unlike the route-string branches, paipai wraps both channelId and
                            // keyword in one Bundle.
                            val args = Bundle()
                            args.putString("channelId", channelId)
                            args.putString("keyword", keyword)
                            ARouter
                                    .getInstance()
                                    .build("/subscribe/PaiFragment")
                                    .withBundle("bundle", args).navigation() as Fragment?
                        }
                        AppTheme.ToolType.lighthouse -> {
                            ARouter.getInstance().build("/me/videoListFragment").withString("keyword", keyword).navigation() as Fragment?
                        }
                        // The community and bbs tool types share one route, which receives both
                        // channelId and the keyword.
                        AppTheme.ToolType.community, AppTheme.ToolType.bbs -> {
                            ARouter.getInstance().build("/community/fragment/CommunitySearchFragment").withString("channelId", channelId).withString("search_key", keyword).navigation() as Fragment?
                        }
                        else -> {
                            null
                        }
                    }
                }
            }
        }
    }


    override fun getLayoutResId(): Int = R.layout.activity_search

    private lateinit var searchTypeLabel: TextView
    private lateinit var searchInput: EditText
    private lateinit var clearButton: ImageView
    private lateinit var historyClearButton: ImageView
    private lateinit var searchButton: TextView
    private lateinit var recordsList: RecyclerView
    private lateinit var bodyContainer: FrameLayout
    private lateinit var emptyLayout: EmptyLayout
    private lateinit var historyLayout: RelativeLayout
    private lateinit var speechButton: ImageView

    /**
     * Filled by ARouter.inject in initData. It selects the result route and is part of the SpUtils
     * history key, so each tool type keeps its own history.
     */
    @JvmField
    @Autowired(name = "toolType")
    var toolType: String? = null

    @JvmField
    @Autowired(name = "channelId")
    var channelId: String? = null

    /**
     * Forwarded as the "type" extra, which only the rft and politic routes receive.
     */
    @JvmField
    @Autowired(name = "type")
    var contentType: Int = 0

    /**
     * Forwarded only to SearchMainFragment.newInstance for the news tool type.
     */
    @JvmField
    @Autowired(name = "is_home_news")
    var homeNews = false

    /**
     * Holds the initial keyword when injected. If it is non-empty, initData fills the input and
     * searches at once. Afterwards it always holds the keyword of the latest search.
     */
    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null

    /**
     * Newest entry first. loadHistory replaces the whole list with the stored one, and saveHistory
     * edits it in place before writing it back.
     */
    private var searchHistory: MutableList<String> = ArrayList()
    private lateinit var recordsAdapter: SearchRecordsAdapter
    private var searchTypePopup: SearchTypePopup? = null

    private fun bindViews(floatWindowView: View) {
        searchTypeLabel = floatWindowView.findViewById(R.id.tv_search_type)
        searchInput = floatWindowView.findViewById(R.id.searchkey)
        clearButton = floatWindowView.findViewById(R.id.iv_clear)
        historyClearButton = floatWindowView.findViewById(R.id.iv_history_clear)
        searchButton = floatWindowView.findViewById(R.id.tv_search)
        recordsList = floatWindowView.findViewById(R.id.recyclerview)
        bodyContainer = floatWindowView.findViewById(R.id.fl_body_search)
        emptyLayout = floatWindowView.findViewById(R.id.empty_view)
        historyLayout = floatWindowView.findViewById(R.id.rl_serarch_history)
        speechButton = floatWindowView.findViewById(R.id.iv_speech)


        // All six views share handleClick. The searchkey input is also registered here, but
        // handleClick has no branch for its id, so tapping the input does nothing through this
        // path.
        listOf(
            R.id.tv_search_type,
            R.id.iv_clear,
            R.id.tv_search,
            R.id.iv_history_clear,
            R.id.searchkey,
            R.id.iv_speech,
        ).forEach { resourceId ->
            floatWindowView.findViewById<View>(resourceId).setOnClickListener {
                handleClick(it)
            }
        }
    }

    private fun handleClick(it: View) {
        when (it.id) {
            R.id.tv_search_type -> {
                // The popup is built once and reused. Its select callback persists the choice, and
                // its dismiss callback restores the expand arrow.
                if (searchTypePopup == null) {
                    val popup = SearchTypePopup(context)
                    popup.setOnSelectListener { fullText ->
                        onSearchTypeChanged(fullText)
                    }
                    popup.setOnDismissListener { restoreTypeLabel() }
                    searchTypePopup = popup
                }
                // The arrow switches to the collapsed icon while the dropdown is shown.
                // restoreTypeLabel switches it back when the popup is dismissed.
                searchTypeLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_full_text_collapsed),
                    null
                )
                searchTypePopup!!.showAsDropDown(searchTypeLabel)
            }
            R.id.iv_clear -> {
                // Clearing the text also hides the result container and redisplays the stored
                // history.
                searchInput.setText("")
                bodyContainer.visibility = View.GONE
                loadHistory()
            }
            R.id.tv_search -> {
                // In the shown code the button text is only ever set to "取消", and in that state a
                // tap closes the screen. The "搜索" branch runs only if the label holds that text.
                if (searchButton.text.toString() == "取消") {
                    finish()
                } else if (searchButton.text.toString() == "搜索") {
                    // The button is disabled during the search. doSearch re-enables it on every
                    // exit path.
                    searchButton.isEnabled = false
                    searchKey = searchInput.text.toString()
                    saveHistory()
                    doSearch()
                }
            }
            R.id.iv_history_clear -> {
                searchHistory.clear()
                recordsAdapter.setList(null)
                // Writes the now-empty list under the same toolType key, so the cleared history
                // stays cleared after a restart.
                SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory)
                historyLayout.visibility = View.GONE
                emptyLayout.setErrorType(18)
            }
            R.id.iv_speech -> {
                // The keyboard is hidden first, and recognition starts 200 ms later through
                // postDelayed.
                toggleSoftKeyboard(false)
                speechButton.postDelayed({ this.startSpeech() }, 200)
            }
        }
    }

    override fun initData() {
        // Views must be bound before anything else touches the lateinit fields. inject must run
        // before loadHistory, because the history key uses the injected toolType.
        bindViews(floatWindowView)
        ARouter.getInstance().inject(this)
        emptyLayout.setErrorType(2)
        searchButton.text = "取消"
        if (AppConfigUtils.isSearchTypeHidden()) {
            searchTypeLabel.visibility = View.GONE
        } else {
            searchTypeLabel.visibility = View.VISIBLE
            // The stored flag picks the label. When it is true the label shows str_title, and
            // otherwise full_text.
            val isTitleSearch = SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH")
            searchTypeLabel.text =
                getString(if (isTitleSearch) R.string.str_title else R.string.full_text)
        }
        // recordsAdapter must exist before loadHistory, which calls setList on it.
        initRecordsList()
        loadHistory()
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    clearButton.visibility = View.GONE
                } else {
                    clearButton.visibility = View.VISIBLE
                }
            }
        })
        // For the IME search action this returns false, so the editor's default handling still
        // runs after performSearch. Every other action returns true and is consumed.
        searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener false
            }
            true
        }
        searchInput.isFocusable = true
        searchInput.isFocusableInTouchMode = true
        searchInput.requestFocus()
        // Gaining focus returns to history mode. The result container is hidden, currentFragment
        // is passed to hideFragment and then dropped, and history is reloaded. Losing focus only
        // hides the clear button.
        searchInput.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                if (!TextUtils.isEmpty(searchInput.text.toString())) {
                    clearButton.visibility = View.VISIBLE
                } else {
                    clearButton.visibility = View.GONE
                }
                bodyContainer.visibility = View.GONE
                hideFragment(currentFragment)
                currentFragment = null
                loadHistory()
            } else {
                clearButton.visibility = View.GONE
            }
        }
        // With no injected keyword, the keyboard opens after a 200 ms delay. Otherwise the search
        // runs immediately, and saveHistory records the injected keyword.
        if (TextUtils.isEmpty(searchKey)) {
            searchInput.postDelayed({ showKeyboard() }, 200)
        } else {
            searchInput.setText(searchKey)
            performSearch()
        }
        // The speech button is hidden when the stored KEY_IS_OPEN_SAFE_MODE flag is true. It
        // defaults to false when the flag is absent.
        if (SpUtils.getBoolean(BaseApplication.instance(), "KEY_IS_OPEN_SAFE_MODE", false)) {
            speechButton.visibility = View.GONE
        }
    }

    /**
     * This is the search path shared by the IME action and speech results. The history entry is
     * saved before doSearch, so it is kept even when doSearch stops early for no network. Clearing
     * focus afterwards makes the focus listener hide the clear button.
     */
    private fun performSearch() {
        searchButton.isEnabled = false
        searchKey = InputUtils.getTextValue(searchInput)
        saveHistory()
        doSearch()
        searchInput.clearFocus()
        clearButton.visibility = View.GONE
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(searchInput)
    }

    private fun loadHistory() {
        // The stored list replaces any in-memory edits. Its emptiness decides whether the history
        // block or the type-18 empty state is shown.
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType)
        if (searchHistory.isEmpty()) {
            historyLayout.visibility = View.GONE
            emptyLayout.setErrorType(18)
        } else {
            emptyLayout.setErrorType(4)
            recordsAdapter.setList(searchHistory)
        }
    }

    /**
     * Empty keywords are ignored. For example, with ten entries a through j, searching k drops j
     * at index 9 and inserts k at index 0, which keeps ten entries. Searching c when c is already
     * present removes it first, leaving nine, and reinserts it at the front.
     */
    private fun saveHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                historyLayout.visibility = View.VISIBLE
            }
            // The size check below runs after this removal. A repeated keyword never causes the
            // oldest entry to be dropped.
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
                searchHistory.remove(searchKey)
            }
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey!!)
            SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory)
        }
    }

    /**
     * An empty searchKey only shows a toast. Without a network, the error state is shown and the
     * method returns early. Otherwise it hides the keyboard, resets the button label, shows the
     * fragment returned for toolType and records the keyword with PageInfoUtils and
     * AppStatisticUtils.
     */
    private fun doSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.showToast("搜索内容不能为空")
        } else {
            //如果没有网络
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                emptyLayout.setErrorType(1)
                searchButton.isEnabled = true
                return
            }
            toggleSoftKeyboard(false)
            emptyLayout.setErrorType(4)
            searchButton.text = "取消"
            // This uses the stored searchKey, not the current input text. That matters when
            // onSearchTypeChanged reruns a search.
            val fragment = getChannelSearchFragment(searchKey, toolType, channelId, contentType, homeNews)
            showFragment(R.id.fl_body_search, fragment)
            bodyContainer.visibility = View.VISIBLE
            PageInfoUtils.trackScreen(searchKey)
            AppStatisticUtils.getInstance().setSearchKeyword(searchKey!!)
        }
        searchButton.isEnabled = true
    }

    /**
     * FlowLayoutManager lays out the history records. A tap goes to onRecordClick.
     */
    fun initRecordsList() {
        recordsAdapter = SearchRecordsAdapter()
        recordsList.adapter = recordsAdapter
        recordsList.layoutManager = FlowLayoutManager()
        recordsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onRecordClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun onDestroy() {
        // The service is looked up through ARouter each time and may be null, so both calls are
        // guarded.
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        sttService?.stopListening()
        // Resets the static position on SearchMainFragment, so the next screen that uses it starts
        // at 0.
        SearchMainFragment.defaultPosition = 0
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        sttService?.release()
    }

    /**
     * The tapped record becomes searchKey and the input text. saveHistory is not called, so the
     * record keeps its place in the list.
     */
    fun onRecordClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        searchKey = adapter.getItem(position) as String?
        searchInput.setText(searchKey)
        doSearch()
        searchInput.clearFocus()
        clearButton.visibility = View.GONE
    }

    /**
     * The popup's boolean is stored as KEY_IS_TITLE_SEARCH, and true shows the str_title label.
     * Nothing changes when the value matches the stored one. The popup is dismissed in every case,
     * and that also triggers restoreTypeLabel.
     */
    fun onSearchTypeChanged(fullText: Boolean) {
        if (fullText != SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH")) {
            searchTypeLabel.text = if (fullText) getResources().getString(R.string.str_title) else getResources().getString(
                R.string.full_text
            )
            SpUtils.putBoolean(context, "KEY_IS_TITLE_SEARCH", fullText)
            // The search reruns only when the input has text. It uses the last searchKey, not the
            // text currently in the input.
            if (!TextUtils.isEmpty(searchInput.text))
                doSearch()
        }
        searchTypePopup!!.dismiss()
    }

    private fun hideSpeechDelayed() {
        // This shows the soft keyboard for searchInput. startSpeech calls it 200 ms after a result
        // arrives.
        KeyboardUtils.showSoftInput(searchInput)
    }

    private fun restoreTypeLabel() {
        searchTypeLabel.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.mipmap.ic_full_text_expand),
            null
        )
    }

    /**
     * If no SttService is registered, nothing happens. A non-empty recognition result is put in
     * the input with the cursor at its end. The keyboard is scheduled to show after 200 ms, and
     * the search runs through performSearch.
     */
    fun startSpeech() {
        val sttService = ARouter.getInstance().navigation(SttService::class.java)
        if (sttService != null) {
            sttService.startRecognition(context) { result ->
                if (!TextUtils.isEmpty(result) && null != searchInput) {
                    searchInput.setText(result)
                    searchInput.setSelection(result.length)
                    searchInput.postDelayed({ hideSpeechDelayed() }, 200)
                    this.performSearch()
                }
            }
        }
    }


}
