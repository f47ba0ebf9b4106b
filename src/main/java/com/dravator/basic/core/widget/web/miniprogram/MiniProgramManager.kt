/*
 * Resolves a mini-program URL into a page URL to show, downloading and unpacking the app package
 * when needed. openMiniProgram picks a path: plain URLs pass straight through, and JSON-encoded
 * preview requests go to requestVersionInfo. Other apps use the cached app.json and its save time
 * to choose between the local copy, the bundled assets or a fresh download through loadApp.
 * loadApp registers listeners in CallbackRegistry keyed by short app code, so concurrent requests
 * for one app share a single download. downloadApp and unzipWithProgress then feed progress and
 * the final URL back through that registry, which drops the entry once the app finishes or fails.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.miniprogram.MiniProgramApi
import app.miniprogram.MiniProgramListener
import app.miniprogram.MiniProgramManager2
import com.blankj.utilcode.util.ZipUtils
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseParam
import download.DownloadResult
import download.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import io.reactivex.Observable
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 小程序管理器，支持应用加载、下载和缓存管理
 */
object MiniProgramManager {

    
    /**
     * 应用回调注册表，管理多个应用的回调监听器
     */
    internal object CallbackRegistry {
        
        // 应用相关回调 - 适配多应用并发
        private val callbacksByAppCode = ConcurrentHashMap<String, CopyOnWriteArrayList<MiniProgramListener>>()

        /**
         * 根据应用编码添加回调
         * @param appCode 应用编码
         * @param callback 回调监听器
         */
        fun addCallback(appCode: String, callback: MiniProgramListener) {
            // computeIfAbsent creates the list atomically, so two first registrations for the same
            // code end up in one list. Copy-on-write lists let the notify methods iterate while
            // another thread adds a listener.
            callbacksByAppCode.computeIfAbsent(appCode) { CopyOnWriteArrayList() }.add(callback)
        }

        /**
         * 移除指定应用的所有回调
         * @param appCode 应用编码
         */
        fun removeCallbacks(appCode: String) {
            callbacksByAppCode.remove(appCode)
        }

        /**
         * 检查指定应用是否有回调
         * @param appCode 应用编码
         * @return 是否有回调
         */
        fun hasCallbacks(appCode: String): Boolean {
            // True from the first addCallback until notifyFinished or removeCallbacks deletes the
            // entry; loadApp uses this to tell that a download for this code is already running.
            return callbacksByAppCode.containsKey(appCode)
        }

        /**
         * 通知应用加载完成
         * @param appCode 应用编码
         * @param url 应用URL
         */
        fun notifyFinished(appCode: String, url: String?) {
            // Removing before notifying means each listener gets onUrl once, and a later loadApp
            // for the same code starts a new download instead of joining a finished one. A null
            // url signals failure.
            callbacksByAppCode.remove(appCode)?.forEach { listener ->
                listener.onUrl(url)
            }
        }

        /**
         * 通知应用下载进度
         * @param appCode 应用编码
         * @param progress 下载进度
         */
        fun notifyProgress(appCode: String, progress: Double) {
            // Does nothing when the code has no entry, for example after a failure has already
            // cleared it.
            callbacksByAppCode[appCode]?.forEach { it.onProgress(progress) }
        }

        /**
         * 通知应用开始加载
         * @param appCode 应用编码
         * @param appBean 应用信息
         */
        fun notifyStart(appCode: String, appBean: AppBean) {
            callbacksByAppCode[appCode]?.forEach { it.onAppLoaded(appBean) }
        }
    }

    /**
     * 下载应用
     * @param context 上下文
     * @param appBean 应用信息
     */
    private fun downloadApp(
        context: Context,
        appBean: AppBean,
        indexName: String,
    ) {
        // All registry calls use the short code, the same key loadApp registered under, so
        // listeners added there receive these notifications.
        val appCode = MiniProgramManager2.getShortCode(appBean.code)
        // Fires onAppLoaded for listeners already registered; listeners that join later get it
        // directly in loadApp instead.
        CallbackRegistry.notifyStart(appCode, appBean)

        // The target directory is wiped before downloading so no files from an older version
        // survive the copy in unzipApp. The zip itself is saved inside this directory as the code
        // plus .zip.
        val appDir = getAppDirectory(context, appBean, appCode)

        // 清理旧文件
        FileUtils.delete(appDir)

        // 开始下载
        FileDownloader.download(
            appBean.zipUrl,
            appDir,
            "$appCode.zip"
        ) { result ->
            when (result) {
                is DownloadResult.Progress -> {
                    CallbackRegistry.notifyProgress(appCode, result.percent)
                }

                is DownloadResult.Success -> {
                    // The zip is unpacked off the main thread, and listeners learn the final URL
                    // only when UnzipObserver sees the result, so no Ready arrives before the
                    // files exist.
                    unzipWithProgress(result.file, context, appBean, indexName)
                }

                is DownloadResult.Error -> {
                    // Failure reaches every waiting listener as a null URL and clears the entry,
                    // so the next loadApp retries.
                    CallbackRegistry.notifyFinished(appCode, null)
                }
            }
        }

    }

