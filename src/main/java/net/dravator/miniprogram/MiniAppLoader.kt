/*
 * Turns a mini program URL into the page to load. openApp splits the micro code into app code,
 * index name and trailing parameters, then on a pool thread compares the cached app.json with the
 * server's and either loads the local index file or has registerAndDownload fetch the package,
 * which unzip flattens into the app's folder. Each step reaches the caller as a LaunchState posted
 * to the main thread. The app.json stored under the app's key marks the local version, so after a
 * fresh fetch it is set back to the old one until a download ends with an index.
 */
package net.dravator.miniprogram

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import download.DownloadResult
import download.FileDownloader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPBaseParam
import org.json.JSONObject

/**
 * Opens a mini program by its micro code: reads its app.json, downloads and unzips its package
 * when the local copy is missing or older, and reports each step to the caller on the main thread.
 * A code given as JSON is a preview: its version comes from the server's preview request.
 */
object MiniAppLoader {

    /**
     * Cached pool, so each openApp runs its network and file checks on a thread of its own.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    fun openApp(context: Context, url: String, onState: (LaunchState) -> Unit) {
        val appContext = context.applicationContext
        // Opened here because the pool thread reads DeviceStore.preferences directly, without the
        // on-demand check of the writers.
        if (DeviceStore.preferences == null) DeviceStore.init(appContext)
        if (MiniProgramUtils.hasMicroCodeJson(url)) {
            openPreview(appContext, url, onState)
            return
        }
        val code = MiniProgramUtils.parseMicroCode(url)
        val appCode = code.substringBefore("/")
        // Example: code "abc/page.html" gives app code abc and index page.html; code "abc" gives
        // index.html.
        val indexName = if (code.contains("/")) code.substringAfter("/") else "index.html"
        val microIndex = url.indexOf(code)
        // Whatever follows the code in the URL, e.g. "?x=1", is appended to the local file URL
        // later; empty when the code is not found in the URL.
        val param = if (code.isEmpty() || microIndex < 0) "" else url.substring(microIndex + code.length)
        // Without an app code the URL is loaded as it is.
        if (appCode.isEmpty()) {
            onState(LaunchSuccess(url))
            return
        }
        executor.execute {
            // Page used when no package can be had: a bundled asset index when the helper finds
            // one, else the URL itself.
            val fallback = MiniProgramUtils.resolveAssetIndexUrl(appContext, url, appCode) ?: url
            val cached = DeviceStore.preferences.getString(MiniProgramUtils.getJsonKey(appCode), "")
            val cachedBean = parse(cached)
            // On success fetchAppJson has already stored the new json under the app's key; cached
            // still holds what was there before.
            val json = fetchAppJson(appContext, appCode)
            // The server's bean wins; the cached one is used when the fetch fails or its json has
            // no code.
            val bean = parse(json) ?: cachedBean
            if (bean == null) {
                post(onState, LaunchSuccess(fallback))
                return@execute
            }
            bean.timestamp = System.currentTimeMillis()
            post(onState, BeanLoaded(bean))
            mainHandler.post { recordOpen(context, url, bean) }
            val index = File(MiniProgramUtils.getAppDirectory(appContext, appCode), indexName)
            // Current when the cached version number is not below the new one, e.g. cached 5 and
            // server 5; with no cached bean the package is always downloaded.
            val upToDate = cachedBean != null && cachedBean.versionSerNo >= bean.versionSerNo
            if (index.isFile && upToDate) {
                post(onState, LaunchSuccess("file://" + index.absolutePath + param))
                return@execute
            }
            // Puts back the json that fetchAppJson overwrote, so a failed download leaves the app
            // marked at its old version and the next open tries again; with no cached json an
            // empty value is stored, which parse reads as no bean.
            if (json != null) DeviceStore.save(appContext, MiniProgramUtils.getJsonKey(appCode), cached ?: "")
            mainHandler.post {
                // Started from the main thread; its callbacks turn into launch states for the
                // caller.
                registerAndDownload(appContext, bean, indexName,
                    onSuccess = { onState(DownloadStart(bean)) },
                    onProgress = { onState(PageProgressState(it)) },
                    onError = {
                        if (it != null && json != null) DeviceStore.save(appContext, MiniProgramUtils.getJsonKey(appCode), json)
                        onState(LaunchSuccess(if (it == null) fallback else it + param))
                    })
            }
        }
    }

    /** The preview version named by a JSON code ({"code": ..., and the version's fields}). */
    private fun openPreview(context: Context, json: String, onState: (LaunchState) -> Unit) {
        // Base request params, then each field of the JSON code added as a string query parameter.
        val params = MPBaseParam().map
        val obj = JSONObject(json)
        for (key in obj.keys()) params[key] = obj.optString(key)
        // The request runs on the io scheduler and its result reaches the subscriber on the main
        // thread.
        ApiClients.httpClient.value.create(MiniProgramApi::class.java).getPreviewVersion(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppOpenSubscriber(context, json) { onState(it as LaunchState) })
    }

