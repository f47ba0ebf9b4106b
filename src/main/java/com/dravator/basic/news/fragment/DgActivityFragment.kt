/*
 * Shows a news channel with a fixed header that holds an activity image and a clock-in button, and
 * links that button to a sign-in activity fetched through the presenter. requestSignInActivity
 * asks the presenter for the activity, first getting and storing a cloud token if the user has
 * none. The presenter answers in handleSignInActivity, which caches the detail, the rule and the
 * built URL. The action number carried through that round trip decides what happens: signInAction
 * from onResume may show the rule dialog, while defaultAction from a click opens the web page.
 * Logging out clears the cached values.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.adapter.DgActivityNewsListAdapter
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.utils.SignInRuleUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.utils.HToast
import app.user.UserManager
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils
import org.jetbrains.anko.sdk27.coroutines.onClick
import dialog.SignInRuleDialog
import jump.ExternalJumper

@Route(path = "/news/fragment/DgActivityFragment")
class DgActivityFragment : NewsFragment() {

    /**
     * Web page built from the last fetched activity; the click handler opens it directly when set,
     * and logout resets it to null.
     */
    private var signInUrl: String? = null
    private var activityDetail: ActivityDetail? = null
    private var signInRule: ActivitySignInRuleBean? = null
    /**
     * Action tag for the silent check from onResume; it stays 0, so it differs from defaultAction
     * (1) and the two kinds of response can be told apart.
     */
    private var signInAction: Int = 0
    private var signInRuleDialog: SignInRuleDialog? = null
    private val defaultAction = 1

    /**
     * User ids for whom the rule dialog has been shown; onResume does nothing for an id already in
     * the list.
     */
    private val shownAccounts = ArrayList<String>()

    override fun getHeaderChannelType(): Int {
        return 20023
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return DgActivityNewsListAdapter(context)
    }

    override fun handleSignInActivity(
        action: Int,
        response: SignInActivityResponse?,
        ruleBean: ActivitySignInRuleBean?
    ) {
        // An activity counts only when the response object exists, has a non-empty id and comes
        // with a rule; otherwise the cached values are left as they were.
        if (response?.obj != null && !TextUtils.isEmpty(response.obj.id) && ruleBean != null) {
            signInRule = ruleBean
            activityDetail = response.obj
            // Flag passed to buildUrl: 1 when the current sign type equals TYPE_SCENE, else 0.
            val firstFlag =
                if (activityDetail != null && activityDetail?.currentSign == SignInRuleUtils.TYPE_SCENE) 1 else 0
            signInUrl = SignInRuleUtils.buildUrl(firstFlag, activityDetail?.id)
            // Example: onResume sends action 0, which matches signInAction, so only a scene-type
            // activity shows the dialog; a click sends 1, falls to the else branch and opens the
            // URL.
            if (action == signInAction) {
                if (activityDetail != null && activityDetail?.currentSign == SignInRuleUtils.TYPE_SCENE) {
                    showSignInRuleDialog(activityDetail, ruleBean)
                }
            } else {
                NavigationHelper.openWebUrl(context, signInUrl)
            }
        } else {
            // Only a click-triggered request (defaultAction) tells the user there is no activity;
            // the silent onResume check shows nothing.
            if (action == defaultAction) {
                HToast.show("暂无打卡活动")
            }
        }
    }


    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Replaces any channel the base class set with one carrying only the alias, which
        // requestChildChannelList later sends as a channel code.
        channelBean = ChannelBean().apply {
            alias = "dgactivity"
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initHeader()
    }

    private fun requestSignInActivity(action: Int) {
        // Users who are not both logged in and bound get no request at all.
        if (NavigationHelper.isLoggedInAndBound()) {
            val userInfo = UserManager.getInstance().userInfo
            val cloudToken = userInfo!!.cloudToken
            if (!TextUtils.isEmpty(cloudToken)) {
                presenter.getSignInActivity(action, cloudToken, "homePage")
            } else {
                // Without a stored cloud token, one is requested first; it is written back to the
                // user info and saved before use, so later requests take the direct branch.
                val baseParams = O2OBaseParams()
                baseParams.application = "cloud"
                ExternalJumper.requestToken(baseParams) { response: O2oTokenResponse ->
                    userInfo.cloudToken = response.token
                    UserManager.getInstance().saveUserInfo(userInfo)
                    presenter.getSignInActivity(action, response.token, "homePage")
                }
            }
        }
    }

    override fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        super.onLoginChangedEvent(event)
        // On logout the cached activity, rule and URL are dropped and any open dialog is closed,
        // so a click cannot reuse the previous account's page.
        if (!UserManager.getInstance().isLogin) {
            signInUrl = null
            activityDetail = null
            signInRule = null
            signInRuleDialog.takeIf { it?.isShowing == true }?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped for a user id already in shownAccounts and for accounts not bound to the cloud
        // service.
        if (!shownAccounts.contains(UserManager.getInstance().userId) && UserManager.getInstance()?.isBoundCloud == true) {
            // With a cached scene-type activity and rule, the dialog is shown without a new
            // request; otherwise the silent signInAction request is made.
            if (activityDetail != null && signInRule != null && activityDetail != null && activityDetail?.currentSign == SignInRuleUtils.TYPE_SCENE) {
                showSignInRuleDialog(activityDetail, signInRule)
            } else {
                requestSignInActivity(signInAction)
            }
        }
    }


    private fun initHeader() {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.view_dg_activity_header, null)
        StatusBarUtils.addStatusBarHeightPadding(context, headerView)
        val ivActivity = headerView.findViewById<ImageView>(R.id.iv_activity)
        ThemeIconUtils.setImageResourceByName(ivActivity, "icon_dong_guan_activity.png")
        val ivClockIn = headerView.findViewById<ImageView>(R.id.iv_clock_in)
        ThemeIconUtils.setImageResourceByName(ivClockIn, "icon_dong_guan_clock_in.png")
        // Fast repeated taps are ignored; a logged-in user with a cached URL goes straight to the
        // page, and anyone else triggers a defaultAction request that either opens the page or
        // shows the toast.
        ivClockIn.onClick {
            if (!ClickUtils.isFastClick()) {
                if (UserManager.getInstance()
                        .isLogin && !TextUtils.isEmpty(signInUrl)
                ) NavigationHelper.openWebUrl(
                    context,
                    signInUrl
                ) else requestSignInActivity(
                    defaultAction
                )
            }
        }
        // The header is inserted as the first child, and the refresh layout is placed below the
        // cl_header view so that the list sits under the header.
        rootView.addView(headerView, 0, RelativeLayout.LayoutParams(-1, -2))
        ((refreshLayout as SmartRefreshLayout).layoutParams as RelativeLayout.LayoutParams).addRule(
            RelativeLayout.BELOW,
            R.id.cl_header
        )
    }

    private fun showSignInRuleDialog(activityDetail: ActivityDetail?, ruleBean: ActivitySignInRuleBean?) {
        activityDetail ?: return
        ruleBean ?: return
        // Recording the user id here is what stops onResume from showing the dialog again for this
        // account.
        shownAccounts.add(UserManager.getInstance().userId)
        // Any dialog still showing is closed before a new one replaces the reference.
        signInRuleDialog.takeIf {
            it?.isShowing == true
        }?.dismiss()
        signInRuleDialog = SignInRuleDialog(context, activityDetail, ruleBean)
        signInRuleDialog?.show()
    }

    override fun requestChildChannelList() {
        // Child channels are requested only during a refresh, for both this fragment's alias and
        // the fixed dgactivitymedium code.
        if (isRefresh) {
            val params = ChannelListParams()
            params.code = channelBean.alias
            val params1 = ChannelListParams()
            params1.code = "dgactivitymedium"
            presenter.requestTwoChildChannelList(params, params1)
        }
    }
}
