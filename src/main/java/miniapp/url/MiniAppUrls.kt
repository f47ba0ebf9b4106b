/*
 * Builds names, paths and URLs for micro-app packages. These include zip names and cache keys from
 * an app code, and asset or files-dir locations of an app's index page. It also splits strings of
 * the form appCode/index into their parts. Media strings that start with a fixed prefix carry a
 * code after a dash, and extractMicroCodeFromUrl isolates that code after dropping the query and
 * fragment.
 */
package miniapp.url

import android.content.Context
import android.text.TextUtils
import java.io.File

object MiniAppUrls {

    fun getZipName(appCode: String): String {
        // For appCode "abc" this gives "mappsabcu", and the backup name is "mappsabcv".
        return "mapps" + appCode+ "u"
    }

    fun getBackupZipName(appCode: String): String {
        return "mapps" + appCode + "v"
    }

    fun getAssetRootDir(appCode: String): String {
        return "mapps/$appCode"
    }

    fun getAssetIndexUrl(appCode: String, indexName: String): String {
        return "file:///android_asset/" + getAssetRootDir(appCode) + "/" + indexName
    }

    fun getAppDir(context: Context, appCode: String): String {
        return getMappsRootDir(context) + File.separator + appCode
    }

    fun getMappsRootDir(context: Context): String {
        val filesDir = context.filesDir
        // Installed apps live under filesDir/mapps/<appCode>.
        return filesDir.absolutePath + File.separator + "mapps"
    }

    fun getIndexFileUrl(context: Context, appCode: String, indexName: String): String {
        return "file://" + getIndexFilePath(context, appCode, indexName)
    }

    fun getIndexFilePath(context: Context, appCode: String, indexName: String): String {
        return getAppDir(context, appCode) + "/" + indexName
    }

    fun getAppCode(appCodeWithIndex: String): String {
        if (appCodeWithIndex.contains("/")) {
            val split = appCodeWithIndex.split(("/").toRegex()).toTypedArray()
            // Only the first segment is kept, so "abc/page.html" gives "abc".
            return split[0]
        }
        return appCodeWithIndex
    }

    fun extractMicroCodeFromUrl(url: String): String{
        if (!TextUtils.isEmpty(url) && isMediaUrl(url)) {
            var temp = url
            if (url.contains("?")) {
                // The query is cut first and the fragment second, each taken from the shortened
                // string.
                temp = temp.split(("\\?").toRegex()).toTypedArray()[0]
            }
            if(url.contains("#")){
                temp = temp.split(("#").toRegex()).toTypedArray()[0]
            }
            return extractMicroCode(temp)
        }
        return ""
    }

    fun getIndexName(appCodeWithIndex: String?): String {
        if (appCodeWithIndex == null || appCodeWithIndex.isEmpty() || !appCodeWithIndex.contains(
                "/"
            )
        ) {
            return "index.html"
        }
        val split = appCodeWithIndex.split(("/").toRegex()).toTypedArray()
        // Only the second segment is returned, so "abc/sub/page.html" gives "sub"; null, empty or
        // slash-free input gives "index.html".
        return split[1]
    }

    /**
     * 根据appCodeWithIndex获得当前url应有的后缀路径
     */
    fun getPathAfterAppCode(url: String, appCodeWithIndex: String): String {
        return url.substring(url.indexOf(appCodeWithIndex) + appCodeWithIndex.length)
    }

    /**
     * 去掉MicroCode前的媒体标识
     *
     * @param microCode 标识-xxxx
     * @return xxxx
     */
    fun extractMicroCode(microCode: String): String{
        if (isMediaUrl(microCode) && microCode.contains("-")) {
            val split = microCode.split(("-").toRegex()).toTypedArray()
            // Returns the text between the first and second dash, and drops anything after the
            // second dash.
            return split[1]
        }
        return microCode
    }

    fun isMediaUrl(url: String?): Boolean{
        return url != null && url.startsWith("MediaConvergenceXinhua")
    }

    /**
     * Cache key of the installed package version of a micro app.
     */
    fun getVersionKey(appCode: String): String {
        return "mapps" + appCode + "version"
    }

    /**
     * Cache key of the flag that a newer package version of a micro app is waiting.
     */
    fun getNewVersionKey(appCode: String): String {
        return "mapps" + appCode + "newversion"
    }
}
