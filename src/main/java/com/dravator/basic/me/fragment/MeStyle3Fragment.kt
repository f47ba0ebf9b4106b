/*
 * Drives a personal-center screen with a user header, points and level, an O2O balance, several
 * channel grids, a daily-task carousel, a sign-in activity card and a reporter entry list, all
 * restyled per tenant theme. Refreshes go through refreshUserData, which sends presenter requests.
 * The presenter answers through the LoginWrapper.View callbacks (handleUserInfo, handleCommonData
 * and the rest), which fill the adapters and toggle views. onResume and EventBus events start
 * refreshes, limited to one full refresh per 10 seconds by lastRefreshMillis. One lazily created
 * presenter serves every request, and showBack and hideExtras must be set before initViews reads
 * them.
 */
package com.dravator.basic.me.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.tencent.bugly.crashreport.CrashReport
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.logic.user.O2oTokenLogic
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.TenantUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.AqSlideAdapter
import com.dravator.basic.me.adapter.DailyTaskCarouseAdapter
import com.dravator.basic.me.adapter.MeItemAdapter
import com.dravator.basic.me.adapter.MeJXXWItemChannelAdapter
import com.dravator.basic.me.databinding.FragmentMeJxYkbBinding
import com.dravator.basic.me.widget.PopupArrow
import com.dravator.module_uar.util.NetworkUtil
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration
import app.user.UserManager
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import le.gone
import le.invisible
import le.show
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import razerdp.basepopup.BasePopupWindow
import api.NewsApiService
import location.LocationHelper
import jump.ExternalJumper
import app.filepicker.NavigationHelper
import app.filepicker.PermissionUtils
import app.filepicker.StatusBarUtils

/**
 * ARouter path under which the fragment is looked up. The class and several request and UI hooks
 * are open, so subclasses can override them.
 */
@Route(path = "/me/MeStyle3Fragment")
open class MeStyle3Fragment : BaseViewBindingFragment<FragmentMeJxYkbBinding>(), View.OnClickListener, LoginWrapper.View {

    /**
     * Presenter shared by every request. initData, requestPersonalIntegral and requestUserInfo
     * create it when it is missing, setPresenter can replace it, and onDestroy destroys it and
     * sets it to null. Methods that use !! on it rely on one of those creators having run first.
     */
    private var presenter: LoginWrapper.Presenter? = null
    /**
     * Subscription of the hourly location timer. startLocationTimer disposes it before starting a
     * new one, so at most one timer is subscribed.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Backs the slide-style grid. Only handleAqSlideData fills it, and it is requested only for
     * the slide style when hideExtras is false.
     */
    private val aqSlideAdapter = AqSlideAdapter()
    /**
     * These four adapters share one type but back separate grids: header cards, daily tasks,
     * common tools and the service ("more") list. Each one is filled by its own handler callback.
     */
    private val cardAdapter = MeJXXWItemChannelAdapter()
    private val dailyTaskAdapter = MeJXXWItemChannelAdapter()
    private val commonAdapter = MeJXXWItemChannelAdapter()
    private val moreAdapter = MeJXXWItemChannelAdapter()

    /**
     * Reporter entry list. updateReporterEntry inserts or removes the cloud-editor item, and
     * handleUnAuditNum sets its red dot; both find the item by comparing its text with the
     * cloud_editor string.
     */
    private val reporterAdapter = MeItemAdapter()

    /**
     * Read from the "isShowBack" bundle key in initBundle; initViews uses it to show or hide the
     * back button.
     */
    private var showBack: Boolean =  false
    /**
     * Time of the last full refresh in refreshUserData. A value of 0 guarantees that the next
     * throttled refresh runs.
     */
    private var lastRefreshMillis = 0L
    /**
     * Set in initWidget from isInOpenMarket. When true, the slide grid, points panel and common
     * tools stay hidden, and the points, slide and O2O requests are skipped.
     */
    private var hideExtras = false
    /**
     * Phone-verification answer cached per phone number. filterCommonChannels uses it to ask the
     * presenter at most once per phone; a false entry removes the cygj_hxjl tool.
     */
    private val phoneVerifyCache = HashMap<String, Boolean>()

