/*
 * Builds a speech engine for an activity whose configuration gets its token from the server when
 * one is needed. createEngine wires a NuiConfig whose token-request lambda calls requestToken,
 * then applies fixed builder options. requestToken calls the speech token API and turns a
 * successful response into a Token. Unsuccessful responses and request errors are only logged, and
 * the callback is not invoked for them.
 */
package net.dravator.nuiali

import android.app.Activity
import android.util.Log
import api.SpeechApi
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.config.SpeechData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import speech.SpeechEngine
import speech.SpeechEngineProvider

class NuiAliAuthProvider : SpeechEngineProvider {

    override fun createEngine(activity: Activity): SpeechEngine<*> {
        // 需要 token 时由 requestToken 从服务端获取
        val config = NuiConfig(activity) { tokenRequestResultBack: TokenResultCallback<Token> ->
            requestToken(tokenRequestResultBack)
        }
        return NuiSpeechEngine
                .newBuilder(activity)
                .config(config)
                .onlyUniqueHotWord(true)
                .uniqueHotWord(false)
                .paramCallback(true)
                .vadEnabled(false)
                .connectTimeout(3000L)
                .totalTimeout(600L)
                .build()
    }

    private fun requestToken(tokenRequestResultBack: TokenResultCallback<Token>) {
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // onResult is called on the main thread.
        RetrofitManager
                .getInstance()
                .create(SpeechApi::class.java)
                .getSpeechToken(BaseParam().getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally {  }
                .subscribe(object : Observer<SpeechData> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(value: SpeechData) {
                        if (value.isSuccess) {
                            // expireTime is parsed as a number and scaled by 1000, e.g. "7200"
                            // becomes 7200000; a null or non-numeric value gives 0.
                            val token = Token(value.appKey, value.token, (value.expireTime?.toLongOrNull() ?: 0L) * 1000L)
                            tokenRequestResultBack.onResult(token)
                        } else {
                            Log.d("onError", "onError")
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        Log.d("onError", "onError")
                    }

                })
    }

}
