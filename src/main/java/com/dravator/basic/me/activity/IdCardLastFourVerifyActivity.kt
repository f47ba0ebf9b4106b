/*
 * Asks the user for the last four characters of their ID card and sends them, with userId, to the
 * identity check. initData injects the routed extras through ARouter, binds the title bar and
 * input views, and wires the verify button. A success response goes through onIdentityVerified to
 * a user-info fetch, which saves the user, posts login and integral events, and closes the screen.
 * Status codes 1000 and 1001 each show a dialog, and any other status shows the server message as
 * a toast.
 */
package com.dravator.basic.me.activity

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.params.user.IdentityAuthParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.IdCardLastFourView
import app.user.UserManager
import io.reactivex.Observer
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import schedulers.IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import app.filepicker.NavigationHelper
import dialog.CommonDialog

@Route(path = "/me/activity/IdCardLastFourVerifyActivity")
open class IdCardLastFourVerifyActivity : BaseActivity<Nothing>() {

    /**
     * ARouter.inject in initData fills this from the "user_id" extra. Both the verification
     * request and the user-info request send it.
     */
    @JvmField
    @Autowired(name = "user_id")
    var userId: String? = null

    /**
     * Filled from the "us" extra, and copied onto the fetched UserInfoBean before that bean is
     * saved.
     */
    @JvmField
    @Autowired(name = "us")
    var userSource: String? = null

    lateinit var titleView: TextView

    lateinit var leftButton: ImageButton
    lateinit var lastFourView: IdCardLastFourView
    lateinit var verifyButton: TextView

    /**
     * Assigned only in the status 1000 branch, and read by that dialog's OnShowListener.
     */
    lateinit var dialog: CommonDialog

    override fun getLayoutResId(): Int {
        return R.layout.activity_id_card_verify
    }

    override fun initData() {
        // Injection has to come first so that userId and userSource hold the extras before any
        // request reads them.
        ARouter.getInstance().inject(this)
        // The lateinit views are set in bindViews, so it must run before the listeners below touch
        // them.
        bindViews(floatWindowView)

        leftButton.visibility = View.VISIBLE
        leftButton.setImageResource(R.drawable.ic_left_back_black)
        leftButton.setOnClickListener(this::onBackClick)

        titleView.text = getText(R.string.string_id_verify)

        verifyButton.setOnClickListener(this::onVerifyClick)
    }

    private fun bindViews(view: View) {
        leftButton = view.findViewById(R.id.left_btn)
        titleView = view.findViewById(R.id.title_tv)
        // The input and verify views are looked up on the activity itself, while the title views
        // come from floatWindowView.
        lastFourView = findViewById(R.id.lastFourView)
        verifyButton = findViewById(R.id.tv_verify)
    }