    /**
     * Wires click listeners and adapters, then applies tenant styling in layers, so later blocks
     * can overwrite earlier ones. For example, the color-type-1 branch sets the username color,
     * and the dark, green-level or slide style can then set it again.
     */
    private fun initViews() {
        // Head background and points-panel images are resolved by file name through the theme, so
        // each theme can supply its own.
        ThemeIconUtils.setImageResourceByName(viewBinding.vHeadBg, "icon_me_center_bg.png")
        ThemeIconUtils.setBackgroundResourceByName(viewBinding.llIntegral, "icon_me_score_bg.png")
        viewBinding.ivUserLogo.setOnClickListener(this)
        viewBinding.tvSetting.setOnClickListener(this)
        viewBinding.tvUsername.setOnClickListener(this)
        viewBinding.llIntegral.setOnClickListener(this)
        viewBinding.ivEdit.setOnClickListener(this)
        viewBinding.tvMediaHome.setOnClickListener(this)
        viewBinding.llUid.setOnClickListener(this)
        viewBinding.tvPassport.setOnClickListener(this)
        viewBinding.tvVerifyGo.setOnClickListener(this)
        // The back button only gets a listener when it is shown, so a hidden button never reacts.
        if (showBack) {
            viewBinding.ivBack.setOnClickListener(this)
            viewBinding.ivBack.show()
        } else {
            viewBinding.ivBack.gone()
        }

        // Each channel grid opens the tapped item through NavigationHelper.openChannel, using the
        // adapter's item at the clicked position.
        viewBinding.rvCard.adapter = cardAdapter.apply {
            setOnItemClickListener { _, _, position ->
                NavigationHelper.openChannel(context, cardAdapter.getItem(position))
            }
        }

        // Starts hidden when hideExtras is true; handleAqSlideData can show it again if data
        // arrives.
        viewBinding.rvAqSlide.apply {
            visibility = if (hideExtras) View.GONE else View.VISIBLE
            // Both decorations use the transparent color and size_9, so they only add even spacing
            // between cells in both directions.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.transparent)
                    .sizeResId(R.dimen.size_9).build()
            )
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(context).colorResId(R.color.transparent)
                    .sizeResId(R.dimen.size_9).build()
            )
            aqSlideAdapter.apply {
                // Inside apply, getItem resolves on aqSlideAdapter itself.
                setOnItemClickListener { _, _, position ->
                    NavigationHelper.openChannel(context, getItem(position))
                }
            }
            adapter = aqSlideAdapter
        }

        viewBinding.rvDailyTask.run {
            adapter = dailyTaskAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    NavigationHelper.openChannel(context, dailyTaskAdapter.getItem(position))
                }
            }
        }

        viewBinding.rvCommon.run {
            adapter = commonAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    NavigationHelper.openChannel(context, commonAdapter.getItem(position))
                }
            }
        }

        viewBinding.rvMore.run {
            adapter = moreAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    if (data[position].linkUrl?.contains("ykb/index.html#/pages/auth/auth") == true) {
                        if (!UserManager.getInstance().isLogin()) {
                            NavigationHelper.openLogin(activity)
                            return@setOnItemClickListener
                        } else if (UserManager.getInstance().getUserInfo()?.verifyState == 1) {
                            ToastUtils.showShort("已实名认证")
                            return@setOnItemClickListener
                        }
                    }
                    NavigationHelper.openChannel(context, moreAdapter.getItem(position))
                }
            }
        }

        viewBinding.rvReporter.adapter = reporterAdapter.apply {
            // Only the item whose text equals the cloud_editor string opens an activity; tapping
            // any other reporter item does nothing.
            setOnItemClickListener { adapter, view, position ->
                val item = reporterAdapter.getItem(position)
                if (item.item_txt == this@MeStyle3Fragment.getString(R.string.cloud_editor)) {
                    NavigationHelper.startActivity("/work/activity/CloudEditorActivity")
                }
            }
        }

        // This sets only the initial state: the white-header branch below hides the panel
        // regardless of this flag.
        if (hideExtras) {
            viewBinding.llIntegral.gone()
        } else {
            viewBinding.llIntegral.show()
        }
        // Color type 1 switches the edit, level and points icons to their red variants and tints
        // the username and media-home button with theme color 2.
        if (AppThemeInstance.getInstance().getColorType() == 1) {
            viewBinding.ivEdit.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_edit_jx_ykb_red
                )
            )
            viewBinding.tvLevel.background =
                ContextCompat.getDrawable(context!!, R.drawable.shape_level_red)
            viewBinding.tvMeIntegralPrompt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context!!, R.drawable.icon_me_score_jx_ykb_red),
                null,
                null,
                null
            )
            val themeColor = AppThemeInstance.getInstance().getThemeColor2()
            viewBinding.tvUsername.setTextColor(themeColor)
            viewBinding.tvMediaHome.setTextColor(themeColor)
            // setTint changes only these drawables, which are then applied to the media-home
            // button as its background and right icon.
            val drawablePackBg = ContextCompat.getDrawable(context!!, R.drawable.shape_media_home)
            val rightDrawable =
                ContextCompat.getDrawable(context!!, R.drawable.ic_me_center_media_right)
            rightDrawable?.setTint(themeColor)
            drawablePackBg?.setTint(themeColor)
            viewBinding.tvMediaHome.background = drawablePackBg
            viewBinding.tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                rightDrawable,
                null
            )
        }

        // At most one of the dark-setting, white-header and green-level styles applies, checked in
        // that order; the slide and new-bean check below is a separate chain.
        if (TenantUtils.isDarkSettingStyle()) {
            viewBinding.tvUsername.setTextColor(-0x1000000)
            viewBinding.tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context!!, R.drawable.ic_setting_dg),
                null,
                null
            )
        } else if (TenantUtils.isWhiteHeaderStyle()) {
            // The white header turns the username, media-home button and setting label white, then
            // fills the head background with theme color 2.
            viewBinding.tvUsername.setTextColor(Color.WHITE)
            viewBinding.tvMediaHome.setTextColor(Color.WHITE)
            val drawablePackBg = ContextCompat.getDrawable(context!!, R.drawable.shape_media_home)
            val rightDrawable =
                ContextCompat.getDrawable(context!!, R.drawable.ic_me_center_media_right)
            rightDrawable?.setTint(Color.WHITE)
            drawablePackBg?.setTint(Color.WHITE)
            viewBinding.tvMediaHome.background = drawablePackBg
            viewBinding.tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                rightDrawable,
                null
            )
            viewBinding.tvSetting.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.white_p80
                )
            )
            viewBinding.tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context!!, R.drawable.ic_setting_hj_white),
                null,
                null
            )
            // Hidden even when hideExtras is false. requestPersonalIntegral also returns early for
            // this style, so no points are ever fetched.
            viewBinding.llIntegral.visibility = View.GONE
            viewBinding.vHeadBg.setBackgroundColor(AppThemeInstance.getInstance().getThemeColor2())
        } else if (TenantUtils.isGreenLevelStyle()) {
            viewBinding.tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context!!, R.drawable.huizhou_ic_setting),
                null,
                null
            )
            viewBinding.tvLevel.background =
                ContextCompat.getDrawable(context!!, R.drawable.shape_level_green)
            viewBinding.ivEdit.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.huizhou_ic_edit_info
                )
            )
            viewBinding.tvUsername.setTextColor(-0x1000000)
            viewBinding.tvMediaHome.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_theme_blue
                )
            )
            val drawablePackBg = ContextCompat.getDrawable(context!!, R.drawable.shape_media_home)
            val rightDrawable =
                ContextCompat.getDrawable(context!!, R.drawable.ic_me_center_media_right)
            rightDrawable?.setTint(ContextCompat.getColor(context!!, R.color.color_theme_blue))
            drawablePackBg?.setTint(ContextCompat.getColor(context!!, R.color.color_theme_blue))
            viewBinding.tvMediaHome.background = drawablePackBg
            viewBinding.tvMediaHome.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                rightDrawable,
                null
            )
            viewBinding.tvMeIntegralPrompt.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context!!, R.drawable.icon_me_score_jx_ykb_red),
                null,
                null,
                null
            )
            // Kept invisible, so it still takes its space, until updateUserUi shows it for
            // logged-in users. updateVerifyButton already sets its label and background.
            viewBinding.tvVerifyGo.invisible()
            updateVerifyButton()
        }

        // One accent color is applied to all four points labels, and it tints the detail arrow
        // with SRC_ATOP, which keeps the arrow's alpha shape.
        if (TenantUtils.isSlideStyle()) {
            viewBinding.tvUsername.setTextColor(-0x1000000)
            val tvIntegralPromptColor = Color.parseColor("#7BEC42")
            viewBinding.tvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context!!, R.drawable.huizhou_ic_setting),
                null,
                null
            )
            viewBinding.tvMeIntegralPrompt.setTextColor(tvIntegralPromptColor)
            viewBinding.tvUseIntegral.setTextColor(tvIntegralPromptColor)
            viewBinding.tvIntegralPrompt.setTextColor(tvIntegralPromptColor)
            viewBinding.tvScoreDetail.setTextColor(tvIntegralPromptColor)
            val rightDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_me_cir_arrow_left)
            rightDrawable?.setColorFilter(tvIntegralPromptColor, PorterDuff.Mode.SRC_ATOP)
            viewBinding.tvScoreDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null)

            viewBinding.tvVerifyGo.invisible()
            updateVerifyButton()
        } else if (TenantUtils.isNewBeanStyle()) {
            if (AppConfigUtils.isO2oEnabled()) {
                viewBinding.llNewBean.show()
            }
            viewBinding.tvScoreDetail.gone()
            viewBinding.llNewBean.setOnClickListener(this)
            viewBinding.tvMeIntegralPrompt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.rvCard.layoutManager = GridLayoutManager(context, 5)
        }
    }

    /**
     * Adds the items only when no existing entry shares a text with any of them, so repeated calls
     * do not duplicate the cloud-editor entry. A negative index appends, and 0 puts the items
     * first. Showing the reporter section happens only when something is actually added.
     */
    private fun insertReporterItems(itemBeans: ArrayList<MeItemBean>, insertIndex: Int) {
        if (viewBinding.rvReporter.adapter is MeItemAdapter) {
            val adapter: MeItemAdapter = viewBinding.rvReporter.adapter as MeItemAdapter
            if (!containsReporterItems(itemBeans)) {
                if (insertIndex >= 0) {
                    adapter.addData(insertIndex, itemBeans)
                } else {
                    adapter.addData(itemBeans)
                }
                viewBinding.llLayoutReporter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks every existing entry's text against every new item's text with TextUtils.equals,
     * where two null texts count as equal. An empty adapter, or an adapter that is not a
     * MeItemAdapter, yields false.
     */
    private fun containsReporterItems(itemBeans: ArrayList<MeItemBean>): Boolean {
        var contains = false
        if (viewBinding.rvReporter.adapter is MeItemAdapter) {
            val adapter: MeItemAdapter = viewBinding.rvReporter.adapter as MeItemAdapter
            val collection = adapter.data
            if (collection.isNotEmpty()) {
                for (originBean in adapter.data) {
                    for (newBean in itemBeans) {
                        if (TextUtils.equals(originBean.item_txt, newBean.item_txt)) {
                            contains = true
                        }
                    }
                }
            }
        }
        return contains
    }

    /**
     * Skipped for the white-header style, when hideExtras is set, or when the user is logged out.
     * The answer arrives in handlePersonalIntegral, or in handleError on failure.
     */
    private fun requestPersonalIntegral() {
        if (TenantUtils.isWhiteHeaderStyle()) {
            return
        }
        if (hideExtras) return
        if (UserManager.getInstance().isLogin()) {
            if (presenter == null) {
                presenter =
                    LoginPresenter(getContext(), this)
            }
            val params = PersonalIntegralParams()
            presenter!!.getPersonalIntegral(params)
        }
    }

    /**
     * 请求媒资云token
     */
    private fun requestCloudToken() {
        // Uses the stored cloudToken when present. Otherwise it fetches a token for the "cloud"
        // application, stores it in the saved user info and only then requests the sign-in
        // activity, so that request always gets a token.
        if (UserManager.getInstance().isLogin()) {
            val userInfoBean: UserInfoBean = UserManager.getInstance().getUserInfo()
            if (!TextUtils.isEmpty(userInfoBean.cloudToken)) {
                requestSignInActivity(userInfoBean.cloudToken)
            } else {
                val o2oTokenBaseParams = O2OBaseParams()
                o2oTokenBaseParams.setApplication("cloud")
                ExternalJumper.requestToken(
                    o2oTokenBaseParams
                ) { response: O2oTokenResponse ->
                    userInfoBean.cloudToken = response.getToken()
                    UserManager.getInstance().saveUserInfo(userInfoBean)
                    requestSignInActivity(response.getToken())
                }
            }
        }
    }

    /**
     * With no user id, it loads only the public sections and shows the logged-out header.
     * Otherwise it first redraws from cached info, then sends every request if the device is
     * online and, when checkRefreshInterval is true, at least 10 s have passed. Example: a call at
     * 15000 ms after a refresh at 8000 ms is skipped because 7000 < 10000.
     */
    private fun refreshUserData(checkRefreshInterval: Boolean) {
        val userInfoBean: UserInfoBean = UserManager.getInstance().getUserInfo()
        if (TextUtils.isEmpty(userInfoBean.getId())) {
            requestHeaderData()
            requestAqSlideData()
            requestCarouselData()
            requestCommonData()
            requestServiceData()
            showLoggedOutState()
            return
        }

        // Copies the saved mediaId into the manager; the media-home click later reads it back
        // through getMediaId.
        UserManager.getInstance().updateMediaId(userInfoBean.mediaId)
        updateUserUi()
        // Offline, the cached UI stays and lastRefreshMillis is left unchanged, so the next call
        // is not throttled by this attempt.
        if (!NetworkUtil.isConnected(context)) {
            return
        }

        if (checkRefreshInterval) {
            val refreshInterval = 10000
            if (System.currentTimeMillis() - lastRefreshMillis < refreshInterval) {
                return
            }
        }
        // Stamped before the requests go out. When handleUserInfo calls back into
        // refreshUserData(true) soon after, that call stops after redrawing instead of requesting
        // everything again.
        lastRefreshMillis = System.currentTimeMillis()

        requestPersonalIntegral()
        // requestUserInfo creates the presenter if it is missing, so the later !! uses in
        // requestDraftLib, requestO2oToken and the reporter upload run after it exists.
        val userId: String = userInfoBean.getId()
        requestUserInfo(userId)
        requestHeaderData()
        requestAqSlideData()
        requestCarouselData()
        requestCommonData()
        requestServiceData()
        requestDraftLib()
        requestCloudToken()
        requestO2oToken()
        if (TenantUtils.isReporterUploadEnabled()) {
            presenter!!.gyUploadReporterByIdentity()
        }
    }

    private fun requestDraftLib() {
        // Draft-library access is asked only when the app config enables it; handleDraftLib then
        // decides whether the cloud-editor entry is shown.
        if (AppConfigUtils.isDraftLibEnabled()) {
            presenter!!.requestDraftLib()
        }
    }

    /**
     * Creates the presenter on demand, then asks for this user's details; the answer comes back
     * through handleUserInfo.
     */
    private fun requestUserInfo(id: String) {
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = id
        if (presenter == null) {
            presenter =
                LoginPresenter(getContext(), this)
        }
        presenter!!.getUserInfoDetail(userInfoParams)
    }

    /**
     * 每隔1h重新定位
     */
    private fun startLocationTimer() {
        // Fires immediately (0 delay), then every hour. Each tick locates and uploads latitude,
        // longitude and address, or three empty strings when no address is found. Ticks are
        // delivered on the main thread and end with the view lifecycle.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(
            0, 1, TimeUnit.HOURS
        ).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewLifecycle(this))
            .subscribe { _ ->
                LocationHelper.locate(
                    requireActivity(), ""
                ) { _, _, addressInfo ->
                    if (addressInfo == null) {
                        presenter?.uploadReporterLocation("", "", "")
                    } else {
                        presenter?.uploadReporterLocation(
                            addressInfo.latitude.toString(),
                            addressInfo.longitude.toString(),
                            addressInfo.address
                        )
                    }
                }
            }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // hideExtras is set before initViews because initViews reads it to decide several
        // visibilities.
        super.initWidget(savedInstanceState)
        hideExtras = AppThemeInstance.getInstance().isInOpenMarket(activity)
        initViews()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Makes sure a presenter exists before any data request. Site info is loaded only when no
        // site info id is stored yet, and the result goes to handleSiteInfoResult.
        if (presenter == null) {
            presenter =
                LoginPresenter(getContext(), this)
        }

        if (TextUtils.isEmpty(AppThemeInstance.getInstance().getSiteInfoId())) {
            TenantUtils.loadSiteInfo(context) { result: RequestSiteInfoResult? -> handleSiteInfoResult(result) }
        }
    }

    /**
     * A verifyState of 1 gives the green label, clickable only outside the green-level style. Any
     * other state gives the gray label with an arrow, always clickable.
     */
    fun updateVerifyButton() {
        if (UserManager.getInstance().getUserInfo().verifyState == 1) {
            if (viewBinding != null) {
                viewBinding.tvVerifyGo.text = "已实名"
                viewBinding.tvVerifyGo.isClickable = !TenantUtils.isGreenLevelStyle()
                viewBinding.tvVerifyGo.background = ContextCompat.getDrawable(activity!!, R.drawable.shape_level_green)
                viewBinding.tvVerifyGo.setCompoundDrawables(null, null, null, null)
            }
        } else {
            if (viewBinding != null) {
                viewBinding.tvVerifyGo.text = "未实名"
                viewBinding.tvVerifyGo.isClickable = true
                viewBinding.tvVerifyGo.background = ContextCompat.getDrawable(activity!!, R.drawable.shape_gray_radius_10)

                val arrowDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_me_center_verify_arrow)
                if (arrowDrawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // intrinsic size is set first.
                    arrowDrawable.setBounds(0, 0, arrowDrawable.intrinsicWidth, arrowDrawable.intrinsicHeight)
                    viewBinding.tvVerifyGo.setCompoundDrawables(null, null, arrowDrawable, null)
                }
            }
        }
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Defaults to false when the bundle or the key is missing.
        showBack = bundle?.getBoolean("isShowBack") ?: false
    }

    /**
     * Dispatches on the clicked view's id. Username, avatar, edit and media-home taps send
     * logged-out users to login first.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tv_username -> {
                if (!UserManager.getInstance().isLogin()) {
                    NavigationHelper.openLogin(activity)
                }
            }

            R.id.iv_user_logo, R.id.iv_edit -> {
                if (UserManager.getInstance().isLogin()) {
                    NavigationHelper.startActivity("/me/ModifyInfoActivity")
                } else {
                    NavigationHelper.openLogin(activity)
                }
            }

            R.id.tv_media_home -> {
                if (UserManager.getInstance().isLogin()) {
                    NavigationHelper.openMediaByIdAndSite(UserManager.getInstance().getMediaId(), "1")
                } else {
                    NavigationHelper.openLogin(activity)
                }
            }

            // Opens verification without a login check; updateUserUi shows this button only for
            // logged-in users.
            R.id.tvVerifyGo -> {
                NavigationHelper.openRealNameVerify(context)
            }

            R.id.tv_setting -> {
                NavigationHelper.startActivity("/me/activity/SettingActivity")
            }

            R.id.iv_back -> {
                activity!!.finish()
            }

            R.id.ll_integral -> {
                NavigationHelper.openIntegral(context)
            }

            R.id.tv_passport -> {
                // Shows the passport explanation in a popup with a transparent background, placed
                // below the passport label and centered horizontally on it.
                val popupArrow = PopupArrow(
                    requireContext()
                )
                popupArrow.setBackgroundColor(0)
                val loc = IntArray(2)
                viewBinding?.tvPassport?.getLocationOnScreen(loc)
                // The arrow x is the label's left edge on screen plus its width minus SizeUtils.dp2px(20f),
                // which puts it near the label's right end.
                popupArrow.setArrowOffsetX(loc[0] + viewBinding.tvPassport.width - SizeUtils.dp2px(20f))
                popupArrow.setPopupGravity(
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                )
                popupArrow.setContent(
                    getString(
                        R.string.me_fragment_pass_check_desc
                    )
                )
                popupArrow.showPopupWindow(viewBinding?.tvPassport)
            }

            R.id.ll_new_bean -> {
                // Passes the shown balance without its currency sign, e.g. "￥12.5" becomes "12.5".
                val bundle = Bundle()
                bundle.putString(
                    "KEY_BEAN",
                    viewBinding.tvNewBeansDetail.text.toString().replace("￥", "")
                )
                NavigationHelper.startActivity(
                    "/me/activity/BeansDetailActivity", bundle
                )
            }

            R.id.ll_uid -> {
                // Copies the numeric autoId as text, e.g. 1024 becomes "1024", then confirms with
                // a toast.
                ClipboardUtils.copyText("label", UserManager.getInstance().getUserInfo().autoId.toString())
                ToastUtils.showShort("复制成功")
            }

            else -> {}
        }
    }

    fun requestAqSlideData() {
        // The slide grid is requested only for the slide style and only when hideExtras is false.
        if (TenantUtils.isSlideStyle() && !hideExtras) {
            presenter?.requestAqSlideData()
        }
    }

    fun requestHeaderData() {
        presenter?.requestHeaderData()
    }

    fun requestCarouselData() {
        // The daily-task grid request always goes out first. The carousel JSON is fetched only
        // when a carousel alias is configured, and an empty alias skips it.
        presenter?.requestDailyTask()
        val carouseljsonAlias: String = AppConfigUtils.getCarouselAlias()
        if (TextUtils.isEmpty(carouseljsonAlias)) {
            return
        }
        // The alias fills the %s placeholder in the carousel URL.
        val carouselUrl = String.format(
            "https://view.media.example/json/carousel/%s.carouseljson",
            carouseljsonAlias
        )
        // The body is parsed on the io scheduler and delivered on the main thread, bound to the
        // fragment lifecycle. Errors are only printed, so the carousel then simply stays unset.
        RetrofitManager.getInstance().create(
            NewsApiService::class.java
        ).getJson(carouselUrl)
            .map { body: ResponseBody -> NewsItemParser.parseNewsContent(body) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                RxLifecycleUtils.bindViewOrFragmentLifecycle(
                    null,
                    this
                )
            )
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(newsContentResult: NewsContentResult) {
                    showDailyTaskCarousel(newsContentResult)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Stores the privacy-statement URL, the agreement URL and the PaiPai flag in AppThemeInstance.
     * A null result leaves them unchanged.
     */
    override fun handleSiteInfoResult(result: RequestSiteInfoResult?) {
        super.handleSiteInfoResult(result)
        if (result != null) {
            AppThemeInstance.getInstance().setPrivacyStatementUrl(result.privacyStatementUrl)
            AppThemeInstance.getInstance().setAgreementUrl(result.agreementUrl)
            AppThemeInstance.getInstance().setPaiPaiOpen(result.isOpenPaiPai)
        }
    }

    fun requestCommonData() {
        presenter?.requestCommonData()
    }

    fun requestServiceData() {
        presenter?.requestServiceData()
    }

    fun showDailyTaskCarousel(newsContentResult: NewsContentResult?) {
        // A null result or list leaves the carousel untouched. A non-empty list shows the
        // daily-task container, and handleDailyTask hides that container only while the carousel
        // view is gone.
        if (newsContentResult == null || newsContentResult.list == null) {
            return
        }
        if (!newsContentResult.list.isNullOrEmpty()) {
            viewBinding.llLayoutDailyTask.show()
        }
        viewBinding.cvDailyTask.run {
            val adapter = DailyTaskCarouseAdapter(newsContentResult.list)
            adapter.setOnItemClickListener { bean: NewsItemBean, position: Int ->
                NavigationHelper.openNewsItem(
                    context,
                    bean
                )
            }
            setPages(adapter)
            // Looping is turned on only with more than one page; a single item does not loop.
            setInfinite(newsContentResult.list.size > 1)
        }
    }

    /**
     * Does nothing without a presenter. The request is tagged "personalCenter", and the answer
     * arrives in handleSignInActivity.
     */
    open fun requestSignInActivity(cloudToken: String?) {
        if (presenter == null) {
            return
        }
        presenter!!.getSignInActivity(cloudToken, "personalCenter")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // An event with an empty userId hides the reporter section. Every event then forces a full
        // refresh and a draft-library check.
        if (event != null) {
            if (TextUtils.isEmpty(event.userId)) {
                if (viewBinding != null) {
                    viewBinding.llLayoutReporter?.gone()
                }
            }

            // Zeroing makes the throttle pass, since the current time minus 0 is far above 10000
            // ms.
            lastRefreshMillis = 0
            refreshUserData(true)
            requestDraftLib()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        // A profile edit refreshes without the 10 s throttle, so changes appear immediately.
        refreshUserData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        // Only a non-empty user id triggers a fetch; handleUserInfo then saves the result and
        // redraws.
        if (!TextUtils.isEmpty(event.userId)) {
            requestUserInfo(event.userId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is set to null after destroy, so later presenter?. calls do nothing.
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        // Only the RELOAD_USER_UI type triggers an unthrottled refresh; other MediaCheckEvent
        // types are ignored.
        if (event.type == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserData(false)
        }
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        this.presenter = presenter
    }

    /**
     * Only runs when O2O is enabled and hideExtras is false. A stored utoken skips the token call
     * and goes straight to the O2O user info. Otherwise a token is fetched first and handled in
     * handleO2oToken.
     */
    open fun requestO2oToken() {
        if (AppConfigUtils.isO2oEnabled()) {
            if (hideExtras) return
            val userInfoBean = UserManager.getInstance().getUserInfo()
            if (!TextUtils.isEmpty(userInfoBean.utoken)) {
                val response = O2oTokenResponse()
                response.lesseeCode = userInfoBean.lesseeCode
                response.utoken = userInfoBean.utoken
                presenter!!.getO2oUserInfo(response)
            } else {
                val params = O2OBaseParams()
                presenter!!.getO2oToken(params)
            }
        }
    }

    override fun handleO2oToken(response: O2oTokenResponse?) {
        // Saves the utoken and lessee code into the stored user info, then fetches the O2O user
        // info with the same response. A null response shows a zero balance and reports an
        // exception to the crash reporter.
        if (response != null) {
            UserManager.getInstance().getUserInfo().setUtoken(response.getUtoken())
            UserManager.getInstance().getUserInfo().setLesseeCode(response.getLesseeCode())
            UserManager.getInstance().saveUserInfo(UserManager.getInstance().getUserInfo())
            presenter!!.getO2oUserInfo(response)
        } else {
            handleO2oUserInfo(null)
            CrashReport.postCatchedException(Throwable("handleO2oToken: 返回token信息为空"))
        }
    }

    override fun handleO2oUserInfo(response: O2OObjResponse?) {
        super.handleO2oUserInfo(response)
        // The balance defaults to "0" when the response or its obj is missing, so the row still
        // shows "￥0".
        var cardAccountBalance: String = "0"
        if (response != null && response.getObj() != null) {
            val obj = response.getObj()
            UserManager.getInstance().getUserInfo().setAccountId(obj.getAccountId().toString())
            // stripTrailingZeros with toPlainString drops redundant decimals without scientific
            // notation: "12.50" becomes "12.5", and "100.00" becomes "100" rather than "1E+2".
            cardAccountBalance =
                BigDecimal(obj.getCardAccountBalance().toString()).stripTrailingZeros().toPlainString()
        }
        viewBinding.llNewBean.show()
        viewBinding.tvNewBeansDetail.text = String.format("￥%s", cardAccountBalance)
    }

    override fun handlePersonalIntegral(response: PersonalIntegralResponse?) {
        // A null response (also passed by handleError) shows 0 points and hides the level.
        // Otherwise the available points and the grade are shown, e.g. grade 3 becomes "LV.3".
        viewBinding.tvMeIntegralPrompt.text = "我的积分"
        viewBinding.tvUseIntegral.show()
        viewBinding.tvUseIntegral.text =
            response?.availableIntegral?.toString() ?: "0"
        viewBinding.tvIntegralPrompt.show()
        response?.let {
            viewBinding.tvLevel.show()
            viewBinding.tvLevel.text = "LV.${it.grade}"
        } ?: run {
            viewBinding.tvLevel.gone()
        }
    }

    override fun handleSignInActivity(
        response: SignInActivityResponse?,
        ruleBean: ActivitySignInRuleBean?
    ) {
        // The card is shown only when the response succeeded, has an obj with a non-empty id and
        // comes with a rule; any other case hides it.
        if (response != null && response.isSuccess && response.obj != null && !TextUtils.isEmpty(
                response.obj.id
            ) && ruleBean != null
        ) {
            if (viewBinding != null && viewBinding.vActivitySignIn != null) {
                val detail =
                    response.obj
                viewBinding.vActivitySignIn.updateView(detail, ruleBean)
            }
            if (viewBinding != null && viewBinding.vActivitySignIn != null) {
                viewBinding.vActivitySignIn.show()
            }
        } else {
            if (viewBinding != null && viewBinding.vActivitySignIn != null) {
                viewBinding.vActivitySignIn.gone()
            }
        }
    }

    override fun handleUserInfo(infoBean: UserInfoBean?) {
        // Saves the new info, then refreshes. The throttle normally stops this at the redraw,
        // because the refresh that asked for the info has just stamped lastRefreshMillis.
        UserManager.getInstance().saveUserInfo(infoBean)
        refreshUserData(true)
    }

    open fun updateUserUi() {
        // Redraws the header from cached user info. Without a user id it returns without touching
        // any view.
        val userInfoBean: UserInfoBean = UserManager.getInstance().getUserInfo()
        if (TextUtils.isEmpty(userInfoBean.getId())) {
            return
        }
        if (viewBinding != null) {
            if (TenantUtils.isPassportEnabled() && userInfoBean.isPassPortUser()) {
                viewBinding.tvPassport.show()
            } else {
                viewBinding.tvPassport.gone()
            }
            viewBinding.tvUsername.background = null
            viewBinding.tvUsername.text = userInfoBean.username
            viewBinding.ivEdit.visibility = View.VISIBLE
            // In the slide style, usernameStatus 1 shows the in-review tag, headimgStatus 1 shows
            // the avatar in-review mark and 3 shows the warning. Both avatar states hide the edit
            // icon; for example, headimgStatus 3 shows the warning and hides edit.
            if (TenantUtils.isSlideStyle()) {
                // The uid row appears only for an autoId above 0.
                if (userInfoBean.autoId > 0) {
                    viewBinding.llUid.show()
                    viewBinding.tvUid.text = userInfoBean.autoId.toString()
                } else {
                    viewBinding.llUid.gone()
                }

                viewBinding.tvUserNameInReview.visibility =
                    if (userInfoBean.usernameStatus == 1) View.VISIBLE else View.GONE
                viewBinding.ivUserLogoWarning.visibility =
                    if (userInfoBean.headimgStatus == 3) View.VISIBLE else View.GONE
                viewBinding.ivUserLogoInReview.visibility =
                    if (userInfoBean.headimgStatus == 1) View.VISIBLE else View.GONE
                viewBinding.ivEdit.visibility =
                    if (userInfoBean.headimgStatus == 1 || userInfoBean.headimgStatus == 3) View.GONE else View.VISIBLE
            } else {
                viewBinding.ivEdit.visibility = View.VISIBLE
            }


            // The media-home button needs both a non-null mediaList and a non-empty mediaId.
            if (UserManager.getInstance().getUserInfo().mediaList != null && !TextUtils.isEmpty(
                    UserManager.getInstance().getUserInfo()?.mediaId
                )
            ) {
                viewBinding.tvMediaHome.show()
            } else {
                viewBinding.tvMediaHome.gone()
            }

            // The verify button is shown only for logged-in users in the green-level or slide
            // style, and its label is refreshed at that point.
            if (UserManager.getInstance().isLogin() && (TenantUtils.isGreenLevelStyle() || TenantUtils.isSlideStyle())) {
                viewBinding.tvVerifyGo.show()
                updateVerifyButton()
            } else {
                viewBinding.tvVerifyGo.gone()
            }

            // An empty headimg clears the avatar view through ImageLoader2 before the default
            // avatar is set; otherwise the image is loaded from the URL.
            if (TextUtils.isEmpty(userInfoBean.headimg)) {
                ImageLoader2.clear(activity, viewBinding.ivUserLogo)
                viewBinding.ivUserLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!, R.drawable.ic_user_default
                    )
                )
            } else {
                ImageLoader2.load(
                    3,
                    getContext(),
                    viewBinding.ivUserLogo,
                    userInfoBean.headimg,
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_user_default
                )
            }
        }
    }

    /**
     * Resets the header to the login/register prompt and hides every user-specific element. The
     * points prompt becomes invisible, keeping its space, while the other elements are gone.
     */
    open fun showLoggedOutState() {
        if (viewBinding != null) {
            viewBinding.tvPassport.gone()
            viewBinding.tvUsername.background = null
            viewBinding.tvUsername.text = "登录/注册"

            viewBinding.llNewBean.visibility = View.GONE
            viewBinding.ivEdit.visibility = View.GONE
            viewBinding.tvUserNameInReview.visibility = View.GONE
            viewBinding.ivUserLogoWarning.visibility = View.GONE
            viewBinding.ivUserLogoInReview.visibility = View.GONE
            ImageLoader2.clear(activity, viewBinding.ivUserLogo)
            viewBinding.ivUserLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.ic_user_default
                )
            )

            viewBinding.tvMeIntegralPrompt.text = "登录后查看积分"
            viewBinding.tvIntegralPrompt.invisible()
            viewBinding.tvUseIntegral.gone()
            viewBinding.tvLevel.gone()
            viewBinding.tvMediaHome.gone()
            viewBinding.vActivitySignIn.gone()
            viewBinding.tvVerifyGo.gone()

            viewBinding.llUid.gone()
        }
    }

    override fun uploadReporterLocation() {
        // Asks for coarse and fine location. A denial uploads empty location strings, and a grant
        // starts the hourly timer. onResult acts only on denial, so the timer starts only from
        // onGranted.
        PermissionUtils.requestPermissionsFromFragment(
            this,
            object : PermissionUtils.PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (!granted) presenter?.uploadReporterLocation("", "", "")
                }

                override fun onGranted() {
                    startLocationTimer()
                }
            },
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun handleUnAuditNum(response: NumResponse) {
        // Finds the first cloud-editor entry and sets its red dot when num is above 0 (num 0
        // clears it). Only that row is redrawn.
        for (i in (viewBinding.rvReporter.adapter as MeItemAdapter).data.indices) {
            if ((viewBinding.rvReporter.adapter as MeItemAdapter).data[i].item_txt == getString(R.string.cloud_editor)) {
                (viewBinding.rvReporter.adapter as MeItemAdapter).data[i]
                    .isShowRedDot = response.num > 0
                (viewBinding.rvReporter.adapter as MeItemAdapter).notifyItemChanged(i)
                break
            }
        }
    }

    override fun handleError(
        success: Boolean,
        logicName: String?,
        errorType: Int,
        errorMsg: String?
    ) {
        // Maps a failing logic class to a fallback UI: a points failure shows 0 points, and a
        // token or user-info failure shows a zero balance. Every error is reported to the crash
        // reporter as name-type-message.
        if (logicName == PersonalIntegralLogic::class.java.name) {
            handlePersonalIntegral(null)
        } else if (logicName == O2oTokenLogic::class.java.name) {
            handleO2oUserInfo(null)
        } else if (logicName == O2oUserInfoLogic::class.java.name) {
            handleO2oUserInfo(null)
        }
        CrashReport.postCatchedException(Throwable("handleError: $logicName-$errorType-$errorMsg"))
    }

    override fun handleHeaderData(result: ChannelListResult?) {
        super.handleHeaderData(result)
        if (viewBinding != null) {
            // Without results the card grid is hidden; with results the adapter's list is
            // replaced.
            if (result == null || result.list.isNullOrEmpty()) {
                viewBinding.rvCard.gone()
            } else {
                viewBinding.rvCard.show()
                cardAdapter.setList(result.list)
            }
        }
    }

    override fun handleUserPermission(
        result: ChannelListResult?,
        permissionMap: MutableMap<String, Boolean>?
    ) {
        super.handleUserPermission(result, permissionMap)
        // Removes live channels unless liveUser is true, and assistant channels unless rbacUser is
        // true; each filter also drops channels with a null alias. A null or empty map leaves the
        // list unchanged. Example: {liveUser=false, rbacUser=true} removes only aliases containing
        // aq_user_live.
        var list: List<ChannelBean>? = result?.list
        if (!permissionMap.isNullOrEmpty()) {
            if (permissionMap["liveUser"] != true && !list.isNullOrEmpty()) {
                list = list.filter { it.alias != null && !it.alias.contains("aq_user_live") }
            }
            if (permissionMap["rbacUser"] != true && !list.isNullOrEmpty()) {
                list = list.filter { it.alias != null && !it.alias.contains("aq_user_xiaozhushou") }
            }
        }

        // The result's alias decides whether the filtered list goes to the common grid or to the
        // service grid.
        if (result?.alias == AppConfigUtils.getCommonChannelAlias()) {
            showCommonChannels(list)
        } else if (result?.alias == AppConfigUtils.getServiceChannelAlias()) {
            showMoreChannels(list)
        }
    }

    override fun handleServiceData(channelListResult: ChannelListResult?) {
        // A null result leaves the service grid as it is. If any alias contains aq_user_live or
        // aq_user_xiaozhushou, the list waits for a permission check answered in
        // handleUserPermission; otherwise it is shown directly.
        super.handleServiceData(channelListResult)
        channelListResult ?: return
        var showLiveUser = false
        var showRbacUser = false

        if (!channelListResult.list.isNullOrEmpty()) {
            for (channelBean in channelListResult.list) {
                if (channelBean.alias != null && channelBean.alias!!.contains("aq_user_live")) {
                    showLiveUser = true
                }
                if (channelBean.alias != null && channelBean.alias!!.contains("aq_user_xiaozhushou")) {
                    showRbacUser = true
                }
            }
        }

        if (showLiveUser || showRbacUser) {
            presenter?.requestUserPermission(channelListResult, showLiveUser, showRbacUser)
        } else {
            showMoreChannels(channelListResult.list)
        }
    }

    override fun handleAqSlideData(channelListResult: ChannelListResult?) {
        super.handleAqSlideData(channelListResult)

        if (viewBinding != null) {
            // No items hides the slide grid; items show it and replace the adapter's list.
            if (channelListResult == null || channelListResult.list.isNullOrEmpty()) {
                viewBinding.rvAqSlide.gone()
            } else {
                viewBinding.rvAqSlide.show()
                aqSlideAdapter.setList(channelListResult.list)
            }
        }
    }

    override fun handleDailyTask(channelListResult: ChannelListResult?) {
        super.handleDailyTask(channelListResult)
        // With no tasks, the task grid is hidden, but the shared container is hidden only when the
        // carousel is gone too, so a loaded carousel keeps it visible.
        if (channelListResult == null || channelListResult.list.isNullOrEmpty()) {
            viewBinding.rvDailyTask.gone()
            if (viewBinding.cvDailyTask.visibility == View.GONE) {
                viewBinding.llLayoutDailyTask.gone()
            }
        } else {
            viewBinding.llLayoutDailyTask.show()
            viewBinding.rvDailyTask.show()
            dailyTaskAdapter.setList(channelListResult.list)
        }
    }

    override fun handleCommonData(result: ChannelListResult?) {
        // Same flow as handleServiceData, but a list without permission-gated channels goes to the
        // common grid.
        super.handleCommonData(result)
        result ?: return
        var showLiveUser = false
        var showRbacUser = false

        if (!result.list.isNullOrEmpty()) {
            for (channelBean in result.list) {
                if (channelBean.alias != null && channelBean.alias!!.contains("aq_user_live")) {
                    showLiveUser = true
                }
                if (channelBean.alias != null && channelBean.alias!!.contains("aq_user_xiaozhushou")) {
                    showRbacUser = true
                }
            }
        }

        if (showLiveUser || showRbacUser) {
            presenter?.requestUserPermission(result, showLiveUser, showRbacUser)
        } else {
            showCommonChannels(result.list)
        }
    }

    fun showCommonChannels(commonData: List<ChannelBean>?) {
        viewBinding?.run {
            // Hidden when the list is empty or hideExtras is set. Otherwise the list is set and
            // then filtered, and the filter may hide the section again if it removes every item.
            if (commonData.isNullOrEmpty() || hideExtras) {
                llLayoutCommmon.gone()
            } else {
                llLayoutCommmon.show()
                commonAdapter.setList(commonData)
                filterCommonChannels()
            }
        }
    }

    fun showMoreChannels(more: List<ChannelBean>?) {
        viewBinding?.run {
            // An empty or null list hides the service section; otherwise the section is shown and
            // its list replaced.
            if (more.isNullOrEmpty()) {
                llLayoutMore.gone()
            } else {
                llLayoutMore.show()
                moreAdapter.setList(more)
            }
        }
    }

    /**
     * Exposes the shared presenter to subclasses; it is null before creation and after onDestroy.
     */
    open fun currentPresenter(): LoginWrapper.Presenter? = presenter

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBar(activity)
        // Applies the status bar style, then runs a throttled refresh, so quickly returning to
        // this screen within 10 s only redraws from the cache.
        refreshUserData(true)
    }

    fun filterCommonChannels() {
        val isTestEnv = TenantUtils.isTestEnvironment()
        // In the test environment, the cygj_wdpp tool is removed.
        commonAdapter.data.removeIf {
            TextUtils.equals(it.alias, "cygj_wdpp") && isTestEnv
        }

        var index = 0
        // Only the first cygj_hxjl tool is handled. Logged out, or a cached false for the phone,
        // removes it, and a cached true keeps it. With no cached answer it stays while the
        // presenter asks, and handleFindByVerifyPhone finishes the job.
        for (item in commonAdapter.data) {
            if (TextUtils.equals(item.alias, "cygj_hxjl")) {
                if (UserManager.getInstance().isLogin()) {
                    val phone = UserManager.getInstance().getPhone()
                    if (phoneVerifyCache.containsKey(phone)) {
                        if (phoneVerifyCache[phone] == false) {
                            commonAdapter.removeAt(index)
                        }
                    } else {
                        presenter?.requestFindByVerifyPhone()
                    }
                } else {
                    commonAdapter.removeAt(index)
                }
                // Leaving right after handling the match also means the loop never continues over
                // a list that removeAt just changed.
                break
            }
            index++
        }

        // The section follows the item count after filtering, e.g. removing the only item hides
        // it.
        if (commonAdapter.itemCount == 0) {
            viewBinding.llLayoutCommmon.visibility = View.GONE
        } else {
            viewBinding.llLayoutCommmon.visibility = View.VISIBLE
        }
    }

    override fun handleDraftLib(result: UserDeptResult?) {
        // A result with btns saves them under KEY_CLOUD_EDIT_PERMISSION and turns the cloud editor
        // on when they contain "showDraftManusEntry". A missing result or missing btns saves null
        // and turns it off.
        var openCloudEditor = false
        val btns = result?.btns

        if (result != null && btns != null) {
            openCloudEditor = btns.contains("showDraftManusEntry")
            SpUtils.saveList(context, "KEY_CLOUD_EDIT_PERMISSION", btns)
        } else {
            SpUtils.saveList(context, "KEY_CLOUD_EDIT_PERMISSION", null)
        }
        updateReporterEntry(openCloudEditor)
    }

    override fun handleFindByVerifyPhone(result: Boolean?) {
        // A non-null answer is cached for the current phone. A null answer is not cached, so the
        // next filter asks again.
        val userPhone = UserManager.getInstance().getPhone()
        if (result != null) {
            phoneVerifyCache[userPhone] = result
        }

        // Only false removes the last cygj_hxjl tool and hides the section if that empties it;
        // true or null leave the list unchanged.
        if (result == false) {
            val index = commonAdapter?.let { adapter ->
                adapter.data.indexOfLast {
                    TextUtils.equals(it.alias, "cygj_hxjl")
                }
            } ?: -1
            if (index >= 0) {
                commonAdapter.removeAt(index)
            }
            if (commonAdapter.itemCount == 0) {
                viewBinding.llLayoutCommmon.visibility = View.GONE
            } else {
                viewBinding.llLayoutCommmon.visibility = View.VISIBLE
            }
        }
    }

    private fun updateReporterEntry(openCloudEditor: Boolean) {
        val items = ArrayList<MeItemBean>()
        items.add(MeItemBean(R.drawable.central_library_icon, getString(R.string.cloud_editor)))

        // Turning the editor on requests the unaudited count for the red dot and inserts the entry
        // at the top; insertReporterItems skips it if it is already present.
        if (openCloudEditor) {
            presenter!!.getUnAuditNum()
            insertReporterItems(items, 0)
        } else {
            // Turning the editor off removes the last entry matching the cloud_editor text. The
            // section is hidden when that leaves the list empty.
            if (viewBinding.rvReporter.adapter is MeItemAdapter) {
                val adapter = viewBinding.rvReporter.adapter as MeItemAdapter
                var index = -1
                for (i in adapter.data.indices) {
                    val item = adapter.data[i]
                    if (TextUtils.equals(item.item_txt, getString(R.string.cloud_editor))) {
                        index = i
                    }
                }
                if (index >= 0) {
                    adapter.removeAt(index)
                    if (adapter.data.isEmpty()) {
                        viewBinding.llLayoutReporter.visibility = View.GONE
                    }
                }
            }
        }
    }
}
