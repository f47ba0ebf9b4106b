/*
 * Builds the personal profile screen: the header with name and avatar, shortcuts to collections
 * and comments, and a list of other functions. Listeners are wired in initWidget. initData injects
 * route fields, creates a login presenter if none was set, and fills the function list. The header
 * is redrawn by updateUserInfo from the stored user. That method then asks the presenter for fresh
 * details, whose failures come back through handleError. onResume and error retries go through a
 * 10-second throttle held in lastRefreshTime. EventBus events for profile edits, media checks and
 * explicit refreshes call updateUserInfo or requestUserInfo directly.
 */
package com.dravator.basic.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.widget.RecyclerViewItemDivider
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.logic.user.UserInfoLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.hz.ECardData
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter
import com.dravator.basic.me.databinding.FragmentMeBsgcBinding
import com.dravator.module_uar.util.NetworkUtil
import app.user.UserManager
import app.filepicker.ECardRepository
import app.filepicker.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/me/MeBSGCFragment")
class MeBSGCFragment : BaseViewBindingFragment<FragmentMeBsgcBinding>(), LoginWrapper.View {

    /**
     * Set either by setPresenter or by initData. requestUserInfo uses it with !!, so it must exist
     * before any user-info request.
     */
    var loginPresenter: LoginWrapper.Presenter? = null
    /**
     * Time of the last throttled-path redraw in milliseconds. Starting at 0 means the first call
     * always passes the 10-second check.
     */
    var lastRefreshTime = 0L
    /**
     * Backing list for the function adapter. initOtherFunctions appends to it, so every call adds
     * three more entries.
     */
    var meItems: MutableList<MeItemBean> = mutableListOf()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initListeners()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        ARouter.getInstance().inject(this)
        if (loginPresenter == null) {
            loginPresenter = LoginPresenter(context, this)
        }
        initOtherFunctions()
    }
    /**
     * 统一的初始化入口
     **/
    private fun initListeners() {
        viewBinding.run {
            meIvBack.setOnClickListener { requireActivity().finish() }
            // Pushes the header down by the status bar height, so it starts below the bar.
            val layoutParams = meClHeader.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(
                0,
                com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0
            )
            meLlCollect.setOnClickListener { NavigationHelper.startActivity("/me/MyCollectActivity") }
            // Comments open the same collect screen as collections, with isComment set to true.
            // Nothing happens unless the user is logged in and bound.
            meLlComment.setOnClickListener {
                if (NavigationHelper.isLoggedInAndBound()) {
                    val bundle = Bundle().apply {
                        this.putBoolean("isComment", true)
                    }
                    NavigationHelper.startActivity("/me/MyCollectActivity", bundle)
                }
            }
            // The avatar, edit icon and name all behave the same way: they open profile editing
            // when logged in and the login screen otherwise.
            meIvPerson.setOnClickListener {
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                } else {
                    NavigationHelper.startActivity("/me/ModifyInfoActivity")
                }
            }
            meIvEdit.setOnClickListener {
                if (UserManager.getInstance().isLogin()) {
                    NavigationHelper.startActivity("/me/ModifyInfoActivity")
                } else {
                    NavigationHelper.openLogin(activity)
                    return@setOnClickListener
                }
            }
            meTvName.setOnClickListener {
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                    return@setOnClickListener
                }
                NavigationHelper.startActivity("/me/ModifyInfoActivity")
            }
            meIvBack.setOnClickListener { requireActivity().finish() }
        }
    }

    /**
     * 统一的更新入口（带防抖）
     */
    private fun refreshUserInfoThrottled() {
        updateUserInfo(needDebounce = true)
    }

    /**
     * 集中的用户信息展示
     */
    private fun updateUserInfo(needDebounce: Boolean) {
        val userBean = UserManager.getInstance().getUserInfo()
        // A missing user or an empty id always shows the login prompt and the default avatar. This
        // happens before the throttle check, so a logged-out state is never skipped.
        if (userBean == null || TextUtils.isEmpty(userBean.id)) {
            viewBinding.meTvName.text = resources.getString(R.string.me_login_register)
            viewBinding.meIvPerson.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_user_default
                )
            )
            return
        }
        // 防抖处理（10秒内避免重复刷新）
        if (needDebounce && System.currentTimeMillis() - lastRefreshTime < 10_000) {
            // For example, an onResume at t=0 redraws and stores 0. One at t=4000 returns here
            // because 4000 < 10000, and one at t=12000 redraws again.
            return
        }
        // The timestamp is stored before drawing and before the request, so a request that fails
        // and retries through handleError within 10 seconds is throttled instead of looping.
        lastRefreshTime = System.currentTimeMillis()
        viewBinding.meTvName.text = userBean.username
        // An empty avatar URL clears any pending image load before setting the default drawable,
        // so an earlier load cannot overwrite it later.
        if (TextUtils.isEmpty(userBean.headimg)) {
            ImageLoader2.clear(activity, viewBinding.meIvPerson)
            viewBinding.meIvPerson.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_user_default
                )
            )
        } else {
            ImageLoader2.loadImage(
                3,
                context,
                viewBinding.meIvPerson,
                userBean.headimg,
                R.drawable.ic_user_default,
                R.drawable.ic_user_default
            )
        }
        // 异步请求用户信息
        if (NetworkUtil.isConnected(context)) {
            requestUserInfo(userBean.id)
        }
    }

    /**
     * 用户信息请求统一入口
     *
     * @param id 用户id
     */
    private fun requestUserInfo(id: String) {
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = id
        loginPresenter!!.getUserInfoDetail(userInfoParams)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A successful login only reloads the e-card data and does not redraw the header here.
        ECardRepository.loadECard()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        // Profile edits redraw without the throttle, so changes appear at once.
        updateUserInfo(false)
    }

    override fun onResume() {
        super.onResume()
        // Resuming goes through the throttle, so rapid tab or screen switches do not repeat the
        // request.
        refreshUserInfoThrottled()
    }

    /**
     * 刷新用户信息事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only the RELOAD_USER_UI type triggers an unthrottled redraw, and other types are
        // ignored.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserInfo(false)
        }
    }

    /**
     * 刷新用户信息事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // Requests details for the event's user id directly, without redrawing the header first.
        // An empty id is ignored.
        if (!TextUtils.isEmpty(event.userId)) {
            requestUserInfo(event.userId)
        }
    }


    override fun handleError(
            success: Boolean,
            logicName: String?,
            errorCode: Int,
            errorMsg: String?
    ) {
        // 仅处理UserInfoLogic的错误
        if (logicName == UserInfoLogic::class.java.name) {
            // After a failed user-info request, the stored info is redrawn through the throttle.
            // Errors from other logic are ignored.
            updateUserInfo(true)
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshECardData(event: ECardData?) {
    }

    /**
     * Builds three entries and binds them to a new adapter with a divider. Taps are then
     * dispatched by comparing each entry's label text.
     */
    fun initOtherFunctions() {
        meItems.add(
                MeItemBean(
                        R.drawable.ic_message_center,
                        resources.getString(R.string.me_my_msg)
                )
        )
        meItems.add(
                MeItemBean(
                        R.drawable.ic_me_bsgc_security,
                        resources.getString(R.string.security_center)
                )
        )
        meItems.add(
                MeItemBean(
                        R.drawable.ic_me_bsgc_feedback,
                        resources.getString(R.string.m_string_feedback)
                )
        )
        val meRvOtherFunction = viewBinding.meRvOtherFunction
        val otherFunctionAdapter = MeOtherFunctionAdapter(requireActivity(), meItems)
        meRvOtherFunction.addItemDecoration(
                RecyclerViewItemDivider(
                        requireActivity(), R.drawable.shape_divider, 24
                )
        )
        meRvOtherFunction.adapter = otherFunctionAdapter
        otherFunctionAdapter.setItemClickListener { position: Int, itemBean: Any?, view: View? ->

            val label = (otherFunctionAdapter.dataList[position]as MeItemBean).item_txt
            // A fast repeated tap is dropped after the label is read and before any navigation.
            if (ClickUtils.isFastClick()) return@setItemClickListener
            // Entries are matched by their label string rather than by position, so the order of
            // the adds above does not affect dispatch.
            if (label == meRvOtherFunction.resources.getString(R.string.security_center)) {
                //安全中心
                ARouter.getInstance().build("/main/url").withParcelable(
                        "web_bean",
                        WebBean(
                                4,
                                meRvOtherFunction.resources.getString(R.string.security_center),
                                AppThemeInstance.getInstance().getSafeCenterUrl()
                        )
                ).withBoolean("getHtmlTitle", true).navigation(activity)
            } else if (label == meRvOtherFunction.resources.getString(R.string.m_string_feedback)) {
                // Feedback opens only through the logged-in-and-bound check, while the message
                // center opens directly.
                NavigationHelper.openIfLoggedInBound("/me/FeedBackActivity")
            } else if (label == meRvOtherFunction.resources.getString(R.string.me_my_msg)) {
                NavigationHelper.startActivity("/me/MyMsgActivity")
            }
        }
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        loginPresenter = presenter
    }
}
