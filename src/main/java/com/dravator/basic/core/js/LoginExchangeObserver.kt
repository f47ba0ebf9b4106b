package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse
import io.reactivex.Observer as o_2
import io.reactivex.disposables.Disposable as b_2

class LoginExchangeObserver(
    private val callback: (O2OLoginExchangeResponse?) -> Unit
) : o_2<O2OLoginExchangeResponse> {

    /**
     * Each emitted response is passed to the callback unchanged.
     */
    override fun onNext(t: O2OLoginExchangeResponse) {
        callback.invoke(t)
    }

    /**
     * On failure the callback gets null, so callers must handle a null response.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        callback.invoke(null)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: b_2) {
    }
}
