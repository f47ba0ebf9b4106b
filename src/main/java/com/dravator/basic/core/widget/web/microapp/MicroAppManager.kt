/*
 * Works out where a micro-app page should load from: the original URL, an unpacked copy in
 * external storage, the bundled assets, or a freshly downloaded and unzipped package. Per-app
 * bookkeeping lives in CacheStore under a version key and a new-version flag; checkAndUpdateAll
 * and extractAndInstall write them, and resolveUrl reads them to choose a source. Every download
 * goes through getOrStartDownload, which keeps one PublishSubject per app code in downloadSubjects
 * so that overlapping requests for the same app share a single download. buildDownloadObservable
 * downloads the zip on the io scheduler, and IndexPathMapper then unzips it with
 * extractAndInstall; results reach callers on the main thread.
 */
package com.dravator.basic.core.widget.web.microapp

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import cache.CacheStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.main.AppMicroData
import download.DownloadResult
import download.FileDownloader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import miniapp.url.MiniAppUrls

/**
 * 微应用包管理器

 */
object MicroAppManager {

    /**
     * 检查并更新全部微应用
     *
     * @param context        context
     * @param microDataList microDataList
     */
    fun checkAndUpdateAll(context: Context, microDataList: List<AppMicroData>?) {
        // A null or empty list means nothing to check, so no cache entries are touched.
        if (microDataList == null || microDataList.isEmpty()) {
            return
        }
        for (appMicroData in microDataList) {
            // Entries whose state is 0 are skipped entirely, so their cached version and flag stay
            // as they were.
            if (appMicroData.state == 0) {
                continue
            }
            val microCode = MiniAppUrls.extractMicroCode(appMicroData.code)
            val version = appMicroData.version
            val cacheStore = CacheStore()
            val oldVersion = cacheStore.getInt(
                MiniAppUrls.getVersionKey(microCode), 0
            )
            val microAssetsPath = MiniAppUrls.getAssetRootDir(microCode)
            val assetsFileNames: Array<String?>? = context.getAssets().list(microAssetsPath)

            // True when this app's bundled asset folder contains index.html; only then is a
            // background update started here.
            var hasExpanded = false
            if (assetsFileNames != null) {
                for (assetsFileName in assetsFileNames) {
                    if (("index.html" == assetsFileName)) {
                        hasExpanded = true
                        break
                    }
                }
            }
            if (hasExpanded) {
                // Downloads only when the cached version is older, e.g. cached 2 and server 3
                // starts a download, while cached 3 and server 3 does nothing.
                if (oldVersion < version) {
                    getOrStartDownload(microCode) {
                        buildDownloadObservable(
                            context,
                            appMicroData,
                            "index.html",
                            {},
                            {}
                        )
                    }
                        .subscribe(EmptyPathConsumer, DownloadErrorLogger(microCode))
                }
            } else {
                // Without bundled files, no download happens here; it only records whether a newer
                // version exists (cached 0, server 1 stores true), and resolveUrl downloads on
                // demand later.
                CacheStore().putBoolean(
                    MiniAppUrls.getNewVersionKey(microCode), oldVersion < version
                )
            }
        }
    }

    /**
     * 清楚已经下载的文件
     *
     * @param context context
     */
    fun cleanUnusedAssets(context: Context) {
        // Each name listed under assets/mapps is treated as an app code, both for the delete
        // filter and for the version reset below.
        val assets: Array<String?>? = context.getAssets().list("mapps")
        val mappExternalRootPath = MiniAppUrls.getMappsRootDir(context)
        // 过滤条件：目录相对路径在assets/mapps中存在
        FileUtils.deleteFilesInDirWithFilter(mappExternalRootPath) { file: File? ->
            val start = file?.path?.substring(mappExternalRootPath.length + 1) ?: ""
            // The filter gets the path relative to the mapps root, e.g. root "/r/mapps" and file
            // "/r/mapps/abc" give "abc"; FileUtils deletes the entries the filter accepts.
            var exist = false
            if (assets != null) {
                for (assetPath in assets) {
                    if ((assetPath == start)) {
                        exist = true
                        break
                    }
                }
            }
            exist
        }
        if (assets != null) {
            for (assetPath in assets) {
                // Resetting the version to 0 keeps resolveUrl from taking its cached-copy branch
                // for these apps.
                CacheStore().putInt(MiniAppUrls.getVersionKey(assetPath!!), 0)
            }
        }
    }

