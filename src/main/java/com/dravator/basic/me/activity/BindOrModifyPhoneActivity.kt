package com.dravator.basic.me.activity

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.dao.model.events.BindPhoneEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import schedulers.IoScheduler

/**
 * Binds a phone to the logged-in user: a code is sent to the phone, then phone and code go to the
 * user update; the stored user takes the bound phone and BindPhoneEvent is posted.
 */
@Route(path = "/me/bindPhone")
open class BindOrModifyPhoneActivity : PhoneCodeActivity(R.string.bind_phone_prompt) {

    lateinit var bindView: TextView

    override fun initData() {
        super.initData()
        bindView = findViewById(R.id.tv_login)
    }

    override fun onSubmit(phone: String, code: String) {
        bindView.isEnabled = false
        val user = UserManager.getInstance().getUserInfo()
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .updateUserInfo(hashMapOf("us" to (user.us ?: ""), "phone" to phone, "code" to code))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ result ->
                // The answer is the updated user; it carries the phone once the code matched.
                if (TextUtils.equals(result.phone, phone)) {
                    result.us = user.us
                    UserManager.getInstance().saveUserInfo(result)
                    EventBus.getDefault().post(BindPhoneEvent(phone))
                    EventBus.getDefault().post(ModifyUserInfoEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    bindView.isEnabled = true
                    ToastUtils2.show(R.string.bind_phone_prompt)
                }
            }, { e ->
                bindView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }
}
