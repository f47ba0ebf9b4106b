/*
 * Shows the posts of one community plate, with a header of up to five topics above them.
 * onLazyLoadResume calls loadChannelList, which settles plateCode and pageStyle from the
 * arguments, the saved code or the first channel, then calls onRefresh. onRefresh asks
 * SideViewModel for the header topics (observeHeadTopics) and a page of posts (loadPostList) in
 * parallel. Each response sets its topicsLoaded or postsLoaded flag, so showEmptyIfNoData shows
 * the empty state only once both have finished with nothing. The llSelect picker and the
 * empty-view reload both feed back into the same refresh chain.
 */
package net.dravator.topics.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import statuslayout.EmptyLoadHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserManager
import net.dravator.topics.R
import net.dravator.topics.activity.CommunityChangePlateActivity
import net.dravator.topics.adapter.TopicListHorizontalAdapter
import net.dravator.topics.adapter.TopicListVerticalAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel
import app.filepicker.NavigationHelper
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/topics/InteractionTopicFragment")
class InteractionTopicFragment : PostListFragment() {

    /**
     * Scoped to this fragment. Each request returns a LiveData that is observed with the fragment
     * as lifecycle owner.
     */
    private val sideViewModel by viewModels<SideViewModel>()
    private var horizontalAdapter: TopicListHorizontalAdapter? = null
    private var verticalAdapter: TopicListVerticalAdapter? = null

    /**
     * Taken from the arguments. It is used only for the contentType check in initWidget and for
     * channel-switch statistics.
     */
    private var channel: ChannelBean? = null
    /**
     * An empty value means no plate was passed in, so loadChannelList picks the saved or first
     * channel instead of looking this one up.
     */
    private var plateCode = ""
    private var plateName: String? = null
    /**
     * A value of 1 lays the header topics out vertically; any other value lays them out
     * horizontally.
     */
    private var pageStyle = 0

    /**
     * Assigned only in addHeadView. observeHeadTopics checks headerLayoutCount first, so the show
     * methods and the visibility toggles read it only after the header exists.
     */
    private lateinit var headView: View

    /**
     * Both flags turn false on Loading and true on Success or Error. showEmptyIfNoData needs both
     * to be true.
     */
    private var topicsLoaded = false
    private var postsLoaded = false

    /**
     * The parent code passed to requestCommunityChannelList, so the plate list is always fetched
     * from this level.
     */
    private val rootPlateCode = "root"