    /**
     * Reports its result only through onStateListener; it can emit DownloadStart and
     * DownloadProgress before the final Ready.
     */
    @SuppressLint("CheckResult")
    fun resolveUrl(
        context: Context, url: String, onStateListener: (DownloadState) -> Unit
    ) {
        // URLs that are empty or not micro-app URLs are handed back unchanged.
        if (TextUtils.isEmpty(url) || !MiniAppUrls.isMediaUrl(url)) {
            onStateListener(DownloadState.Ready(url))
            return
        }
        val microUrl = MiniAppUrls.extractMicroCodeFromUrl(url)
        val appCode = MiniAppUrls.getAppCode(microUrl)
        if (TextUtils.isEmpty(appCode)) {
            onStateListener(DownloadState.Ready(url))
            return
        }
        val indexName = MiniAppUrls.getIndexName(microUrl) //index.html
        // Text after the app code in the incoming URL; it is appended to whichever index URL is
        // finally chosen.
        val orignBodyPath = MiniAppUrls.getPathAfterAppCode(url, microUrl)
        val oldVersion = CacheStore().getInt(
            MiniAppUrls.getVersionKey(appCode), 0
        )
        //包地址没有发生变化，直接返回文件
        val zipHasNewVersion = CacheStore().getBoolean(
            MiniAppUrls.getNewVersionKey(appCode), false
        )

        // The cached-copy branch runs only when no newer version is flagged and an install has
        // been recorded (version not 0).
        if (!zipHasNewVersion && oldVersion != 0) {

            val existsOnSdcard: Boolean
            //检查下SD内包地址是否存在
            val unArchiveFile = File(MiniAppUrls.getIndexFilePath(context, appCode, indexName))
            if (unArchiveFile.exists()) {
                onStateListener(
                    DownloadState.Ready(
                        MiniAppUrls.getIndexFileUrl(context, appCode, indexName) + orignBodyPath
                    )
                )
                // existsOnSdcard is true only when index.html is present under the app's external
                // directory.
                existsOnSdcard = true
            } else {
                existsOnSdcard = false
            }
            if (!existsOnSdcard) {
                // The version is reset to 0 before the fallback, so the recursive call below fails
                // the check above and goes to the download path; the recursion is therefore one
                // level deep.
                CacheStore().putInt(
                    MiniAppUrls.getVersionKey(appCode), 0
                )
                val assets: Array<String?>? = context.getAssets().list(MiniAppUrls.getAssetRootDir(appCode))
                var hasAssets = false
                if (assets != null) {
                    for (assetPath in assets) {
                        if ((indexName == assetPath)) {
                            // An asset name equal to indexName is already non-empty, so a match
                            // alone sets hasAssets.
                            hasAssets = !assetPath.isNullOrEmpty()
                            break
                        }
                    }
                }
                if (hasAssets) {
                    onStateListener(
                        DownloadState.Ready(
                            MiniAppUrls.getAssetIndexUrl(appCode, indexName) + orignBodyPath
                        )
                    )
                } else {
                    //如果assets文件夹内没有，就需要下载
                    //有新版本么，没有新版本，检查下assets包内有没有index.html文件，有就不下载，否则就下载
                    //假如包没有更新，而且assets文件夹内有解压完成的文件，直接返回assets文件夹内容更新包已经下载（这种情况已经无法获取版本号了，所以再走一次逻辑）
                    resolveUrl(
                        context, url, onStateListener
                    )
                }
            }
            // Every outcome of the cached branch has already been reported by this point.
            return
        }

        // The download needs the server entry (zip path and version), found by comparing extracted
        // micro codes.
        val appMicroData = AppThemeInstance.getInstance().getMicroAppList()?.firstOrNull {
            appCode == MiniAppUrls.extractMicroCode(it.code)
        }

        // Without a server entry nothing can be downloaded, so the asset index URL is used whether
        // or not the assets contain it.
        if (appMicroData == null) {
            onStateListener(
                DownloadState.Ready(
                    MiniAppUrls.getAssetIndexUrl(appCode, indexName) + orignBodyPath
                )
            )
            return
        }

        // The provider and its start and progress callbacks run only if no download for appCode is
        // in progress; a caller joining an existing one receives only the final result or error.
        getOrStartDownload(appCode) {
            buildDownloadObservable(context, appMicroData, indexName, {
                // scheduleDirect posts the callbacks to the main thread, matching where the final
                // Ready is delivered.
                AndroidSchedulers.mainThread().scheduleDirect {
                    onStateListener(DownloadState.DownloadStart)
                }
            }, { percent ->
                AndroidSchedulers.mainThread().scheduleDirect {
                    onStateListener(DownloadState.DownloadProgress(percent))
                }
            })
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReadyPathConsumer(onStateListener, orignBodyPath), DownloadFailureHandler(appCode, onStateListener, indexName, orignBodyPath))
    }

