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
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.user.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import schedulers.IoScheduler
import java.util.concurrent.TimeUnit

/**
 * Login by phone number and SMS code: the code is requested for the phone, then phone and code
 * log in; the user info of the returned token is stored and the login events are posted.
 * The result is RESULT_OK once the user is stored.
 */
@Route(path = "/me/loginByPhone")
open class LoginByPhoneActivity : BaseActivity<Nothing>() {

    lateinit var leftButton: ImageButton
    lateinit var titleView: TextView
    lateinit var phoneEdit: EditText
    lateinit var codeEdit: EditText
    lateinit var getCodeView: TextView
    lateinit var loginView: TextView

    private var countDown: Disposable? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_by_phone
    }

    override fun initData() {
        leftButton = findViewById(R.id.left_btn)
        titleView = findViewById(R.id.title_tv)
        phoneEdit = findViewById(R.id.et_phone)
        codeEdit = findViewById(R.id.et_code)
        getCodeView = findViewById(R.id.tv_get_code)
        loginView = findViewById(R.id.tv_login)

        leftButton.visibility = View.VISIBLE
        leftButton.setImageResource(R.drawable.ic_left_back_black)
        leftButton.setOnClickListener { onBackPressed() }
        titleView.text = getText(R.string.me_login_register)

        getCodeView.setOnClickListener { onGetCodeClick() }
        loginView.setOnClickListener { onLoginClick() }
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
                if (result.isSuccess) {
                    ToastUtils2.show(R.string.me_login_code_sent)
                    startCountDown()
                } else {
                    getCodeView.isEnabled = true
                    ToastUtils2.show(result.msg)
                }
            }, { e ->
                getCodeView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }

    /**
     * The code can be asked for again after 60 s.
     */
    private fun startCountDown() {
        countDown?.dispose()
        countDown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe { tick ->
                val left = 60 - tick
                if (left > 0) {
                    getCodeView.text = getString(R.string.me_login_code_again, left.toInt())
                } else {
                    getCodeView.text = getText(R.string.me_login_get_code)
                    getCodeView.isEnabled = true
                }
            }
    }

    private fun onLoginClick() {
        val phone = phone() ?: return
        val code = codeEdit.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(R.string.me_login_code_empty)
            return
        }
        loginView.isEnabled = false
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .loginByPhone(hashMapOf("phone" to phone, "code" to code))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ result: LoginResult ->
                if (result.isSuccess) {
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
                UserManager.getInstance().saveUserInfo(user)
                EventBus.getDefault().post(LoginSuccessEvent(user.id))
                EventBus.getDefault().post(AddIntegralEvent("", 0, 8))
                EventBus.getDefault().post(AddIntegralEvent("", 0, 12))
                EventBus.getDefault().post(ModifyUserInfoEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }, { e ->
                loginView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }
}
