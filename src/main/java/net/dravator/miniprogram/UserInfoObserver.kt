/*
 * Turns Observer events into one callback. Each user-info item gives (true, item), an error gives
 * (false, null) and drops the Throwable, and subscribe and complete do nothing.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPUserInfoBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UserInfoObserver(private val callback: (Boolean, MPUserInfoBean?) -> Unit) :
    Observer<MPUserInfoBean> {
    override fun onNext(t: MPUserInfoBean) {
        callback(true, t)
    }

    override fun onError(e: Throwable) {
        callback(false, null)
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

}
