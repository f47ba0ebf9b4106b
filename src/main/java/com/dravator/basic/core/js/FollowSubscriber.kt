/*
 * Observer for a follow or unfollow request on one media id: on a response it mirrors the change
 * in the local mediaFollow table, then tells the page the new state. Errors, subscription and
 * completion are ignored, so a failed request changes nothing and sends the page no answer.
 */
package com.dravator.basic.core.js

import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.jsbridge.XhJsSubscribeBean
import com.dravator.basic.dao.model.response.user.MediaFollowData
import net.dravator.jssdk.JsCallback2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FollowSubscriber(
    private val isFollow: Boolean,
    private val callback: XhJsCallback2,
    private val mediaId: String,
    private val jsCallback: JsCallback2
) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: CommonResponse) {
        // Following inserts a row for the id and records a trackSearch event carrying it;
        // unfollowing deletes rows by that id.
        if (isFollow) {
            AppDataBase.getInstance(getContext(callback)).mediaFollowDao().insert(
                MediaFollowData(mediaId)
            )
            AppStatisticUtils.getInstance().trackSearch(hashMapOf("id" to mediaId))
        } else {
            AppDataBase.getInstance(getContext(callback)).mediaFollowDao().deleteById(mediaId)
        }
        // The page receives 1 after a follow and 0 after an unfollow.
        getFragment(callback).evaluateJavascript(
            jsCallback.getCallbackJsAction(XhJsSubscribeBean(if (isFollow) 1 else 0))
        )
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