    /**
     * 获取应用目录
     * @param context 上下文
     * @param appBean 应用信息
     * @param appCode 应用编码
     * @return 应用目录路径
     */
    private fun getAppDirectory(
        context: Context,
        appBean: AppBean,
        appCode: String
    ): String {
        // Preview builds live in a separate directory from released ones. downloadApp, unzipApp
        // and UnzipObserver all key off isPreview, so they agree on where the files are.
        return if (appBean.isPreview) MiniProgramManager2.getPreviewDir(
            context,
            appCode
        ) else MiniProgramManager2.getAppDir(context, appCode)
    }

    /**
     * 解压应用文件
     * @param zipFile zip文件
     * @param context 上下文
     * @param appBean 应用信息
     */
    private fun unzipApp(
        zipFile: File,
        context: Context,
        appBean: AppBean,
        indexName: String
    ): Int {
        val appCode = MiniProgramManager2.getShortCode(appBean.code)
        val targetPath = getAppDirectory(context, appBean, appCode)
        val unzipDir = File(targetPath, "unzip")
        // Extracts into a temporary unzip subfolder of the app directory, which also holds the
        // downloaded zip.
        val files = ZipUtils.unzipFile(zipFile, unzipDir)

        // 查找入口文件所在的目录，放入目标目录
        var file = files.find { it.name == indexName }
        // When the entry file is found, the folder holding it is copied onto the target directory,
        // so a package shaped like dist/index.html still ends with index.html directly in the
        // target. Without a match the whole extracted tree is copied. Only the first file with
        // that name counts.
        if (file != null) {
            FileUtils.copy(file.parentFile, File(targetPath))
        } else {
            FileUtils.copy(unzipDir, File(targetPath))
        }

        // 清理临时文件
        FileUtils.delete(zipFile)
        FileUtils.delete(unzipDir)
        // Returns 1 once cleanup finishes, which UnzipObserver treats as success; an exception
        // thrown during the unzip reaches its onError instead.
        return 1
    }


    /**
     * 解压应用文件
     * @param zipFile zip文件
     * @param context 上下文
     * @param appBean 应用信息
     */
    private fun unzipWithProgress(
        zipFile: File,
        context: Context,
        appBean: AppBean,
        indexName: String
    ) {
        val appCode = MiniProgramManager2.getShortCode(appBean.code)
        // 异步解压
        Observable.just(0).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map {
            // Runs the unzip on the io scheduler and delivers the result to UnzipObserver on the
            // main thread, so the final listener callbacks of an unpack arrive there.
            unzipApp(
                zipFile,
                context,
                appBean,
                indexName
            )
        }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(UnzipObserver(appBean, context, appCode, indexName))

    }

    /**
     * 加载应用
     * @param context 上下文
     * @param appBean 应用信息
     * @param onStart 开始回调
     * @param onProgress 进度回调
     * @param onEnd 结束回调
     */
    fun loadApp(
        context: Context,
        appBean: AppBean,
        indexName: String = "index.html",
        onStart: (AppBean) -> Unit = {},
        onProgress: (Double) -> Unit = {},
        onEnd: (String?) -> Unit = {},
    ) {
        val callback = MiniProgramCallback(onStart, onProgress, onEnd)
        val appCode = MiniProgramManager2.getShortCode(appBean.code)

        // An existing entry means a download for this code is in progress and its start
        // notification has already gone out. The new callback therefore gets onAppLoaded at once,
        // then waits in the list for progress and the final URL.
        if (CallbackRegistry.hasCallbacks(appCode)) {
            // 有应用正在下载
            callback.onAppLoaded(appBean)
            CallbackRegistry.addCallback(appCode, callback)
        } else {
            // 无应用下载，开始新的下载
            CallbackRegistry.addCallback(appCode, callback)

            // The callback is registered just above, before downloadApp runs, so the notifyStart
            // inside downloadApp reaches this caller.
            downloadApp(context, appBean, indexName)

        }
    }

