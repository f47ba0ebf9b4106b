/*
 * Keeps the local praise and attention tables in step with the server. On a login state change it
 * fetches the lists, replaces both tables and posts a refresh event. init must run first, because
 * it sets the lateinit context and LocalDataManager that onLoginStateChanged and the response
 * handler use. The request is subscribed and observed on the io scheduler, so the database writes
 * and the EventBus post happen off the main thread.
 */
package net.dravator.topics

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.InteractiveTopicsService
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse
import io.reactivex.schedulers.Schedulers
import entity.AttentionRequest
import entity.PostPraise
import io.reactivex.Observer
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import api.StraitApi

@Route(path = "/topics/InteractiveTopicsService")
class InteractiveTopicsServiceImpl : InteractiveTopicsService {
    private lateinit var context: Context
    private lateinit var localDataManager: LocalDataManager

    override fun init(context: Context) {
        this.context = context
        localDataManager = LocalDataManager(context)
    }

    /**
     * true always refetches; false refetches only until a successful response has set the sync
     * flag.
     */
    override fun onLoginStateChanged(loginStateChanged: Boolean) {
        if (loginStateChanged) {
            requestPraiseAndAttention()
        } else {
            if (!localDataManager.isFlagSet("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED"))
                requestPraiseAndAttention()
        }
    }

    fun requestPraiseAndAttention() {
        RetrofitManager.getInstance().create(StraitApi::class.java)
            .getPraisesAndAttention(
                BaseParam().map
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<PraisesAndAttentionResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: PraisesAndAttentionResponse) {
                    // Only a successful body changes local state; onError and unsuccessful bodies
                    // leave the flag and tables as they were, so a later false login change
                    // fetches again.
                    if(responseBody.isSuccess){
                        localDataManager.setFlag("STRAIT_CIRCLE_PRAISED_AND_FOLLOWED")
                        // Both tables are emptied before inserting, so the stored rows mirror
                        // exactly this response instead of piling up duplicates.
                        AppDataBase.getInstance(context).postPraiseDao().deleteAll()
                        AppDataBase.getInstance(context).attentionDao().deleteAll()

                        val postPraiseList: MutableList<PostPraise> = mutableListOf()
                        val attentionRequestList: MutableList<AttentionRequest> =mutableListOf()
                        val praiseContentList: List<String>? = responseBody.praiseContentList
                        val attentionUserList: List<String>? = responseBody.attentionUserList
                        val attentionTopicList: List<String>? = responseBody.attentionTopicList
                        val praiseCommentList: List<String>? = responseBody.praiseCommentList
                        // Praised content entries get type 3 and praised comments type 4 in one
                        // PostPraise table; a null list adds nothing, so a response with 2
                        // contents and 1 comment yields 3 rows.
                        praiseContentList?.forEach {
                            postPraiseList.add(PostPraise(3,it))
                        }
                        praiseCommentList?.forEach {
                            postPraiseList.add(PostPraise(4,it))
                        }
                        // Followed users get type 1 and followed topics type 2, both stored in the
                        // attention table.
                        attentionUserList?.forEach {
                            attentionRequestList.add(AttentionRequest(1,it))
                        }
                        attentionTopicList?.forEach {
                            attentionRequestList.add(AttentionRequest(2,it))
                        }
                        AppDataBase.getInstance(context).postPraiseDao().insertAll(postPraiseList)
                        AppDataBase.getInstance(context).attentionDao().insertAll(attentionRequestList)
                        // The event is posted after both inserts, so subscribers that read the
                        // tables see the new rows.
                        EventBus.getDefault().post(RefreshPraiseAttentionEvent())
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }


}