    /**
     * A missing or empty PLATE_CODE leaves plateCode as "". A missing PAGE_STYLE reads as 0, which
     * means horizontal.
     */
    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)
        arguments?.run {
            channel = getParcelable("channel")
            val code = getString("PLATE_CODE")
            plateName = getString("PLATE_NAME")
            pageStyle = getInt("PAGE_STYLE")
            if (!code.isNullOrEmpty()) {
                plateCode = code
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Any emitted state ends the refresh or load-more animation, whatever the result.
        sideViewModel.stateLiveData.observe(this) {
            finishRefreshLayout()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.run {
            channel?.let {
                // A contentType of 1 turns off pull-to-refresh. Load-more is not touched here.
                if (it.contentType == 1) {
                    refreshLayout.setEnableRefresh(false)
                }
            }
            // Opens the plate picker with the saved bbs code, the name now shown and the current
            // pageStyle.
            llSelect.setOnClickListener {
                val params = arrayOf<Pair<String, Any?>>(
                    "BBS_CODE" to LocalDataManager(context).getBbsCode(),
                    "BBS_NAME" to viewBinding.tvBbsName.text,
                    "PAGE_STYLE" to pageStyle
                )
                startActivityForResult(
                    AnkoInternals.createIntent(requireActivity(), CommunityChangePlateActivity::class.java, params)
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.run {
                            val channelBean = getParcelableExtra<CommunityChannelBean>("search_key")
                            viewBinding.tvBbsName.text = channelBean?.name
                            val code = channelBean?.code.toString()
                            // Only a different, non-empty code starts a reload; picking the
                            // current plate only updates the shown name.
                            if (code.isNotEmpty() && plateCode != code) {
                                plateCode = code
                                // The code is persisted so the default branch of loadChannelList
                                // picks this plate next time.
                                LocalDataManager(context).apply {
                                    saveBbsCode(code)
                                }
                                pageStyle = channelBean?.pageStyle ?: 0
                                recyclerView.scrollToPosition(0)
                                // Resetting the no-more-data flag lets paging start over for the
                                // new plate before the refresh runs.
                                refreshLayout.resetNoMoreData()
                                onRefresh(viewBinding.refreshLayout)
                            }
                        }
                    }
                }
            }
            // Publishing needs a logged-in user. Otherwise the login screen opens instead.
            ivPublish.setOnClickListener {
                UserManager.getInstance().let {
                    if (it.isLogin()) {
                        ARouter.getInstance().build("/topics/ReleaseActivity")
                            .withString("PLATE_CODE", plateCode)
                            .withString("TOPIC_BBS_NAME", plateName ?: viewBinding.tvBbsName.text.toString())
                            .navigation()
                    } else {
                        NavigationHelper.openLogin(activity)
                    }
                }
            }
        }
    }

    // Loading is started from onLazyLoadResume and onRefresh instead.
    override fun loadData() {
    }

    /**
     * Runs on the first visible resume. loadChannelList then drives onRefresh, and the loading
     * overlay stays until a successful response calls showContent.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadChannelList()
        trackPageStart()
        emptyLoadLayout.showLoading()
    }

    /**
     * This and onPauseLoaded pair start and stop tracking for every later resume and pause.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        trackPageStart()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        trackPageStop()
    }

    /**
     * pageNum and isRefresh are inherited from PostListFragment. A refresh reloads both the topic
     * header and the post list.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        observeHeadTopics()
        loadPostList()
    }

    /**
     * Load-more fetches only the next page of posts; the topic header is left as it is.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadPostList()
    }

    /**
     * Adapter position 0 gets no divider and no margins. Every other row gets a 0.5dp line inset
     * 12dp on each side. For example, at density 2 that is a 1px line with 24px margins.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeProvider { pos, parent ->
                if (pos != 0) DensityUtils.dp2px(parent.context, 0.5f).toInt() else 0
            }
            .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
                    return if (position == 0) 0 else DensityUtils.dp2px(context, 12F).toInt()
                }

                override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int {
                    return if (position == 0) 0 else DensityUtils.dp2px(context, 12F).toInt()
                }
            }).drawable(ContextCompat.getDrawable(context, R.color.black_p6))
            .build()
    }

    /**
     * Reload restarts the whole chain from the channel list, not just the post list.
     */
    override fun getEmptyLoadX(): EmptyLoadHelper {
        return EmptyLoadHelper.builder().setTarget(viewBinding.emptyViewContent)
            .setOnReloadListener { loadChannelList() }
            .build()
    }

    /**
     * Fetches the channel list under rootPlateCode and picks the plate to show. With a plateCode
     * from the arguments, the plate must be found and have isEnable == 1, or the empty state shows
     * and publishing is hidden. Without one, the saved code is used, falling back to the first
     * channel. For example, with channels [A, B], a saved "B" gives B and a saved "X" gives A. An
     * empty first-time selection saves and uses A.
     */
    fun loadChannelList() {
        sideViewModel.requestCommunityChannelList(rootPlateCode).observe(this) {
            when (it) {
                is ResultState.Success -> {
                    if (it.data?.list.isNullOrEmpty().not()) {
                        val channels = it.data!!.list
                        if (TextUtils.isEmpty(plateCode).not()) {
                            val first = channels!!.firstOrNull { item ->
                                TextUtils.equals(item.code, plateCode)
                            }
                            if (first != null && first.isEnable == 1) {
                                pageStyle = first.pageStyle
                                onRefresh(refreshLayout)
                                viewBinding.ivPublish.visibility = View.VISIBLE
                            } else {
                                showDataEmpty(R.drawable.ic_no_data)
                                viewBinding.ivPublish.visibility = View.GONE
                            }
                        } else {
                            val savePlate = LocalDataManager(context).getBbsCode()
                            var defChannel: CommunityChannelBean
                            if (savePlate.isNullOrEmpty()) {
                                LocalDataManager(context).saveBbsCode(channels[0].code)
                                defChannel = channels[0]
                            } else {
                                defChannel = channels!!.firstOrNull { item ->
                                    TextUtils.equals(item.code, savePlate)
                                } ?: channels[0]
                            }
                            // The plate selector only makes sense with more than one channel to
                            // choose from.
                            viewBinding.llSelect.visibility = if (channels.size > 1) View.VISIBLE else View.GONE
                            plateCode = defChannel.code
                            viewBinding.tvBbsName.text = defChannel.name
                            pageStyle = defChannel.pageStyle
                            onRefresh(refreshLayout)
                        }
                    } else {
                        // An empty channel list wipes both the header topics and the posts.
                        showDataEmpty(R.drawable.ic_no_data)
                        clearAdapters()
                        postListAdapter.setList(mutableListOf())
                    }
                }
                is ResultState.Error -> {
                    // An error shows the default empty view, without the no-data drawable.
                    showDataEmpty()
                }
                ResultState.Finished -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * On success, an empty page on refresh clears the list and may show the empty state, while an
     * empty page on load-more marks the end of data. For example, a refresh with 0 rows clears the
     * list, and a later page with 0 rows stops paging. Rows replace the list on refresh and are
     * appended otherwise. An error only marks the request as finished.
     */
    fun loadPostList() {
        sideViewModel.requestPostList(pageNum, plateCode)
            .observe(this) {
                when (it) {
                    is ResultState.Success -> {
                        postsLoaded = true
                        emptyLoadLayout.showContent()
                        val rows = it.data?.list ?: mutableListOf()
                        if (rows.isEmpty()) {
                            if (isRefresh) {
                                postListAdapter.setList(mutableListOf())
                                showEmptyIfNoData()
                            } else noMoreData(true)
                        } else {
                            if (isRefresh) postListAdapter.setList(rows) else postListAdapter.addData(rows)
                        }
                    }
                    is ResultState.Error -> {
                        postsLoaded = true
                    }
                    ResultState.Loading -> {
                        postsLoaded = false
                    }
                    else -> {
                    }
                }
            }

    }

    /**
     * With no topics, the header adapters are cleared and the header is hidden if it was added.
     * Otherwise the header is added once or made visible again, and at most five topics are shown.
     * For example, 8 topics give items 0 to 4, and 3 topics give all 3.
     */
    private fun observeHeadTopics() {
        sideViewModel.requestTopicList(pageNum, plateCode, false)
            .observe(this) {
                when (it) {
                    is ResultState.Success -> {
                        topicsLoaded = true
                        emptyLoadLayout.showContent()
                        val list = it.data?.list ?: mutableListOf()
                        if (list.isEmpty()) {
                            clearAdapters()
                            showEmptyIfNoData()
                            if (adapter.headerLayoutCount != 0) {
                                headView.visibility = View.GONE
                            }
                        } else {
                            if (adapter.headerLayoutCount == 0) {
                                addHeadView()
                            } else {
                                headView.visibility = View.VISIBLE
                            }

                            val subList = list.subList(0, list.size.coerceAtMost(5))
                            if (pageStyle == 1) {
                                showVerticalTopics(subList)
                            } else {
                                showHorizontalTopics(subList)
                            }
                        }
                    }
                    is ResultState.Error -> {
                        topicsLoaded = true
                    }
                    ResultState.Loading -> {
                        topicsLoaded = false
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Tracking happens only when a channel was passed in the arguments.
     */
    private fun trackPageStart() {
        channel?.let {
            AppStatisticUtils.getInstance().trackChannelSwitch(true, it.name)
        }
    }

    private fun trackPageStop() {
        channel?.let {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, it.name)
        }
    }

    /**
     * Only adapters that have already been created are emptied.
     */
    fun clearAdapters() {
        horizontalAdapter?.setList(mutableListOf())
        verticalAdapter?.setList(mutableListOf())
    }

    /**
     * Inflated with no parent. The "more" link reads plateCode when clicked, so it follows later
     * plate switches.
     */
    fun addHeadView() {
        headView = LayoutInflater.from(context).inflate(R.layout.topic_news_item_topic_style_horizontal, null)
        headView.findViewById<TextView>(R.id.recommend_more).setOnClickListener {
            val bundle = Bundle().apply {
                putString("PLATE_CODE", plateCode)
            }
            NavigationHelper.startActivity("/topics/MoreTopicActivity", bundle)
        }
        adapter.setHeaderView(headView)
    }

    /**
     * The adapter is created once and reused. The layout manager, click listener and adapter are
     * set again on every call. The horizontal layout hides the divider line that the vertical one
     * shows.
     */
    fun showHorizontalTopics(list: List<TopicData>) {
        if (horizontalAdapter == null) {
            horizontalAdapter = TopicListHorizontalAdapter()
        }
        horizontalAdapter!!.setList(list)
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        horizontalAdapter?.setOnItemClickListener { _, _, position ->
            horizontalAdapter?.getItem(position)?.let { openTopicDetail(it) }
        }
        recyclerView.adapter = horizontalAdapter
        headView.findViewById<View>(R.id.view_line).visibility = View.GONE
    }

    /**
     * Unlike the horizontal list, this one opens a topic through child-view clicks rather than
     * whole-item clicks.
     */
    fun showVerticalTopics(list: List<TopicData>) {
        if (verticalAdapter == null) {
            verticalAdapter = TopicListVerticalAdapter()
        }
        verticalAdapter!!.setList(list)
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        verticalAdapter?.setOnItemChildClickListener { _, _, position ->
            verticalAdapter?.getItem(position)?.let { openTopicDetail(it) }
        }
        recyclerView.adapter = verticalAdapter
        headView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
    }

    /**
     * Called by both responses, so whichever finishes second decides. If posts arrive empty while
     * topics are still loading, nothing shows; the later topic callback checks again. A topic
     * adapter that was never created counts as empty.
     */
    fun showEmptyIfNoData() {
        if (postsLoaded && postListAdapter.data.isEmpty() && topicsLoaded) {
            if (horizontalAdapter != null && horizontalAdapter?.data?.isEmpty() != true) return
            if (verticalAdapter != null && verticalAdapter?.data?.isEmpty() != true) return
            showDataEmpty()
        }
    }

    /**
     * Opens topic detail with the topic's cover, id, title and content, and KEY_TYPE always set to
     * 1.
     */
    fun openTopicDetail(data: TopicData) {
        val bundle = Bundle().apply {
            putString("KEY_IMG", data.coverImg)
            putString("KEY_ID", data.id)
            putString("KEY_TITLE", data.title)
            putString("KEY_CONTENT", data.content)
            putInt("KEY_TYPE", 1)
        }
        NavigationHelper.startActivity("/topics/TopicSecondActivity", bundle)
    }

}
