package net.dravator.miniprogram

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dravator.basic.common.http.ServerSetting
import com.dravator.basic.dao.utils.AppIdUtils
import net.dravator.miniprogram.beans.MPWebBean
import net.dravator.miniprogram.bridge.BridgeDispatcher
import net.dravator.miniprogram.bridge.actions.BusinessActionHandler
import net.dravator.miniprogram.bridge.actions.AppHandleEvent
import net.dravator.miniprogram.bridge.actions.CanIUse
import net.dravator.miniprogram.bridge.actions.CloseWindow
import net.dravator.miniprogram.bridge.actions.GetUserInfo
import net.dravator.miniprogram.bridge.actions.GoMapNavigation
import net.dravator.miniprogram.bridge.actions.LivenessFaceAuth
import net.dravator.miniprogram.bridge.actions.LivenessFaceAuthWithFaceToken
import net.dravator.miniprogram.bridge.actions.Loginapp
import net.dravator.miniprogram.bridge.actions.OpenOutWindow
import net.dravator.miniprogram.bridge.actions.RequestApi
import net.dravator.miniprogram.bridge.actions.StopRecord
import net.dravator.miniprogram.bridge.actions.OpenAppSystemSetting
import net.dravator.miniprogram.bridge.actions.PlayVoice
import net.dravator.miniprogram.bridge.actions.SetBrightness
import net.dravator.miniprogram.bridge.actions.ShowShareMenu
import net.dravator.miniprogram.bridge.actions.UpdateTimelineShareData
import net.dravator.miniprogram.bridge.actions.VibrateFeedback
import net.dravator.miniprogram.bridge.actions.MiniProgramAction
import net.dravator.miniprogram.services.MPZWService
import net.dravator.miniprogram.user.IUserProvider

/**
 * Entry of the mini-program SDK: the host's init, its own bridge actions, and opening a program.
 */
object CCMPSDK {

    private var debug = false
    private var application: Application? = null

    /** The host's handler of business actions (share, login, scan...). */
    var businessHandler: BusinessActionHandler? = null
        private set

    fun init(
        application: Application,
        debug: Boolean,
        userProvider: IUserProvider,
        businessHandler: BusinessActionHandler,
        zwService: MPZWService? = null
    ) {
        this.application = application
        this.debug = debug
        this.businessHandler = businessHandler
        AppContext.init(application)
        DeviceStore.init(application)
        // The user state that GetUserInfo and GetUserProfile read.
        UserManager.context = application
        UserManager.userProvider = userProvider
        zwService?.let { ServiceLocator.register(MPZWService::class.java, it) }
        AppConfig.APP_HOST = appHost()
        AppConfig.APP_SITE = AppIdUtils.getAppId() ?: ""
        registerBridgeActions(
            CloseWindow,
            AppHandleEvent,
            VibrateFeedback,
            ShowShareMenu,
            SetBrightness,
            UpdateTimelineShareData,
            CanIUse,
            OpenAppSystemSetting,
            PlayVoice,
            GoLoginAction(businessHandler),
            ShareAction(businessHandler),
            ScanAction(businessHandler),
            DecodeQrCodeAction(businessHandler),
            OpenWechatMiniProgramAction(businessHandler),
            HandleCustomEventAction(businessHandler),
            GoBindPhoneNumAction(businessHandler),
            GoRealNameAuthAction(businessHandler),
            GetUserInfo,
            GoMapNavigation,
            RequestApi,
            OpenOutWindow,
            StopRecord,
            Loginapp,
            LivenessFaceAuth,
            LivenessFaceAuthWithFaceToken,
        )
    }

    /** Adds actions by their names; a later action of the same name replaces the earlier one. */
    fun registerBridgeActions(vararg actions: MiniProgramAction) {
        for (action in actions) {
            BridgeDispatcher.actions[action.name] = action
        }
    }

    /** The host's user changed: the SDK drops the user info it bound to the previous user. */
    fun notifyChangeUserInfo() {
        val app = application ?: return
        DeviceStore.putString(app, "sdk_user_info_bean", "")
        DeviceStore.putString(app, "sdk_binding_host_user_id", "")
    }

    fun open(context: Context, url: String) {
        AppConfig.APP_HOST = appHost()
        AppConfig.APP_SITE = AppIdUtils.getAppId() ?: ""
        // By name: the container activity is declared in the manifest under this class.
        val intent = Intent().setClassName(context, "net.dravator.miniprogram.core.MiniProgramActivity")
        intent.putExtras(Bundle().apply {
            putParcelable("KEY_WEB_BEAN", MPWebBean(url))
        })
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isDebug(): Boolean = debug

    /** The SDK server, through the server setting when one is made. */
    fun appHost(): String = ServerSetting.rewrite("https://view.miniprogram.example/")

    fun getAppThemeColor(): Int {
        val app = application ?: return 0xFFE60012.toInt()
        return ContextCompat.getColor(app, R.color.colorPrimary)
    }
}
