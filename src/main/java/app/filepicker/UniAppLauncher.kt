package app.filepicker

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.UniService
import org.json.JSONObject

/**
 * UniApp小程序启动工具类
 * 封装了UniService的调用逻辑，提供统一的小程序启动接口
 */
object UniAppLauncher {

    /**
     * 获取UniService实例
     * @return UniService实例，如果获取失败返回null
     */
    fun getUniService(): UniService? {
        return ARouter.getInstance().navigation(UniService::class.java)
    }

    /**
     * 检查应用是否已安装
     * @param appId 小程序应用ID
     * @return 是否已安装
     */
    fun isAppInstalled(appId: String): Boolean {
        return getUniService()?.isAvailable(appId) ?: false
    }

    /**
     * 获取应用配置信息
     * @param appId 小程序应用ID
     * @return 应用配置JSON对象，如果获取失败返回null
     */
    fun getAppConfig(appId: String): JSONObject? {
        return getUniService()?.getConfig(appId)
    }

    /**
     * 启动UniApp小程序
     * @param context Android上下文
     * @param appId 小程序应用ID
     * @param path 小程序启动路径，可为空
     */
    fun launchApp(context: Context?, appId: String?, path: String?) {
        getUniService()?.openApp(context, appId, path)
    }

    /**
     * 以默认路径启动UniApp小程序
     * @param context Android上下文
     * @param appId 小程序应用ID
     */
    fun launchAppDefault(context: Context?, appId: String?) {
        launchApp(context, appId, null)
    }

    /**
     * 智能启动小程序
     * 自动处理安装、更新、启动逻辑
     * @param context Android上下文
     * @param appId 小程序应用ID
     * @param path 小程序启动路径，可为空
     * @param targetVersionCode 目标版本号，如果与当前版本不同会触发下载更新
     * @param downloadUrl 小程序下载地址，仅在需要下载时使用
     */
    fun openApp(
        context: Context?,
        appId: String,
        path: String?,
        targetVersionCode: Int?,
        downloadUrl: String?
    ) {
        if (isAppInstalled(appId)) {
            // 已安装，检查版本是否需要更新
            val appConfig = getAppConfig(appId)
            val currentVersionCode = appConfig?.optInt("code")
            if (targetVersionCode != currentVersionCode && !downloadUrl.isNullOrEmpty()) {
                // 版本不同且有下载地址，执行更新
                getUniService()?.openMiniProgram(context, appId, downloadUrl) { _, _ ->
                    // 更新完成后启动小程序
                    launchApp(context, appId, path)
                }
            } else {
                // 版本相同或无下载地址，直接启动
                launchApp(context, appId, path)
            }
        } else {
            // 未安装，检查是否有下载地址
            if (!downloadUrl.isNullOrEmpty()) {
                // 有下载地址，下载安装后启动
                getUniService()?.openMiniProgram(context, appId, downloadUrl) { _, _ ->
                    // 下载完成后启动小程序
                    launchApp(context, appId, path)
                }
            } else {
                // 无下载地址，尝试直接启动
                launchAppDefault(context, appId)
            }
        }
    }

    /**
     * 释放资源
     * 在不需要使用UniService时调用，释放相关资源
     */
    fun release() {
        getUniService()?.reset()
    }
}
