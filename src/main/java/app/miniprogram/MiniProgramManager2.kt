/*
 * Derives mini program codes, local file paths, asset URLs and cache keys from incoming codes and
 * URLs, and stores per-app flags in one shared CacheStore. Strings are first tested with
 * isRedesignUrl, which accepts either a prefixed code or a JSON object whose code field has that
 * prefix. getCodeFromUrl strips the query and fragment, and getShortCode then keeps the segment
 * after the first dash. Downloaded apps live under filesDir/xhmpapps/<code>, previews under its
 * preview subfolder, and bundled apps under the xhmpapps asset folder.
 */
package app.miniprogram

import android.content.Context
import android.text.TextUtils
import cache.CacheStore
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.IOException
import org.json.JSONObject
import app.user.UserManager

object MiniProgramManager2 {

    /**
     * Created on first use and then reused, so every getCacheStore caller shares one store;
     * createApi itself builds a fresh store on each call.
     */
    private val api by lazy {
        createApi()
    }

    fun createApi(): CacheStore {
        return CacheStore()
    }

    fun getCacheStore(): CacheStore {
        return api
    }

    fun getShortCode(microCode: String): String {
        // Only prefixed codes containing a dash are cut, and only the second segment is kept:
        // P-abc gives abc, and P-abc-d also gives abc. Anything else is returned unchanged.
        return if (isRedesignUrl(microCode) && microCode.contains("-")) {
            microCode.split("-")[1]
        } else {
            microCode
        }
    }


    fun getCodeFromUrl(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        // Non-prefixed URLs yield an empty code. Example: P-abc?x=1#top loses ?x=1 and then #top
        // in the two steps below, and getShortCode returns abc.
        return if (isRedesignUrl(url)) {
            var str = if (url.contains("?")) {
                url.split("?")[0]
            } else {
                url
            }

            str = if (str.contains("#")) {
                str.split("#")[0]
            } else {
                str
            }
            getShortCode(str)
        } else ""
    }

    fun getAppCodeFromPath(appCodeWithIndex: String): String {
        // The first path segment is the app code, so abc/page.html gives abc.
        return if (appCodeWithIndex.contains("/")) {
            appCodeWithIndex.split("/")[0]
        } else {
            appCodeWithIndex
        }
    }


    fun getIndexName(appCodeWithIndex: String?): String {
        return if (appCodeWithIndex.isNullOrEmpty()) {
            "index.html"
        } else {
            // Null, empty or slash-free input falls back to index.html. abc/page.html gives
            // page.html, and a/b/c gives b because only the second segment is taken.
            if (appCodeWithIndex.contains("/"))
                appCodeWithIndex.split("/")[1]
            else "index.html"
        }
    }

    fun getAssetIndexUrl(appCode: String): String {
        return "file:///android_asset/xhmpapps/$appCode/index.html"
    }

    /**
     * @param url 面相asset应用的url
     * @param appCode 应用文件夹
     */
    fun getAssetUrl(context: Context, url: String, appCode: String): String? {
        // For a non-prefixed url the code is empty, so indexOf returns 0 and end becomes the whole
        // url.
        val code = getCodeFromUrl(url)
        // end is whatever follows the first occurrence of the code, e.g. P-abc?x=1 gives code abc
        // and end ?x=1.
        val end = url.substring(
            url.indexOf(code) + code.length
        )
        return if (existsInAssets(context, appCode)) getIndexUrl(getShortCode(appCode)) + end else null
    }


    /**
     * 本地跳转indexurl
     */
    fun getIndexUrl(appCode: String): String {
        return getAssetIndexUrl(appCode)
    }

    fun getAppDir(context: Context, appCode: String): String {
        return getRootDir(context) + File.separator + appCode
    }

    fun getPreviewDir(context: Context, appCode: String): String {
        return getRootDir(context) + File.separator + "preview" + File.separator + appCode
    }

    fun getRootDir(context: Context): String {
        // Root for downloaded apps in private internal storage; getAppDir and getPreviewDir both
        // build on it, with previews in its preview subfolder.
        return context.filesDir.absolutePath + File.separator + "xhmpapps"
    }

    fun getIndexFileUrl(context: Context, appCode: String, indexName: String): String {
        return "file://" + getIndexPath(context, appCode, indexName)
    }

    fun getIndexPath(context: Context, appCode: String, indexName: String): String {
        return getAppDir(context, appCode) + "/" + indexName
    }

    fun getPreviewIndexFileUrl(context: Context, appCode: String, indexName: String): String {
        return "file://" + getPreviewIndexPath(context, appCode, indexName)
    }

    fun getPreviewIndexPath(context: Context, appCode: String, indexName: String): String {
        return getPreviewDir(
            context,
            appCode
        ) + "/" + indexName
    }

    fun setIntroShown(appCode: String, state: Boolean) {
        getCacheStore().putBoolean(getIntroKey(appCode), state)
    }

    fun isIntroShown(appCode: String): Boolean {
        return getCacheStore().getBoolean(getIntroKey(appCode), false)
    }

    fun getIntroKey(appCode: String): String {
        // The key embeds the current user id, so the intro flag is tracked per user as well as per
        // short code.
        return "xhmpapps" + getShortCode(appCode) + "intro" + UserManager.getInstance().getUserId()
    }

    fun isValidFile(path: String?): Boolean {
        // Zero-length files count as invalid, just like missing ones.
        return FileUtils.isFileExists(path) && FileUtils.getFileLength(path) > 0
    }

    fun getJsonKey(appCode: String): String {
        return "xhmpapps" + getShortCode(appCode) + "json"
    }

    fun getJsonKeyFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        // JSON input with a prefixed code maps to the preview key. Anything else maps to the
        // normal key of the first path segment of the extracted code, which for non-prefixed URLs
        // is a key built from an empty code.
        return if (hasRedesignCode(url)) {
            val code = JSONObject(url).optString("code")
            getPreviewJsonKey(code)
        } else {
            getJsonKey(getAppCodeFromPath(getCodeFromUrl(url)))
        }
    }

    fun getPreviewJsonKey(appCode: String): String {
        // Differs from getJsonKey, so preview and regular entries for the same code are stored
        // under separate keys.
        return "xhmpappspreview" + getShortCode(appCode) + "json"
    }


    fun getTimeKey(appCode: String): String {
        return "xhmpapps" + getShortCode(appCode) + "time"
    }

    fun existsInAssets(context: Context, appCode: String): Boolean {
        return try {
            // Only a direct index.html entry in the app's asset folder counts. A missing folder
            // lists nothing, and an IOException yields false.
            context.assets.list("xhmpapps/$appCode")?.contains("index.html") == true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun hasRedesignCode(url: String?): Boolean {
        return try {
            // Any parse failure, including null or non-JSON text, yields false, so a plain code
            // string simply returns false here.
            JSONObject(url).has("code") && JSONObject(url).optString("code").startsWith("RedesignXinhuaMicro")
        } catch (ex: Exception) {
            false
        }
    }

    fun isRedesignUrl(url: String?): Boolean {
        // Elvis binds tighter than ||, so this is true when the string starts with the prefix or
        // is JSON with a prefixed code; null gives false.
        return url?.startsWith("RedesignXinhuaMicro") ?: false || hasRedesignCode(url)
    }
}
