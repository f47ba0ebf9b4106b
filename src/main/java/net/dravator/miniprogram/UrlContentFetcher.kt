/*
 * Inserts path into the app JSON URL template and returns the whole response body, blocking the
 * calling thread.
 */
package net.dravator.miniprogram

import java.net.URL

internal class UrlContentFetcher(private val path: String) {
    fun fetch(): String {
        val url = URL(
            String.format(
                AppConfig.getAppJsonUrl(),
                this.path
            )
        )
        return url.readText()
    }
}