    /**
     * Downloads and unzips the package of [bean] into its folder. [onSuccess] when the download
     * starts, [onProgress] in percent, then [onError] with the index file's URL, or null when the
     * package could not be had.
     */
    fun registerAndDownload(
        context: Context,
        bean: MPAppBean,
        indexName: String,
        onSuccess: (MPAppBean) -> Unit,
        onProgress: (Double) -> Unit,
        onError: (String?) -> Unit
    ) {
        val appCode = MiniProgramUtils.stripMicroPrefix(bean.code)
        // A download for this code is already waiting: the new onError is only registered and no
        // second download starts.
        val waiting = CallbackRegistry.callbacksByCode.containsKey(appCode)
        CallbackRegistry.register(appCode, AppCallbacks(onError))
        if (waiting) return
        val dir = File(
            if (bean.isPreview) MiniProgramUtils.getPreviewDirectory(context, appCode)
            else MiniProgramUtils.getAppDirectory(context, appCode)
        )
        val zipName = dir.name + ".zip"
        // A leftover zip from an earlier attempt is removed first; e.g. folder .../abc gets
        // abc.zip beside it in the parent folder.
        File(dir.parentFile, zipName).delete()
        // onSuccess here means the download is starting, not that it finished.
        onSuccess(bean)
        val done = AppCacheSubscriber(bean, context, appCode, indexName)
        if (bean.zipUrl.isNullOrEmpty()) {
            // No zip URL: the subscriber gets an error at once, the same way a failed download
            // reports.
            done.onError(IllegalStateException("no package for $appCode"))
            return
        }
        dir.parentFile?.mkdirs()
        // Progress arrives in percent; on success the unzip runs on io and the subscriber hears
        // the outcome on the main thread.
        FileDownloader.download(bean.zipUrl, dir.parent!!, zipName) { result ->
            when (result) {
                is DownloadResult.Progress -> onProgress(result.percent)
                is DownloadResult.Error -> done.onError(result.throwable)
                is DownloadResult.Success -> Observable.fromCallable { unzip(result.file, dir, indexName); 1 }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done)
            }
        }
    }

    /** The app.json of [appCode] from the server, stored with the time it was read; null on failure. */
    fun fetchAppJson(context: Context, appCode: String): String? {
        return try {
            AppConfig.APP_HOST = CCMPSDK.appHost()
            val json = UrlContentFetcher(appCode).fetch()
            // Text that does not parse to a bean with a code counts as failure and is not stored.
            if (parse(json) == null) return null
            DeviceStore.save(context, MiniProgramUtils.getJsonKey(appCode), json)
            // Fetch time kept under its own key, in milliseconds.
            DeviceStore.save(context, MiniProgramUtils.getTimeKey(appCode), System.currentTimeMillis())
            json
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Sends the open record of the program and keeps its bean for the close record. */
    private fun recordOpen(context: Context, url: String, bean: MPAppBean) {
        // Keyed by the URL that was opened, so the close record can find the same bean.
        UserParamsUtils.map[url] = bean
        val params = UserParamsUtils.buildUserParams(context).apply {
            // operateType 1 marks an open; loginTime is the timestamp set on the bean in openApp.
            put("operateType", 1)
            put("loginTime", bean.timestamp)
            put("miniAppId", bean.miniAppId)
            put("miniVersionId", bean.miniVersionId)
        }
        UserParamsUtils.syncUserNo(context, params)
    }

    private fun parse(json: String?): MPAppBean? {
        if (json.isNullOrEmpty()) return null
        return try {
            // A bean without a code counts as no bean, and malformed json returns null instead of
            // throwing.
            gson.fromJson(json, MPAppBean::class.java)?.takeIf { !it.code.isNullOrEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    /** Unzips the package into [dir], flattening to the folder of the index file. */
    private fun unzip(zip: File, dir: File, indexName: String) {
        // The old copy is wiped first, so no file of a previous version survives.
        dir.deleteRecursively()
        val unzipDir = File(dir, "unzip")
        unzipDir.mkdirs()
        ZipInputStream(zip.inputStream()).use { zin ->
            var entry = zin.nextEntry
            while (entry != null) {
                val target = File(unzipDir, entry.name)
                // Entries whose path would leave the unzip folder, such as names with ../, are
                // skipped.
                if (target.canonicalPath.startsWith(unzipDir.canonicalPath)) {
                    if (entry.isDirectory) target.mkdirs() else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zin.copyTo(it) }
                    }
                }
                entry = zin.nextEntry
            }
        }
        // The folder of the first file named like the index becomes the root, e.g.
        // unzip/dist/index.html copies the contents of dist into dir; with no match the whole
        // unzip folder is copied.
        val indexDir = unzipDir.walkTopDown().firstOrNull { it.name == indexName }?.parentFile ?: unzipDir
        indexDir.copyRecursively(dir, overwrite = true)
        // Removed after the copy, so dir holds only the flattened files.
        unzipDir.deleteRecursively()
        zip.delete()
    }

    /**
     * States reach the caller on the main thread in the order they were posted.
     */
    private fun post(onState: (LaunchState) -> Unit, state: LaunchState) {
        mainHandler.post { onState(state) }
    }
}
