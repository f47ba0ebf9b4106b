package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.filepicker.NavigationHelper
import app.filepicker.ScanResultHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.WxApiManager
import com.dravator.basic.dao.model.others.OpenAppBean
import com.dravator.module_uar.bean.param.PageInfoBean
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import miniprogram.MiniProgramSdk
import net.dravator.miniprogram.MiniProgramUtils
import java.net.URLDecoder

/**
 * Opens the links that stand for the app's own pages instead of a web page: "innerModule:<n>"
 * modules, mini programs' micro codes, shared out-links (carrying "_xhOutLink=xh" and the content's type and id), and links
 * of other apps' schemes. A link it does not take is left to the web view.
 */
object UrlRouter {

    private const val INNER_MODULE = "innerModule:"

    @JvmStatic
    @JvmOverloads
    fun handleUrl(context: Context, url: String?, pageInfo: PageInfoBean? = null): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val link = url!!
        if (link.startsWith(INNER_MODULE)) {
            return openInnerModule(context, link)
        }
        if (link.contains("_xhOutLink=xh")) {
            return openOutLink(context, link, pageInfo)
        }
        // A mini program's micro code (NavigationHelper.launchMiniProgram sends it as a web link).
        if (MiniProgramUtils.isMicroCode(link)) {
            MiniProgramSdk.openMiniProgram(context, link)
            return true
        }
        val scheme = Uri.parse(link).scheme ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about" || scheme == "javascript") {
            return false
        }
        // tel:, mailto:, other apps' schemes: handed to the app that takes them.
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun tryOpen(context: Context, url: String?): Boolean = handleUrl(context, url)

    @JvmStatic
    fun tryRoute(context: Context, url: String?): Boolean = handleUrl(context, url)

    /**
     * The link's own page when it has one, else the web page.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (!handleUrl(context, url)) {
            NavigationHelper.openWebWithOptions(context, 4, url, null, true, false)
        }
    }

    /**
     * "innerModule:7" is the scanner; "innerModule:46?channelCode=..." the channels of a module.
     */
    @JvmStatic
    fun openInnerModule(context: Context, url: String): Boolean {
        when (url.removePrefix(INNER_MODULE).substringBefore('?').trim()) {
            "7" -> ScanResultHandler.startScan(context)
            "46" -> ARouter.getInstance().build("/main/InnerModule46ChannelActivity")
                .withString("channelCode", getUrlParams(url)["channelCode"])
                .navigation(context)
            else -> return false
        }
        return true
    }

    /**
     * A shared link of the app's content: its parameters (contentType, id, detailType, ...) say
     * what to open, as an external open of the app does.
     */
    @JvmStatic
    fun openOutLink(context: Context, url: String, pageInfo: PageInfoBean?): Boolean {
        val params = getUrlParams(url)
        if (TextUtils.isEmpty(params["contentType"])) return false
        val bean = Gson().fromJson(Gson().toJson(params), OpenAppBean::class.java)
        return try {
            NavigationHelper.openByOpenApp(context, bean)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun parseParams(url: String?): Map<String, String> = getUrlParams(url)

    /**
     * The query parameters of the url, decoded; a later repeat of a name wins.
     */
    @JvmStatic
    fun getUrlParams(url: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (url == null || !url.contains('?')) return params
        val query = url.substringAfter('?').substringBefore('#')
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val key = pair.substringBefore('=')
            val value = if (pair.contains('=')) pair.substringAfter('=') else ""
            params[key] = try {
                URLDecoder.decode(value, "UTF-8")
            } catch (e: IllegalArgumentException) {
                value
            }
        }
        return params
    }

    /**
     * Opens a WeChat mini program by its original id and page path through the app's WeChat API.
     */
    @JvmStatic
    fun openWeChatMiniProgram(context: Context, type: String, userName: String, path: String, miniprogramType: Int) {
        val api = WxApiManager.getInstance().wxApi ?: return
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = miniprogramType
        req.extData = type
        api.sendReq(req)
    }
}
