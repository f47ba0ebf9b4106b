/*
 * Edits the signed-in user's nickname and sex and sends them to updateUserInfo. initData fills the
 * form from the stored user. save builds a map that holds only the token and the fields the user
 * set, then disables the save button. When the answer arrives, save stores the returned user with
 * the token put back, posts ModifyUserInfoEvent and closes the screen. The avatar is only
 * displayed here.
 */
package com.dravator.basic.me.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import schedulers.IoScheduler

/**
 * The signed-in user's info: avatar, nickname and sex; saving sends the changes, stores the
 * returned user (keeping the login token) and posts ModifyUserInfoEvent.
 */
@Route(path = "/me/ModifyInfoActivity")
open class ModifyInfoActivity : BaseActivity<Nothing>() {

    lateinit var usernameEdit: EditText
    lateinit var maleButton: RadioButton
    lateinit var femaleButton: RadioButton
    lateinit var saveView: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_modify_info
    }

    override fun initData() {
        setUpTitleBar(R.string.me_info)
        usernameEdit = findViewById(R.id.et_username)
        maleButton = findViewById(R.id.rb_male)
        femaleButton = findViewById(R.id.rb_female)
        saveView = findViewById(R.id.tv_save)

        val user = UserManager.getInstance().getUserInfo()
        ImageLoader2.loadImage(0, this, findViewById<ImageView>(R.id.iv_user_logo), user.headimg,
            R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1)
        usernameEdit.setText(user.username)
        // A stored sex other than "1" or "2", or none at all, leaves both buttons unchecked.
        maleButton.isChecked = SEX_MALE == user.sex
        femaleButton.isChecked = SEX_FEMALE == user.sex
        saveView.setOnClickListener { save() }
    }

    private fun save() {
        val params = hashMapOf("us" to UserManager.getInstance().getToken())
        val username = usernameEdit.text.toString().trim()
        // A blank nickname is left out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(username)) {
            params["username"] = username
        }
        // When neither radio button is checked, no sex is sent.
        if (maleButton.isChecked) {
            params["sex"] = SEX_MALE
        } else if (femaleButton.isChecked) {
            params["sex"] = SEX_FEMALE
        }
        // Only a failure re-enables the button. A success closes the screen.
        saveView.isEnabled = false
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .updateUserInfo(params)
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe({ user ->
                user.us = UserManager.getInstance().getUserInfo().us
                UserManager.getInstance().saveUserInfo(user)
                EventBus.getDefault().post(ModifyUserInfoEvent())
                // No activity result is set. The change is announced only through the posted
                // event.
                finish()
            }, { e ->
                saveView.isEnabled = true
                ToastUtils2.showError(e.message)
            })
    }

    companion object {
        /**
         * Sex codes as the form reads and sends them. The male button maps to "1" and the female
         * button to "2".
         */
        const val SEX_MALE = "1"
        const val SEX_FEMALE = "2"
    }
}
