/*
 * Collects the common parameters sent with mini program requests. Timestamp, site and user are
 * captured when the object is created, and appId is set by the caller afterwards. map bundles
 * these with the sign and platform.
 */
package net.dravator.miniprogram.beans

import android.content.pm.PackageManager
import net.dravator.miniprogram.AppConfig
import net.dravator.miniprogram.AppContext
import net.dravator.miniprogram.UserManager

class MPBaseParam {
    /**
     * 时间戳
     */
    private val timestamp: Long = System.currentTimeMillis()

    /**
     * 租户标识
     */
    private var siteId: String = AppConfig.APP_SITE

    /**
     * 小程序唯一标识
     */
    var appId: String = ""

    /**
     * 用户标识
     */
    private var userId: String = UserManager.userInfo?.id ?: ""

    /**
     * 版本名称
     */
    private var versionName: String = ""

    /**
     * 平台
     */
    private var platform: String = "android"

    init {
        val context = AppContext.get().applicationContext
        val packageManager: PackageManager = context.packageManager

        versionName = try {
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0.0"
        } ?: ""
    }


    /**
     * Rebuilt on each access, so an appId set after construction is included, and each caller gets
     * its own map.
     */
    val map: HashMap<String, String>
        get() = hashMapOf(
            "timestamp" to timestamp.toString(),
            "siteId" to siteId,
            "appId" to appId,
            "userId" to userId,
            "apiSign" to AppConfig.APP_SIGN,
            "platform" to platform
        )

}
