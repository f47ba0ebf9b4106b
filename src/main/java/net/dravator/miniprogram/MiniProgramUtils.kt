/*
 * Recognises mini program codes and turns them into a short code. A code is either a plain string
 * beginning with RedesignXinhuaMicro or JSON whose code field begins with it, and the short code
 * is the part after the dash. That short code names local folders under the app's files directory,
 * bundled asset URLs and storage keys. loadAppJson fetches a program's app.json off the main
 * thread and hands back the result. launch opens a WeChat mini program.
 */
package net.dravator.miniprogram

import android.content.Context
import android.text.TextUtils
import com.dravator.basic.common.utils.WxApiManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONObject

/**
 * 小程序辅助工具类
 */
object MiniProgramUtils {


    /**
     * 解析小程序标识
     */
    fun parseMicroCode(url: String): String {
        // Empty input gives the empty string, and so does any value that is not a mini program
        // code.
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        if (isMicroCode(url)) {
            // JSON input uses its code field and other input uses the string itself. For example,
            // "RedesignXinhuaMicro-news?id=3#top" loses "?id=3" and then "#top", and is stripped
            // to "news".
            var result = if (hasMicroCodeJson(url)) JSONObject(url).optString("code") else url
            if (result.contains("?")) {
                result = result.split("?")[0]
            }
            if (result.contains("#")) {
                result = result.split("#")[0]
            }
            return stripMicroPrefix(result)
        }
        return ""

    }


    /**
     * 去除小程序前缀，取 "-" 之后的部分
     */
    fun stripMicroPrefix(microCode: String): String {
        var result = microCode
        if (isMicroCode(result) && result.contains("-")) {
            // Only the second dash-separated segment is kept, so "RedesignXinhuaMicro-a-b" gives
            // "a". Strings without the prefix or without a dash come back unchanged.
            result = result.split("-")[1]
        }
        return result
    }


    /**
     * 是否有小程序json
     */
    fun hasMicroCodeJson(json: String?): Boolean {
        if (json != null) {
            try {

                // A string that is not a JSON object throws here and the exception is caught, so
                // plain codes and URLs yield false.
                val obj = JSONObject(json)
                if (obj.has("code")) {
                    val code = obj.optString("code")
                    return code.startsWith("RedesignXinhuaMicro")
                }
            } catch (e: Exception) {

            }
        }
        return false
    }


    /**
     * 是否是小程序
     */
    fun isMicroCode(value: String?): Boolean {
        // Null gives false.
        return (value != null && value.startsWith("RedesignXinhuaMicro")) || hasMicroCodeJson(
            value
        )
    }

    /**
     * 本地目录
     */
    fun getAppsRootDir(context: Context): String {
        // Downloaded programs live in <filesDir>/xhmpapps. Each program has a subfolder named by
        // its code, and previews sit under a preview subfolder.
        return context.filesDir.absolutePath + File.separator + "xhmpapps"
    }

    /**
     * 文件夹
     */
    fun getAppDirectory(context: Context, appCode: String): String {
        return getAppsRootDir(context) + File.separator + appCode
    }

    /**
     * 预览文件夹
     */
    fun getPreviewDirectory(context: Context, appCode: String): String {
        return getAppsRootDir(context) + File.separator + "preview" + File.separator + appCode
    }

    /**
     * 文件url
     */
    fun getFileIndexUrl(context: Context, appCode: String, indexName: String): String {

        return "file://" + getIndexFilePath(context, appCode, indexName)
    }

    /**
     * 预览文件url
     */
    fun getPreviewIndexUrl(context: Context, appCode: String, indexName: String): String {

        return "file://" + getPreviewIndexPath(context, appCode, indexName)
    }

    fun getIndexFilePath(context: Context, appCode: String, indexName: String): String {
        return getAppDirectory(context, appCode) + "/" + indexName
    }

    fun getPreviewIndexPath(context: Context, appCode: String, indexName: String): String {
        return getPreviewDirectory(context, appCode) + "/" + indexName
    }

    /**
     * assets 下包含index.html
     */
    fun hasAssetIndex(context: Context, appCode: String): Boolean {
        try {
            // A null listing or an IOException both give false.
            val fileNames = context.assets.list("xhmpapps/$appCode")
            return if (fileNames != null) {
                fileNames.contains("index.html")
            } else false
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false

    }

    fun getAssetIndexUrl(appCode: String): String {
        return "file:///android_asset/xhmpapps/$appCode/index.html"
    }

    /**
     * 拼接url
     */
    fun resolveAssetIndexUrl(context: Context, url: String, appCode: String): String? {
        val microCode = parseMicroCode(url)
        // For "RedesignXinhuaMicro-news?id=3", microCode is "news" and restUrl is "?id=3", which
        // is appended to the asset index URL. When no code is found, microCode is empty, indexOf
        // returns 0 and the whole url becomes the suffix.
        val microCodeIndex = url.indexOf(microCode)
        val restUrl = url.substring(microCodeIndex + microCode.length)
        return if (hasAssetIndex(context, appCode)) {
            getAssetIndexUrl(stripMicroPrefix(appCode)) + restUrl
        } else {
            null
        }
    }



    /**
     * Storage keys embed the stripped code: "RedesignXinhuaMicro-news" gives "xhmpappsnewsintro".
     * The time and json keys work the same way, and the preview json key adds "preview" after
     * "xhmpapps".
     */
    fun getIntroKey(appCode: String): String {
        return "xhmpapps" + stripMicroPrefix(appCode) + "intro"
    }


    fun getTimeKey(appCode: String): String {
        return "xhmpapps" + stripMicroPrefix(appCode) + "time"
    }


    fun getJsonKey(appCode: String): String {
        return "xhmpapps" + stripMicroPrefix(appCode) + "json"
    }


    fun getPreviewJsonKey(appCode: String): String {
        return "xhmpappspreview" + stripMicroPrefix(appCode) + "json"
    }


    /** The app.json of a program read from the server (and stored with its time), or null. */
    suspend fun loadAppJson(context: Context, appCode: String): String? {
        // APP_HOST is lateinit in AppConfig and is read by getAppJsonUrl, so it is assigned before
        // the request starts.
        AppConfig.APP_HOST = CCMPSDK.appHost()
        val result = CompletableDeferred<String?>()
        withContext(Dispatchers.IO) {
            // The value arrives through the callback. await suspends until that callback completes
            // the deferred, whether run delivers it before or after returning.
            ErrorHandlingCoroutine(context, stripMicroPrefix(appCode)) { result.complete(it) }.run()
        }
        return result.await()
    }

    /**
     * Opens a WeChat mini program by its original id at the given page path.
     */
    @JvmStatic
    fun launch(context: Context, originalId: String?, path: String?) {
        // Does nothing when no WeChat API instance is available. Otherwise it always asks for the
        // release build of the target program.
        val api = WxApiManager.getInstance().wxApi ?: return
        val req = WXLaunchMiniProgram.Req()
        req.userName = originalId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