    /**
     * 开启小程序
     * @param context 上下文
     * @param url 小程序URL
     * @param onState 状态回调
     */
    fun openMiniProgram(
        context: Context,
        url: String,
        onState: (MiniProgramState) -> Unit,
    ) {
        // 非重构应用，直接使用原始URL
        if (url.isBlank() || !MiniProgramManager2.isRedesignUrl(url)) {
            onState(
                MiniProgramState.Ready(url = url)
            )
            return
        }
        

        // 重构应用，检查是否需要获取版本信息
        if (MiniProgramManager2.hasRedesignCode(url)) {
            // Here url carries a JSON object rather than a web address; requestVersionInfo parses
            // it and fetches the preview version.
            requestVersionInfo(context, url, onState)
            return
        }

        // 解析应用代码和标签
        val code = MiniProgramManager2.getCodeFromUrl(url)
        val appCode = MiniProgramManager2.getAppCodeFromPath(code)
        val indexName = MiniProgramManager2.getIndexName(code)
        // param is everything after the code in the url, such as a query like ?id=7 following the
        // code. It is appended to whichever page URL is finally chosen.
        val param = url.substringAfter(code)

        // 处理无效应用代码
        if (appCode.isBlank()) {
            onState(MiniProgramState.Ready(url = url))
            return
        }

        // 检查缓存
        val cachedJson: String? =
            MiniProgramManager2.getCacheStore().getString(MiniProgramManager2.getJsonKey(appCode), "")

        // A cached app.json that fails to parse is treated like no cache and triggers a fresh
        // fetch.
        if (!cachedJson.isNullOrEmpty()) {
            val appBean: AppBean? =
                runCatching { Gson().fromJson(cachedJson, AppBean::class.java) }
                    .getOrElse { null }
            if (appBean == null) {
                fetchAppJsonAndOpen(context, url, appCode, onState)
                return
            }

            MiniProgramCounter.login(context, appBean, url)
            // BeanLoaded is reported from the cached bean before any freshness check or download.
            onState(MiniProgramState.BeanLoaded(appBean))

            val lastUpdateTime = System.currentTimeMillis()
            val cachedTime: Long =
                MiniProgramManager2.getCacheStore().getLong(MiniProgramManager2.getTimeKey(appCode), 0L)

            // 300000 ms is five minutes since requestAppJson last saved the JSON. With no saved
            // time the default 0 makes the difference far larger, so the app counts as stale.
            // Example: saved at t and opened at t+120000 counts as recent; opened at t+400000 it
            // is re-checked online.
            val isRecentlyUpdated = (lastUpdateTime - cachedTime) <= 300000
            val hasLocalFile =
                MiniProgramManager2.isValidFile(
                    MiniProgramManager2.getIndexPath(
                        context,
                        appCode,
                        indexName
                    )
                )

            if (isRecentlyUpdated) {
                // Within that window no network request is made; the cached bean decides
                // everything.
                openCachedApp(context, appBean, appCode, indexName, param, hasLocalFile, onState)
                return
            }

            requestAppJson(appCode) { updatedJson: String? ->
                val updatedBean = runCatching {
                    Gson().fromJson(updatedJson, AppBean::class.java)
                }.getOrNull()
                // A failed or unparsable refresh falls back to the cached bean, so isNewVersion is
                // then false and only a missing local file forces a download.
                val newestBean = updatedBean ?: appBean
                val isNewVersion = newestBean.versionSerNo > appBean.versionSerNo

                // Downloads when the server version number is higher, for example 12 against a
                // cached 11, or when the index file is absent. Otherwise the local index opens
                // with param.
                if (isNewVersion || !hasLocalFile) {
                    startAppLoad(context, newestBean, url, appCode, indexName, param, onState)
                } else {
                    onState(
                        MiniProgramState.Ready(
                            url = MiniProgramManager2.getIndexFileUrl(
                                context,
                                appCode,
                                indexName
                            ) + param
                        )
                    )
                }
            }
        } else {
            fetchAppJsonAndOpen(context, url, appCode, onState)
        }
    }

    /**
     * 初始小程序加载
     */
    private fun startAppLoad(
        context: Context,
        appBean: AppBean,
        url: String,
        appCode: String,
        indexName: String,
        param: String,
        onState: (MiniProgramState) -> Unit,
    ) {
        loadApp(
            context,
            appBean,
            indexName,
            onStart = {
                onState(MiniProgramState.DownloadStart(appBean))
            },
            onProgress = {
                onState(MiniProgramState.DownloadProgress(it))
            },
            onEnd = {
                if (!it.isNullOrEmpty()) {
                    // A non-empty URL from the registry is the unpacked index page. Null or empty
                    // means download or unzip failed, so the bundled asset URL for this app is
                    // used instead.
                    onState(MiniProgramState.Ready("$it$param"))
                } else {
                    onState(MiniProgramState.Ready(MiniProgramManager2.getAssetUrl(context, url, appCode)))
                }
            }
        )
    }

