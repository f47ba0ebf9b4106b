/*
 * Base for the phone-and-code screens: subclasses pass a title and implement onSubmit. initData
 * binds the phone field, the code field, the get-code view and the tv_login button. A get-code tap
 * checks the phone, asks sendLoginCode for a code and, once the code is sent, starts a countdown
 * that keeps the get-code button disabled. A tv_login tap checks phone and code and hands them to
 * onSubmit, which performs the actual request.
 */
package com.dravator.basic.me.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import schedulers.IoScheduler
import java.util.concurrent.TimeUnit

/**
 * A screen of phone number and SMS code, titled [titleRes]: the code is requested for the phone
 * (asked again after 60 s), then a valid phone with a code goes to [onSubmit].
 */
abstract class PhoneCodeActivity(private val titleRes: Int) : BaseActivity<Nothing>() {

    lateinit var phoneEdit: EditText
    lateinit var codeEdit: EditText
    lateinit var getCodeView: TextView

    /**
     * The running countdown, kept so a new countdown can dispose of it first.
     */
    private var countDown: Disposable? = null

    /** The tv_login view was clicked with a valid phone and a code. */
    protected abstract fun onSubmit(phone: String, code: String)

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_by_phone
    }

    override fun initData() {
        phoneEdit = findViewById(R.id.et_phone)
        codeEdit = findViewById(R.id.et_code)
        getCodeView = findViewById(R.id.tv_get_code)

        findViewById<View>(R.id.left_btn).visibility = View.VISIBLE
        setUpTitleBar(titleRes)

        getCodeView.setOnClickListener { onGetCodeClick() }
        findViewById<TextView>(R.id.tv_login).setOnClickListener { onSubmitClick() }
    }

    private fun phone(): String? {
        val phone = phoneEdit.text.toString().trim()
        // Accepts exactly 11 digits that start with 1. For example, 12345678901 passes and the
        // 10-digit 1234567890 fails. On failure the user sees a toast and the caller gets null.
        if (!phone.matches(Regex("1\\d{10}"))) {
            ToastUtils2.show(R.string.me_login_phone_invalid)
            return null
        }
        return phone
    }

    private fun onGetCodeClick() {
        val phone = phone() ?: return
        // Stays disabled for the request and, after a success, for the whole countdown. Only the
        // failure branches here re-enable it.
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
        // Disposing any earlier countdown stops two timers from writing the button text at the
        // same time.
        countDown?.dispose()
        // Emits ticks 0 through 60, the first at once and then one per second, so the countdown
        // lasts 60 s in all.
        countDown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe { tick ->
                val left = 60 - tick
                // left runs 60, 59 … 1 and is shown in the again text. At tick 60, left is 0, so
                // the button gets back its get-code label and is enabled.
                if (left > 0) {
                    getCodeView.text = getString(R.string.me_login_code_again, left.toInt())
                } else {
                    getCodeView.text = getText(R.string.me_login_get_code)
                    getCodeView.isEnabled = true
                }
            }
    }

    private fun onSubmitClick() {
        val phone = phone() ?: return
        val code = codeEdit.text.toString().trim()
        // A code made only of spaces counts as empty.
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(R.string.me_login_code_empty)
            return
        }
        // The phone is checked before the code, so an invalid phone shows its toast even when the
        // code is missing.
        onSubmit(phone, code)
    }
}