    /**
     * 通过配置信息创建App包资源下载被观察者
     *
     * @param context   context
     * @param microData microData
     * @param indexName indexName
     * @return 下载完成，index.html文件地址
     */
    private fun buildDownloadObservable(
        context: Context,
        microData: AppMicroData,
        indexName: String,
        onStart: () -> Unit,
        onProgress: (Double) -> Unit
    ): Observable<String> {
        // Wraps FileDownloader's callback API: each Progress update calls onProgress, Success
        // emits the zip path once and completes, and Error ends the stream.
        return Observable.create<String> {
            emitter ->
            val srcUrl = microData.path
            val microCode = MiniAppUrls.extractMicroCode(microData.code)
            val dstDir = MiniAppUrls.getAppDir(context, microCode)
            // The zip is named after the micro code and saved in the app's own directory, which
            // extractAndInstall later uses as its target.
            val dstName = "$microCode.zip"

            FileDownloader.download(srcUrl, dstDir, dstName) { result ->
                when (result) {
                    is DownloadResult.Progress -> onProgress(result.percent)
                    is DownloadResult.Success -> {
                        emitter.onNext(result.file.absolutePath)
                        emitter.onComplete()
                    }
                    is DownloadResult.Error -> {
                        emitter.onError(result.throwable)
                    }
                }
            }
        }
            .doOnSubscribe(OnStartConsumer(onStart))
            .subscribeOn(Schedulers.io())
            .flatMap(
                IndexPathMapper(context, microData, indexName)
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unpacks the zip into destDir, records the version and returns the local index URL; it runs
     * after the download has finished.
     */
    private fun extractAndInstall(
        context: Context,
        resultFile: File,
        destDir: String,
        appCode: String,
        indexName: String,
        version: Int
    ): String {
        val rootDir = File(destDir)
        // The archive is first unpacked into a temporary "unzip" subfolder so its layout can be
        // inspected before copying.
        val workDir = File("$rootDir/unzip")
        val files = ZipUtils.unzipFile(resultFile, workDir)
        var indexHtml: File? = null
        for (eachFile in files!!) {
            // Only the first entry named indexName is used when the archive has more than one.
            if ((eachFile.name == indexName)) {
                indexHtml = eachFile
                break
            }
        }

        if (indexHtml != null) {
            // Copying the parent folder of index.html places it directly in destDir even when the
            // zip wraps everything in a top folder, e.g. unzip/app/index.html ends up as
            // destDir/index.html.
            FileUtils.copy(
                indexHtml.getParentFile(), rootDir
            )
        } else {
            FileUtils.copy(workDir, rootDir)
        }

        // Both the zip and the temporary folder are removed once their contents have been copied.
        FileUtils.delete(resultFile)
        FileUtils.delete(workDir)

        // Storing the version and clearing the new-version flag lets the next resolveUrl call take
        // the cached-copy branch.
        CacheStore().putInt(
            MiniAppUrls.getVersionKey(appCode), version
        )
        CacheStore().putBoolean(
            MiniAppUrls.getNewVersionKey(appCode), false
        )
        return MiniAppUrls.getIndexFileUrl(context, appCode, indexName)
    }

    /**
     * 下载去重 — 防止同一个微应用重复下载
     * key = appCode（微应用 ID）
     */
    private val downloadSubjects = mutableMapOf<String, PublishSubject<String>>()

    /**
     * Holds the lock while checking and registering, so two callers for the same appCode cannot
     * both start a download.
     */
    private fun getOrStartDownload(
        appCode: String,
        downloadProvider: () -> Observable<String>
    ): Observable<String> {
        synchronized(downloadSubjects) {
            // 如果该 appCode 已有进行中的下载，返回同一个 Subject（复用）
            val existing = downloadSubjects[appCode]
            if (existing != null) {
                LogUtils.info("微应用[$appCode] 已在下载中，复用同一任务")
                return existing
            }
            // 创建新的 Subject 并启动下载
            val subject = PublishSubject.create<String>()
            // The subject is registered before the provider runs, so callers arriving during the
            // download reuse it.
            downloadSubjects[appCode] = subject
            // The two-argument remove in doFinally drops the entry only if it still maps to this
            // subject, so a later download's subject is left in place.
            downloadProvider()
                .doOnSubscribe(SubjectRegisterConsumer(appCode, subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { synchronized(downloadSubjects) { downloadSubjects.remove(appCode, subject) } }
                .subscribe(
                    SubjectSuccessConsumer(subject),
                    SubjectErrorConsumer(subject)
                )
            return subject
        }
    }

    /**
     * Background updates need no result because extractAndInstall has already saved the files and
     * version.
     */
    private object EmptyPathConsumer : Consumer<String> {
        override fun accept(path: String) {}
    }

    private class DownloadErrorLogger(private val microCode: String) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e("MicroApp", "微应用[$microCode] 下载失败: ${throwable.message}", throwable)
        }
    }

    /**
     * Puts the same appCode to subject mapping again when the download chain is subscribed.
     */
    private class SubjectRegisterConsumer(private val appCode: String, private val subject: PublishSubject<String>) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            synchronized(downloadSubjects) { downloadSubjects.put(appCode, subject) }
        }
    }

