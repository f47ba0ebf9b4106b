/*
 * Adapts an Rx stream of login exchange responses to one lambda: each emitted response is passed
 * on, and an error passes null instead.
 */
package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LoginExchangeObserver(
    private val callback: (O2OLoginExchangeResponse?) -> Unit
) : Observer<O2OLoginExchangeResponse> {

    override fun onNext(t: O2OLoginExchangeResponse) {
        callback.invoke(t)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Null tells the caller the exchange failed, after the stack trace is printed.
        callback.invoke(null)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
