/*
 * Looks up XuanChengService through ARouter by interface and forwards calls to it. The safe calls
 * skip the work when navigation yields null.
 */
package app.filepicker

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.XuanChengService
import org.json.JSONObject
import app.user.UserManager

/**
 * 通过 ARouter 转发到 XuanChengService 的路由
 */
object XuanChengRouter {

    /**
     * 打开服务，带订单参数
     *
     * @param context   上下文
     * @param parameter 额外参数 JSONObject，可包含 codeType 和 orderNum 字段
     */
    fun openServiceWithOrder(context: Context, parameter: JSONObject?) {
        // codeType and orderNum default to empty strings when parameter is null or lacks the key.
        // E.g. {"orderNum":"A1"} sends codeType "" and orderNum "A1", together with memId taken
        // from UserManager's current user id.
        var codeType: String = ""
        if (parameter != null && parameter.has("codeType")) {
            codeType = parameter.optString("codeType")
        }

        val memId = UserManager.getInstance().getUserId()

        var orderNum = ""
        if (parameter != null && parameter.has("orderNum")) {
            orderNum = parameter.optString("orderNum")
        }

        val xuanChengService = ARouter.getInstance().navigation(
            XuanChengService::class.java
        )
        xuanChengService?.openWithOrder(
            context, codeType, memId, orderNum
        )
    }

    /**
     * 打开服务
     *
     * @param context 上下文
     * @param data    需要传递的数据
     */
    fun openService(context: Context, data: Any?) {
        val xuanChengService = ARouter.getInstance().navigation(
            XuanChengService::class.java
        )
        // data is forwarded unchanged and may be null; any interpretation is left to the service
        // implementation.
        xuanChengService?.openPage(context, data)
    }
}