    /**
     * The download emits one path, so the subject forwards it and then completes every waiting
     * subscriber.
     */
    private class SubjectSuccessConsumer(private val subject: PublishSubject<String>) : Consumer<String> {
        override fun accept(t: String) {
            subject.onNext(t)
            subject.onComplete()
        }
    }

    /**
     * Forwards the failure to every subscriber waiting on this subject.
     */
    private class SubjectErrorConsumer(private val subject: PublishSubject<String>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            subject.onError(t)
        }
    }

    /**
     * Calls onStart when the chain is subscribed, which is when the download is started.
     */
    private class OnStartConsumer(private val onStart: () -> Unit) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            onStart()
        }
    }

    private class IndexPathMapper(
        private val context: Context,
        private val microData: AppMicroData,
        private val indexName: String
    ) : Function<String, ObservableSource<out String>> {

        override fun apply(downloadedFilePath: String): ObservableSource<out String> {
            // fromCallable defers unzipping until the download has produced a file path, and any
            // exception from extractAndInstall becomes an error on the stream.
            return Observable.fromCallable {
                extractAndInstall(
                    context,
                    File(downloadedFilePath),
                    MiniAppUrls.getAppDir(context, MiniAppUrls.extractMicroCode(microData.code)),
                    MiniAppUrls.extractMicroCode(microData.code),
                    indexName,
                    microData.version
                )
            }
        }
    }

    /**
     * Adds the path saved from the original URL to the installed index URL.
     */
    private class ReadyPathConsumer(private val onStateListener: (DownloadState) -> Unit, private val orignBodyPath: String?) : Consumer<String> {
        override fun accept(t: String) {
            onStateListener(DownloadState.Ready(t + orignBodyPath))
        }
    }

    private class DownloadFailureHandler(
        private val appCode: String,
        private val onStateListener: (DownloadState) -> Unit,
        private val indexName: String,
        private val orignBodyPath: String?
    ) : Consumer<Throwable> {
        /**
         * Any download or unzip failure is logged and resolved to the asset index URL, so the
         * listener still gets a Ready state.
         */
        override fun accept(throwable: Throwable) {
            LogUtils.error("下载失败 for $appCode: ${throwable.message}")
            onStateListener(DownloadState.Ready(MiniAppUrls.getAssetIndexUrl(appCode, indexName) + orignBodyPath))
        }
    }
}
