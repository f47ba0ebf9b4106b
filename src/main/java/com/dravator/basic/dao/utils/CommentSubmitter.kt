/*
 * Sends a new comment to the server. Depending on sensitiveState in the app's extended config, the
 * text may first go through a content check. submitComment either posts directly or starts the
 * check. SensitiveCheckObserver handles the check result on the main thread: with state "1" it
 * asks the user in a dialog, with state "2" it refuses with a toast, and otherwise it posts.
 * postComment sends the comment, and CommentSubmitObserver passes the server response to the
 * caller's callback.
 */
package com.dravator.basic.dao.utils

import android.app.Activity
import android.content.Context

import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.dao.R
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.AddCommentResponse
import com.dravator.basic.dao.model.response.news.ContentCheckResponse

import com.blankj.utilcode.util.SizeUtils

import schedulers.IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import api.NewsApiService
import dialog.CommonDialog

object CommentSubmitter {
    /**
     * Holds everything needed to post later, because the post can happen after the check finishes
     * or after the user confirms in the dialog.
     */
    private class SensitiveCheckObserver(
        private val params: AddCommentParams,
        private val function: (AddCommentResponse?) -> Unit,
        private val sensitiveState: String,
        private val context: Context
    ) :
        Observer<ContentCheckResponse> {
        override fun onSubscribe(d: Disposable) {}
        /**
         * A hit means the check succeeded and returned at least one matched word. Any other
         * response lets the comment through.
         */
        override fun onNext(response: ContentCheckResponse) {
            //检测到包含敏感词
            if (response.isSuccess && response.list != null && response.list.isNotEmpty()) {
                // The dialog builder casts context to Activity, so this branch throws
                // ClassCastException when given a non-Activity context.
                if ("1" == sensitiveState) {
                    //弹窗确认
                    val builder = CommonDialog.CommonDialogBuilder(context as Activity).setPadding(
                        SizeUtils.dp2px(10f),
                        SizeUtils.dp2px(25f),
                        SizeUtils.dp2px(10f),
                        SizeUtils.dp2px(25f)
                    )
                        .setContent("评论内容中含有敏感词，确认发布？")
                        .setCancelText("取消").setCancelTextSize(16).setCancelTextColor(R.color.black_40)
                        .setConfirmText("确认").setConfirmTextSize(16).setConfirmTextColor(R.color.color_theme_blue)
                        .setCancelable(false).setCanceledOnTouchOutside(false)
                    // The dialog cannot be dismissed by back press or an outside touch. Cancel
                    // does nothing, so the callback is never invoked on that path.
                    builder.setOnDialogClickListener(SensitiveConfirmListener(response, params, function))
                        .build().show()
                } else {
                    // With state "2" nothing is posted and the callback is not called.
                    ToastUtils2.show("评论内容中含有敏感词，不允许发布")
                }
            } else {
                //未检测到敏感词
                postComment(params, function)
            }
        }

        override fun onComplete() {}

        /**
         * If the check request fails, the comment is posted without a check.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            postComment(params, function)
        }

        class SensitiveConfirmListener(
            private val response: ContentCheckResponse,
            private val params: AddCommentParams,
            private val function: (AddCommentResponse?) -> Unit
        ) : CommonDialog.DialogClickListener {
            /**
             * Matched words ["a", "b"] build "a,b," and then trim to "a,b". onNext only reaches
             * this listener with a non-empty list, so the trim never runs on an empty string.
             */
            override fun onConfirm() {
                var words = ""
                for (item in response.list) {
                    words += "$item,"
                }
                words = words.substring(0, words.length - 1)
                params.words = words
                postComment(params, function)
            }

            override fun onCancel() {}
            override fun onInput(str: String) {}
        }
    }

    /**
     * When the config is null, sensitiveState becomes "" and the comment is posted with no check.
     */
    fun submitComment(context: Context, params: AddCommentParams, function: (AddCommentResponse?) -> Unit) {
        //判断是否开启敏感词监测
        val info = AppThemeInstance.getInstance().extendConfigInfo
        val sensitiveState = info?.sensitiveState ?: ""
        //			检测方式 1.检测后弹框提示， 2.检测后不允许提交 其他不检测直接提交
        if ("1" == sensitiveState || "2" == sensitiveState) {
            // The check request carries the params' fields plus the comment text under the key
            // "content".
            val map = params.mapNotNull
            map["content"] = params.txt
			// The request runs on the IO scheduler, and results come back on the main thread so
			// the observer can show a dialog or toast.
			RetrofitManager.getInstance().getClient().create(NewsApiService::class.java)
				.checkContent(map)
				.subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
				.subscribe(SensitiveCheckObserver(params, function, sensitiveState, context))
        }else{
            postComment(params, function)
        }
    }

    /**
     * Also called from the confirm listener, after params.words has been filled with the matched
     * words.
     */
    fun postComment(params: AddCommentParams, function: (AddCommentResponse?) -> Unit) {
		val map = params.mapNotNull
		RetrofitManager.getInstance().getClient().create(NewsApiService::class.java)
			.addComment(map)
			.subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
			.subscribe(CommentSubmitObserver(function))
    }

    /**
     * On a network error the callback gets an empty AddCommentResponse, so a post that is started
     * always reports back to the caller.
     */
    private class CommentSubmitObserver(private val function: (AddCommentResponse?) -> Unit) :
        Observer<AddCommentResponse> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(response: AddCommentResponse) {
            function(response)
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
            e.printStackTrace()
            function(AddCommentResponse())
        }
    }
}
