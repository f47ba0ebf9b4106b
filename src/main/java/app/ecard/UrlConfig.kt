/*
 * Groups fixed and computed URLs and client values in one singleton. The getter-backed properties
 * are recomputed on every read, so each read reflects the current environment check and the
 * signed-in user.
 */
package app.ecard

import app.config.BaseConfig
import app.crypto.EncryptUtils
import app.user.UserManager

import com.google.gson.Gson
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserTokenParam
import com.dravator.basic.dao.utils.TenantUtils

/**
 * 各类链接配置.
 */
object UrlConfig : BaseConfig() {
    const val stepKey = "step"

    /**
     * 粉丝节专题页链接.
     */
    val fansFestivalUrl: String
        get() = "http://h5.citycard.example/fans-festival-H5/#/main"

    /**
     * 积分页面链接.
     */
    val integralUrl: String
        get() = "https://h5.citycard.example/multi-H5/integral.html"

    /**
     * 积分系统后台地址.
     */
    val backendBaseUrl: String
        get() = if (TenantUtils.isOfficialEnvironment()) {
            "https://integral-backend.media-platform.example/"
        } else "http://backend-test.media-platform.example/"

    /**
     * 获取用户积分汇总接口.
     */
    val userScoreUrl: String
        get() {
            // Built from backendBaseUrl, which ends in a slash, so the path is appended directly
            // and the host follows the official-environment check.
            val baseUrl = backendBaseUrl
            return baseUrl + "integral_system/task/getUserScore"
        }

    /**
     * 获取encryptedUserToken 供js使用.
     */
    val encryptedUserToken: String
        get() {
            // Pairs the current user's us value with the current time in milliseconds, so reads at
            // different milliseconds give different tokens. The JSON of that pair is what gets
            // encrypted.
            val jsParam = XhJsUserTokenParam(UserManager.getInstance().getUserInfo().us, System.currentTimeMillis())
            return EncryptUtils.encryptHJWithoutIV(Gson().toJson(jsParam))
        }

    fun getSourceTag(): String {
        return "MediaConvergenceSample-client"
    }

    private const val JL_PAY_BASE_URL = "https://mf.jlpay.com"
    private const val UNION_PAY_BASE_URL = "https://qr.95516.com"
    /**
     * Public read-only view of the private constant above.
     */
    val jlPayBaseUrl: String
        /**
         * 嘉联支付地址
         */
        get() = JL_PAY_BASE_URL
    val unionPayBaseUrl: String
        /**
         * 银联地址
         */
        get() = UNION_PAY_BASE_URL
}
