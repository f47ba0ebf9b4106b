package com.dravator.basic.me.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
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
open class BindOrModifyPhoneActivity : BaseActivity<Nothing>() {

    lateinit var phoneEdit: EditText
    lateinit var codeEdit: EditText
    lateinit var getCodeView: TextView
    lateinit var bindView: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_by_phone
    }

    override fun initData() {
        val leftButton: ImageButton = findViewById(R.id.left_btn)
        phoneEdit = findViewById(R.id.et_phone)
        codeEdit = findViewById(R.id.et_code)
        getCodeView = findViewById(R.id.tv_get_code)
        bindView = findViewById(R.id.tv_login)

        leftButton.visibility = View.VISIBLE
        leftButton.setImageResource(R.drawable.ic_left_back_black)
        leftButton.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.title_tv).text = getText(R.string.bind_phone_prompt)

        getCodeView.setOnClickListener { onGetCodeClick() }
        bindView.setOnClickListener { onBindClick() }
    }

    private fun phone(): String? {
        val phone = phoneEdit.text.toString().trim()
        if (!phone.matches(Regex("1\\d{10}"))) {
            ToastUtils2.show(R.string.me_login_phone_invalid)
            return null
        }
        return phone
    }

    private fun onGetCodeClick() {
        val phone = phone() ?: return
        getCodeView.isEnabled = false
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .sendLoginCode(hashMapOf("phone" to phone))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ result ->
                getCodeView.isEnabled = true
                if (result.isSuccess) {
                    ToastUtils2.show(R.string.me_login_code_sent)
                } else {
                    ToastUtils2.show(result.msg)
                }
            }, { e ->
                getCodeView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }

    private fun onBindClick() {
        val phone = phone() ?: return
        val code = codeEdit.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(R.string.me_login_code_empty)
            return
        }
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