    /**
     * 打开缓存应用
     */
    private fun openCachedApp(
        context: Context,
        appBean: AppBean,
        appCode: String,
        indexName: String,
        param: String,
        hasLocalFile: Boolean,
        onState: (MiniProgramState) -> Unit,
    ) {
        when {
            hasLocalFile -> {
                onState(
                    MiniProgramState.Ready(
                        url = MiniProgramManager2.getIndexFileUrl(
                            context,
                            appCode,
                            indexName
                        ) + param
                    )
                )
            }

            // Bundled assets are shown immediately. Two seconds later a silent loadApp with no-op
            // callbacks downloads a local copy, so a later open can take the local-file branch.
            MiniProgramManager2.existsInAssets(context, appCode) -> {
                val shortCode = MiniProgramManager2.getShortCode(appCode)
                onState(
                    MiniProgramState.Ready(
                        url = MiniProgramManager2.getIndexUrl(shortCode) + param
                    )
                )

                // 延迟后台更新
                Handler(Looper.getMainLooper()).postDelayed({
                    loadApp(context, appBean, indexName, {}, {}, {})
                }, 2000)
            }

            else -> {
                // With neither a local file nor assets, a download is required; the empty url is
                // what getAssetUrl receives if that download fails.
                startAppLoad(context, appBean, "", appCode, indexName, param, onState)
            }
        }
    }

    /**
     * 获取应用JSON并打开
     */
    private fun fetchAppJsonAndOpen(
        context: Context,
        url: String,
        appCode: String,
        onState: (MiniProgramState) -> Unit,
    ) {
        requestAppJson(appCode) { appJsonStr ->
            if (!appJsonStr.isNullOrEmpty() &&
                runCatching { Gson().fromJson(appJsonStr, AppBean::class.java) }.getOrNull() != null
            ) {
                // requestAppJson has just stored the JSON and the current time. The re-entered
                // openMiniProgram therefore finds a parseable cache that counts as recent and goes
                // to openCachedApp instead of fetching again.
                openMiniProgram(context, url, onState)
            } else {
                // A failed request or an unparsable body falls back to the bundled asset URL.
                onState(MiniProgramState.Ready(MiniProgramManager2.getAssetUrl(context, url, appCode)))
            }
        }
    }

    /**
     * 请求应用JSON数据
     */
    fun requestAppJson(appCode: String, appJson: (String?) -> Unit) {
        // Runs the blocking HTTP read on the IO dispatcher. Any exception, including one from the
        // read, is caught outside coroutineScope and reported as null.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                coroutineScope {
                    launch {
                        val responseText = async {
                            val url = URL(
                                String.format(
                                    "https://view.miniprogram.example/applet/app/RedesignMicro-%s/json/app.json",
                                    appCode
                                )
                            )
                            val tempData = url.readBytes()
                            String(tempData, Charsets.UTF_8)
                        }.await()

                        // The JSON and its save time are stored before the callback runs; both the
                        // five-minute check in openMiniProgram and the re-entry from
                        // fetchAppJsonAndOpen depend on this.
                        MiniProgramManager2.getCacheStore().putString(MiniProgramManager2.getJsonKey(appCode), responseText)
                        MiniProgramManager2.getCacheStore()
                            .putLong(MiniProgramManager2.getTimeKey(appCode), System.currentTimeMillis())

                        // Results, success or failure, are posted to the main looper, so the
                        // appJson callback runs on the main thread.
                        Handler(Looper.getMainLooper()).post {
                            appJson.invoke(responseText)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    appJson.invoke(null)
                }
            }
        }
    }

    /**
     * 请求版本信息
     */
    fun requestVersionInfo(
        context: Context,
        url: String,
        onState: (MiniProgramState) -> Unit,
    ) {
        val jsonObject = try {
            // url must be JSON object text; anything else is passed through unchanged as Ready.
            JSONObject(url)
        } catch (e: Exception) {
            onState(MiniProgramState.Ready(url = url))
            return
        }

        jsonObject.optString("code")
        val versionId = jsonObject.optString("versionId")

        // The versionId from that JSON is added to the common request parameters from BaseParam; a
        // missing key gives an empty string through optString.
        val map = BaseParam().map
        map["versionId"] = versionId

        // The response is observed on the main thread by AppJsonObserver, which caches and
        // downloads the preview build.
        RetrofitManager.getInstance().create(MiniProgramApi::class.java)
            .getPreviewVersion(map)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AppJsonObserver(onState, url, context))
    }
}