    /**
     * Fetches the user by userId. On success the user is stored, events are posted and the screen
     * finishes. On error the message is shown as a toast and the screen stays open.
     */
    private fun requestUserInfo() {
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = userId
        RetrofitManager.getInstance()
            .create(ConfigApiService::class.java)
            .getUserInfo(userInfoParams.getMap())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe(object : Observer<UserInfoBean> {
                public override fun onNext(userInfoBean: UserInfoBean) {
                    userInfoBean?.run {
                        // userSource is set on the bean before saveUserInfo, so the stored user
                        // carries it.
                        us = this@IdCardLastFourVerifyActivity.userSource
                        UserManager.getInstance().saveUserInfo(this)
                        EventBus.getDefault().post(LoginSuccessEvent(this@IdCardLastFourVerifyActivity.userId))
                        // Two AddIntegralEvents are posted that differ only in their last
                        // argument, 8 and then 12.
                        EventBus.getDefault().post(AddIntegralEvent("", 0, 8))
                        EventBus.getDefault().post(AddIntegralEvent("", 0, 12))
                        // The screen closes only after the save and all three events.
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils2.show(e.message.orEmpty())
                }

                override fun onComplete() {}

                override fun onSubscribe(b: Disposable) {}
            })
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Input shorter than four characters shows the input tip and sends nothing. For example, "123"
     * stops here, while "1234" is passed on to verifyLastFour.
     */
    private fun onVerifyClick(view: View) {
        val lastFour = lastFourView.getLastFourOrEmpty()
        if (lastFour.length < 4) {
            ToastUtils2.show(R.string.string_id_input_tip)
            return
        }
        verifyLastFour(lastFour)
    }

    /**
     * The response is checked for isSuccess first, then for status 1000, then 1001. Anything else
     * shows response.msg as a toast.
     */
    fun verifyLastFour(lastFour: String) {
        val identityAuthParams = IdentityAuthParams()
        identityAuthParams.setUserId(userId)
        identityAuthParams.setIdLastFour(lastFour)
        RetrofitManager.getInstance()
            .create(ConfigApiService::class.java)
            .verifyIdentity(identityAuthParams.getMapNotNull())
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivityLifecycle(this))
            .subscribe(object : Observer<BaseResponse> {
                // Transport or parsing failures print the stack trace and show the message as a
                // toast, or an empty string when the message is null.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils2.show(e.message.orEmpty())
                }

                override fun onComplete() {}

                override fun onSubscribe(b: Disposable) {}

                public override fun onNext(response: BaseResponse) {
                    val status = response.status
                    when {
                        // isSuccess is tested before status, so a successful response always goes
                        // to onIdentityVerified, whatever its status value.
                        response.isSuccess -> IdCardLastFourVerifyActivity.onIdentityVerified(this@IdCardLastFourVerifyActivity)
                        // 1000: offer to log in with a new account
                        status == 1000 -> {
                            // Kept in a field because the OnShowListener reads dialog.getTitleView(). The
                            // assignment completes before show() is called on it.
                            this@IdCardLastFourVerifyActivity.dialog = CommonDialog.CommonDialogBuilder(this@IdCardLastFourVerifyActivity)
                                .setTitleTextSize(15)
                                .setWidthDp(280f)
                                .setTitle("验证失败，是否以新账号身份登录？")
                                .setContent("使用新账号身份，原账号内容将被全部删除")
                                .setTitleColor(R.color.black)
                                .setContentColor(R.color.gray)
                                .setCancelColor(R.color.gray_p0)
                                .setConfirmColor(R.color.color_theme_red)
                                .setCancelText(R.string.cancel)
                                .setConfirmText(R.string.confirm)
                                .setDialogClickListener(object : CommonDialog.DialogClickListener {
                                    // This screen finishes first, and NavigationHelper.openLogin then
                                    // runs with it as the context.
                                    override fun onConfirm() {
                                        finish()
                                        NavigationHelper.openLogin(this@IdCardLastFourVerifyActivity)
                                    }

                                    override fun onCancel() {}
                                    override fun onInputConfirm(content: String) {}
                                })
                                .setOnShowListener(DialogInterface.OnShowListener { this@IdCardLastFourVerifyActivity.dialog.getTitleView().setTypeface(Typeface.DEFAULT) })
                                .build()
                            // show() is called only after build() has assigned the field that the
                            // show listener reads.
                            this@IdCardLastFourVerifyActivity.dialog.show()
                        }
                        // 1001: account locked after too many failed attempts
                        status == 1001 -> CommonDialog.CommonDialogBuilder(this@IdCardLastFourVerifyActivity)
                                .setContent("验证失败已超5次，账号已被锁定，请24小时后重试")
                                .setContentPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f))
                                .setContentColor(R.color.black)
                                .setCancelColor(R.color.gray_p0)
                                .setConfirmColor(R.color.color_theme_red)
                                .setConfirmText("好的")
                                .setSingleButton(true)
                                .setDialogClickListener(object : CommonDialog.DialogClickListener {
                                    // All three callbacks are empty, so this single-button dialog
                                    // runs no code of this screen when pressed.
                                    override fun onConfirm() {}
                                    override fun onCancel() {}
                                    override fun onInputConfirm(content: String) {}
                                })
                                .build()
                                .show()
                        else -> ToastUtils2.show(response.msg)
                    }
                }
            })
    }

    /**
     * onIdentityVerified is the success hook called from verifyLastFour. It is static for Java
     * callers and only starts requestUserInfo on the given activity.
     */
    companion object {
        @JvmStatic
        fun onIdentityVerified(activity: IdCardLastFourVerifyActivity) {
            activity.requestUserInfo()
        }
    }
}
