/*
 * Offers a night-mode switch and a logout button. The switch reads and writes NightModePrefs and
 * recreates the activity so the new mode applies. The logout button is shown only to a signed-in
 * user. It calls the logout endpoint, then clears the local session and closes the page.
 */
package com.dravator.basic.me.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import api.ConfigApiService
import app.nightmode.NightModePrefs
import app.user.UserManager
import core.AppSession
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoScheduler

/**
 * Settings: night mode, and log out for a signed-in user (the server session ends, then the
 * local one).
 */
@Route(path = "/me/activity/SettingActivity")
open class SettingActivity : BaseActivity<Nothing>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
        setUpTitleBar(R.string.me_setting)

        val nightMode: SwitchCompat = findViewById(R.id.sw_night_mode)
        nightMode.isChecked = NightModePrefs.isNightModeEnabled(this)
        nightMode.setOnCheckedChangeListener { _, checked ->
            NightModePrefs.setNightModeEnabled(this, checked)
            // recreate rebuilds this screen, and initData reads the switch state from
            // NightModePrefs again.
            recreate()
        }

        val logout: TextView = findViewById(R.id.tv_logout)
        logout.visibility = if (UserManager.getInstance().isLogin()) View.VISIBLE else View.GONE
        logout.setOnClickListener { logout() }
    }

    private fun logout() {
        // The local session ends whatever the server answers.
        RetrofitManager.getInstance().create(ConfigApiService::class.java)
            .logout(hashMapOf("us" to UserManager.getInstance().getToken()))
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .doFinally {
                // doFinally runs after success, error or disposal, so kickOffline follows the
                // request in every case. The empty error handler keeps a failed logout from
                // reaching RxJava as an unhandled error.
                AppSession.getInstance().kickOffline()
                finish()
            }
            .subscribe({ }, { })
    }
}
