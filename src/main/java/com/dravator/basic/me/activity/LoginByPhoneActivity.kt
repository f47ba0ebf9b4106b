/*
 * Implements PhoneCodeActivity's submit step as a login made of two requests. onSubmit sends phone
 * and code to loginByPhone. On success, fetchUserInfo asks for the user by the returned id and
 * token, stores it and posts events before finishing. The login button stays disabled from the
 * first request until one of the two fails, so a second login cannot start in the meantime.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import schedulers.IoScheduler

/**
 * Login by phone number and SMS code: the code is requested for the phone, then phone and code
 * log in; the user info of the returned token is stored and the login events are posted.
 * The result is RESULT_OK once the user is stored.
 */
@Route(path = "/me/loginByPhone")
open class LoginByPhoneActivity : PhoneCodeActivity(R.string.me_login_register) {

    lateinit var loginView: TextView

    override fun initData() {
        super.initData()
        loginView = findViewById(R.id.tv_login)
    }

    override fun onSubmit(phone: String, code: String) {
        loginView.isEnabled = false
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .loginByPhone(hashMapOf("phone" to phone, "code" to code))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ result: LoginResult ->
                if (result.isSuccess) {
                    // The button stays disabled here. fetchUserInfo re-enables it only if the user
                    // request fails.
                    fetchUserInfo(result.id, result.us)
                } else {
                    loginView.isEnabled = true
                    ToastUtils2.show(result.msg)
                }
            }, { e ->
                loginView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }

    /**
     * The stored user carries the token of this login.
     */
    private fun fetchUserInfo(userId: String?, us: String?) {
        val params = UserInfoParams()
        params.userId = userId
        params.us = us
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .getUserInfo(params.getMapNotNull())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ user ->
                user.us = us
                // Saved only after us from the login answer was copied onto the user, so the
                // stored user holds this session's token.
                UserManager.getInstance().saveUserInfo(user)
                // The user is stored before any event goes out, so the events follow the saved
                // state.
                EventBus.getDefault().post(LoginSuccessEvent(user.id))
                EventBus.getDefault().post(AddIntegralEvent("", 0, 8))
                EventBus.getDefault().post(AddIntegralEvent("", 0, 12))
                EventBus.getDefault().post(ModifyUserInfoEvent())
                // A result is set only on this path. The failure paths leave the screen open for
                // another try.
                setResult(Activity.RESULT_OK)
                finish()
            }, { e ->
                loginView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }
}
