/*
 * Shows a paged list of posts for one topic, extending PostListFragment and using its inherited
 * adapter, page number, refresh flag and empty/error helpers. newInstance stores the topic id and
 * type in the arguments, which are read lazily and passed to the view model on each loadData call.
 * Each ResultState either replaces the list on refresh or appends a page. Tapping a post opens its
 * detail screen, and a returned result code of 67 puts the updated post back into that row.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import statuslayout.EmptyLoadHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.base.ResultState
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import net.dravator.topics.viewmodel.TopicPostListViewModel
import intents.IntentBuilder

class TopicSecondFragment : PostListFragment() {

    private val viewModel by viewModels<TopicPostListViewModel>()

    private val topicId by lazy {
        // Missing arguments or a missing key both give an empty id.
        arguments?.getString(KEY_TOPIC_ID, "") ?: ""
    }

    // A stored type of 0 falls back to 1
    private val topicType by lazy {
        // For example, newInstance("t", 0) stores 0, which is read back as 1; missing arguments
        // also give 1.
        val type = arguments?.getInt("KEY_TYPE", 1) ?: 1
        if (type != 0) type else 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Any emitted state stops the refresh animation, whatever its value.
        viewModel.stateLiveData.observe(this) {
            finishRefreshLayout()
        }
    }

    /**
     * The empty page is inflated from NoTopicDataCallBack's layout, and tapping it calls
     * onClickEmptyLayout.
     */
    override fun getEmptyLoadX() = EmptyLoadHelper.builder()
        .setTarget(rootView)
        .setCallback(NoTopicDataCallBack())//缺省页
        .setOnReloadListener { onClickEmptyLayout() }//缺省页
        .build()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                // Both sides use the same 12dp inset, so dividers stop short of each edge.
                override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {
                    return DensityUtils.dp2px(context, 12f).toInt()
                }

                override fun dividerRightMargin(position: Int, parent: RecyclerView): Int {
                    return DensityUtils.dp2px(context, 12f).toInt()
                }
            })
            .drawable(ContextCompat.getDrawable(context, R.color.black_p6))
            .showLastDivider().positionInsideItem().build()
    }

    /**
     * Hides the selection bar and publish button that the shared list layout contains.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        (viewBinding as TopicFragmentPostlistBinding).llSelect.visibility = View.GONE
        (viewBinding as TopicFragmentPostlistBinding).ivPublish.visibility = View.GONE
        // Registers this fragment so that taps reach the onItemClick override below.
        postListAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivityForResult(
            IntentBuilder.createIntent(
                requireActivity(),
                PostDetailActivity::class.java,
                arrayOf("KEY_POST_DATA" to postListAdapter.getItem(position))
            )
        ) {
            // Only result code 67 with a PostData extra updates the row; any other result leaves
            // the list as it was.
            if (it.resultCode == 67) {
                it.data?.getParcelableExtra<PostData>("KEY_POST_DATA")?.let { post ->
                    postListAdapter.data[position] = post
                    postListAdapter.notifyItemChanged(position, "PAYLOAD_PRAISE")
                    postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                    // The praise and share payloads refresh only the tapped row, but the attention
                    // payload is sent to every row.
                    postListAdapter.notifyItemRangeChanged(
                        0,
                        postListAdapter.itemCount,
                        "PAYLOAD_ATTENTION"
                    )
                }
            }
        }
    }

    override fun loadData() {
        viewModel.requestPostList(pageNum, topicId, topicType).observe(this) {
            when (it) {
                is ResultState.Success -> {
                    emptyLoadLayout.showContent()
                    // Missing data counts as more pages remaining.
                    noMoreData(it.data?.isNoMoreData ?: false)
                    val list = it.data?.list ?: arrayListOf()
                    // On refresh, an empty page clears the list and shows the empty view with a
                    // blank hint. On a later page, an empty result changes nothing.
                    if (list.isNullOrEmpty()) {
                        if (isRefresh) {
                            postListAdapter.setList(arrayListOf())
                            if (postListAdapter.itemCount == 0)
                                showDataEmpty(emptyHintMessage = "")
                        }
                    } else {
                        if (isRefresh)
                            postListAdapter.setList(list)
                        else
                            postListAdapter.addData(list)
                    }
                }
                is ResultState.Error -> showLoadError(errorMsg = it.message.orEmpty())
                // Finished only stops the refresh, and any other state is ignored.
                ResultState.Finished -> finishRefreshLayout()
                else -> {}
            }
        }
    }

    /**
     * Supplies the layout used as the empty page for a topic with no posts.
     */
    class NoTopicDataCallBack : Callback() {

        override fun onCreateView(): Int {
            return R.layout.topic_layout_topic_data_empty
        }

    }

    companion object {
        private const val KEY_TOPIC_ID = "KEY_TOPIC_ID"

        @JvmStatic
        fun newInstance(topicId: String, topicType: Int): TopicSecondFragment {
            return TopicSecondFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TOPIC_ID, topicId)
                    putInt("KEY_TYPE", topicType)
                }
            }
        }
    }

}
