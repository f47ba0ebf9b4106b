package app.common

import android.content.Context
import android.text.TextUtils
import app.filepicker.NavigationHelper
import com.dravator.module_uar.bean.param.PageInfoBean

/**
 * Query strings read into maps, and web pages opened with their page info.
 */
object UrlParamParser {

    /**
     * "a=1&b=x" gives {a=1, b=x}, values decoded; null for an empty query.
     */
    @JvmStatic
    fun parseParams(query: String?): Map<String, String>? {
        if (TextUtils.isEmpty(query)) return null
        return UrlRouter.getUrlParams("?$query")
    }

    @JvmStatic
    fun parseQuery(query: String?): Map<String, String>? = parseParams(query)

    /**
     * Opens the url as a web page (the app's own page when UrlRouter takes it); without page
     * info, one is made of the title and content id.
     */
    @JvmStatic
    fun openWeb(context: Context, title: String?, url: String?, contentId: String?, pageInfo: PageInfoBean?) {
        if (TextUtils.isEmpty(url)) return
        var info = pageInfo
        if (info == null && (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(contentId))) {
            info = PageInfoBean()
            info.title = title
            info.contentId = contentId
            info.url = url
        }
        NavigationHelper.openWebUrlWithInfo(context, url, info)
    }
}
