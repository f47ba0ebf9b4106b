/*
 * Opens a special topic page by filling its fields from the launch extras, setting up the title
 * bar and back button, and requesting the topic's detail JSON. When the response arrives on the
 * main thread, showTopic picks a fragment by whether the topic has channels and shows it in the
 * content frame. contentId and detailJsonPath feed the request, while channelId, channelName and
 * eedsBox are only passed on to that fragment. The request is kept so onDestroy can dispose it.
 */
package com.dravator.basic.news.detail

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.utils.HToast
import api.NewsApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Special topic: loads the topic's detail JSON and shows it with the channel bar when the topic
 * has channels, as one list otherwise. Layout, back and the audio player's hooks are
 * TopicChannelListActivity's.
 */
@Route(path = "/news/TopicDetailActivity")
class TopicDetailActivity : TopicChannelListActivity() {

    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var detailJsonPath: String? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    @JvmField
    @Autowired
    var eedsBox: Int = 0

    private var detailRequest: Disposable? = null

    override fun initData() {
        // The title-bar views come from the parent's floating window view and must be assigned
        // before they are styled below.
        leftBtn = floatWindowView.findViewById(R.id.left_btn)
        titleTv = floatWindowView.findViewById(R.id.title_tv)
        titleBar = floatWindowView.findViewById(R.id.title_bar)
        // Injection must run before the title is read and before requestTopic sends contentId and
        // detailJsonPath; otherwise both would still be null.
        ARouter.getInstance().inject(this)
        titleBar.visibility = View.VISIBLE
        titleTv.visibility = View.VISIBLE
        // An empty or missing title falls back to the generic special-topic string.
        if (TextUtils.isEmpty(title)) titleTv.setText(R.string.news_special) else titleTv.text = title
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { finish() }
        requestTopic()
    }

    /**
     * Asks for the first page of the topic using the parent's page size. The result goes to
     * showTopic, and a failure only shows its message as a toast.
     */
    private fun requestTopic() {
        val params = TopicArticleParams()
        params.setTopicId(contentId)
        params.setDetailJsonPath(detailJsonPath)
        params.setPageNum(1)
        params.setPageSize(pageSize)
        // Using the current time as the version makes each request's parameters differ from the
        // last.
        params.setVersion(System.currentTimeMillis())
        detailRequest = RetrofitManager.getInstance().create(NewsApiService::class.java)
            .getTopicDetailJson(BasePresenter.toMap(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showTopic(it) }, { HToast.show(it.message) })
    }

    /**
     * A topic with channels gets the channel-bar page, one without gets the single list; both are
     * handed the loaded JSON so they start without a second request.
     */
    private fun showTopic(response: TopicDetailJsonResponse) {
        // A null channel list and an empty one both pick the page without a channel bar; a list
        // with one channel or more picks the channel-bar page.
        val route = if (response.channelList.isNullOrEmpty()) {
            "/news/TopicDetailWithoutChannelFragment"
        } else {
            "/news/TopicBChannelFragment"
        }
        val fragment = ARouter.getInstance().build(route)
            .withParcelable("topicDetail", response.topicDetail)
            .withParcelable("topicDetailJsonResponse", response)
            .withString("channelId", channelId)
            .withString("channelName", channelName)
            .withInt("eedsBox", eedsBox)
            .navigation() as Fragment
        showFragment(R.id.fl_content, fragment)
    }

    override fun onDestroy() {
        // Disposing stops a pending request from calling showTopic after the activity is gone.
        detailRequest?.dispose()
        super.onDestroy()
    }
}
