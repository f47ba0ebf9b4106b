package download.util

import okhttp3.ResponseBody
import retrofit2.Response
import java.net.URLDecoder

/**
 * The last path segment of the url, without query or fragment.
 */
fun fileNameFromUrl(url: String): String {
    return url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
}

/**
 * The name in the Content-Disposition header, else the last segment of the requested url.
 */
fun fileNameFromResponse(response: Response<ResponseBody>): String {
    val disposition = response.headers()["Content-Disposition"]
    if (disposition != null) {
        val match = Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(disposition)
        if (match != null) {
            val name = match.groupValues[1]
            return if (match.value.startsWith("filename*", ignoreCase = true)) URLDecoder.decode(name, "UTF-8") else name
        }
    }
    return fileNameFromUrl(response.raw().request.url.toString())
}
