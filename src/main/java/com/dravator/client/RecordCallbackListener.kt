/*
 * An Observer that ignores items and errors and acts only on completion. It asks for the record
 * permission and then reports to the JS callback under the given action name. The permission map
 * is ignored, so the bean carries false whether or not access was granted.
 */
package com.dravator.client

import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.bridge.data.CloudJsVoiceBean
import com.dravator.client.ui.fragment.AbsBaseFragmentKt

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

class RecordCallbackListener(private val callback: O2OJsInterface.JsCallback, private val fragment: AbsBaseFragmentKt, private val callbackActionName:String) :
    Observer<Int> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Int) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        // 请求录音权限，结果返回后回调
        fragment.requestRecordAudioPermission {
            callback.apply(callbackActionName, CloudJsVoiceBean(null,null,false), Any())
        }
    }
}
