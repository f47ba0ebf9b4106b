/*
 * Collects feedback text and an optional contact, then posts them to the feedback endpoint.
 * initData wires the submit button to submit. submit checks the trimmed text, builds the parameter
 * map with the user's token, disables the button and sends the request on the IO scheduler,
 * handling the answer on the main thread. Every failure re-enables the button so the user can try
 * again.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoScheduler

/**
 * The feedback form: the text and an optional contact are sent; RESULT_OK once saved, so the
 * feedback list reloads.
 */
@Route(path = "/me/FeedBackActivity")
open class FeedBackActivity : BaseActivity<Nothing>() {

    lateinit var contentEdit: EditText
    lateinit var contactEdit: EditText
    lateinit var submitView: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback
    }

    override fun initData() {
        setUpTitleBar(R.string.me_feedback)
        contentEdit = findViewById(R.id.et_content)
        contactEdit = findViewById(R.id.et_contact)
        submitView = findViewById(R.id.tv_submit)
        submitView.setOnClickListener { submit() }
    }

    private fun submit() {
        // The text is trimmed first, so text made only of spaces counts as empty and nothing is
        // sent.
        val content = contentEdit.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(R.string.me_feedback_empty)
            return
        }
        // us carries the login token. contact joins the map only when the user typed something
        // other than spaces, so a blank contact is left out rather than sent empty.
        val params = hashMapOf("content" to content, "us" to UserManager.getInstance().getToken())
        val contact = contactEdit.text.toString().trim()
        if (!TextUtils.isEmpty(contact)) {
            params["contact"] = contact
        }
        // Disabled before the request so a second tap cannot send the same feedback twice while
        // the first is in flight.
        submitView.isEnabled = false
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .addFeedback(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ result ->
                if (result.isSuccess) {
                    ToastUtils2.show(R.string.me_feedback_done)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // A server refusal shows the server's message and re-enables the button. The
                    // transport error handler below does the same with the exception text.
                    submitView.isEnabled = true
                    ToastUtils2.show(result.msg)
                }
            }, { e ->
                submitView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }
}
