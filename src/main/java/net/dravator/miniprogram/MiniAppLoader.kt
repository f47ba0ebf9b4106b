package net.dravator.miniprogram

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import net.dravator.miniprogram.beans.MPAppBean

/**
 * Opens a mini program by its micro code: reads its app.json, downloads and unzips its package
 * when the local copy is missing or older, and reports each step to the caller on the main thread.
 */
object MiniAppLoader {

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    fun openApp(context: Context, url: String, onState: (LaunchState) -> Unit) {
        val appContext = context.applicationContext
        val code = MiniProgramUtils.parseMicroCode(url)
        val appCode = code.substringBefore("/")
        val indexName = if (code.contains("/")) code.substringAfter("/") else "index.html"
        val microIndex = url.indexOf(code)
        val param = if (code.isEmpty() || microIndex < 0) "" else url.substring(microIndex + code.length)
        if (appCode.isEmpty()) {
            onState(LaunchSuccess(url))
            return
        }
        if (DeviceStore.preferences == null) DeviceStore.init(appContext)
        executor.execute {
            val fallback = MiniProgramUtils.resolveAssetIndexUrl(appContext, url, appCode) ?: url
            val cached = DeviceStore.preferences.getString(MiniProgramUtils.getJsonKey(appCode), "")
            val cachedBean = parse(cached)
            val json = loadAppJson(appCode)
            val bean = parse(json) ?: cachedBean
            if (bean == null) {
                post(onState, LaunchSuccess(fallback))
                return@execute
            }
            if (json != null) {
                DeviceStore.putString(appContext, MiniProgramUtils.getJsonKey(appCode), json)
                DeviceStore.preferences.edit()
                    .putLong(MiniProgramUtils.getTimeKey(appCode), System.currentTimeMillis()).apply()
            }
            post(onState, BeanLoaded(bean))
            val dir = if (bean.isPreview) MiniProgramUtils.getPreviewDirectory(appContext, appCode)
            else MiniProgramUtils.getAppDirectory(appContext, appCode)
            val index = File(dir, indexName)
            val upToDate = cachedBean != null && cachedBean.versionSerNo >= bean.versionSerNo
            if (index.isFile && upToDate) {
                post(onState, LaunchSuccess("file://" + index.absolutePath + param))
                return@execute
            }
            post(onState, DownloadStart(bean))
            val ok = try {
                download(bean.zipUrl, File(dir), indexName) { post(onState, PageProgressState(it)) }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            post(onState, LaunchSuccess(if (ok && index.isFile) "file://" + index.absolutePath + param else fallback))
        }
    }

    private fun parse(json: String?): MPAppBean? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, MPAppBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadAppJson(appCode: String): String? {
        return try {
            String(URL(String.format(AppConfig.getAppJsonUrl(), appCode)).readBytes(), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Downloads the package zip and unzips it into [dir], flattening to the folder of the index file. */
    private fun download(zipUrl: String?, dir: File, indexName: String, progress: (Double) -> Unit): Boolean {
        if (zipUrl.isNullOrEmpty()) return false
        dir.deleteRecursively()
        dir.mkdirs()
        val zip = File(dir.parentFile, dir.name + ".zip")
        val connection = URL(zipUrl).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return false
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                FileOutputStream(zip).use { out ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    var done = 0L
                    while (input.read(buffer).also { read = it } != -1) {
                        out.write(buffer, 0, read)
                        done += read
                        if (total > 0) progress(done * 100.0 / total)
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        val unzipDir = File(dir, "unzip")
        ZipInputStream(zip.inputStream()).use { zin ->
            var entry = zin.nextEntry
            while (entry != null) {
                val target = File(unzipDir, entry.name)
                if (target.canonicalPath.startsWith(unzipDir.canonicalPath)) {
                    if (entry.isDirectory) target.mkdirs() else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zin.copyTo(it) }
                    }
                }
                entry = zin.nextEntry
            }
        }
        val indexDir = unzipDir.walkTopDown().firstOrNull { it.name == indexName }?.parentFile ?: unzipDir
        indexDir.copyRecursively(dir, overwrite = true)
        unzipDir.deleteRecursively()
        zip.delete()
        progress(100.0)
        return true
    }

    private fun post(onState: (LaunchState) -> Unit, state: LaunchState) {
        mainHandler.post { onState(state) }
    }
}
