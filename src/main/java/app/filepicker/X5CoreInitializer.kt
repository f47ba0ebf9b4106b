/*
 * Gets the X5 web engine core onto the device and records progress as an integer status under the
 * preference key "x5InitStatus" (0, 1 or 2). initCore is the entry point. When X5 is disabled in
 * the app config or the device is an emulator, it resets the SDK. When the status is nonzero, it
 * initializes the environment directly. When the status is 0, it installs a core bundled in
 * assets, or else a core downloaded after a remote config check. The install result comes back
 * through TbsDownloadListener, which stores status 1 and initializes again. X5InitCallback stores
 * status 2 once X5 is usable. Network, download and copy work run on the IO scheduler, and their
 * callbacks run on the main thread.
 */
package app.filepicker

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.EmulatorChecker
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.core.utils.TbsConfig
import com.dravator.basic.dao.utils.AppConfigUtils
import schedulers.IoScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import download.ApiClient
import download.task.DownloadTask
import downloader.Downloader
import io.reactivex.Observer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * X5内核初始化工具类
 * 封装了x5内核的初始化、下载、安装、复制等功能
 */
object X5CoreInitializer {

    /**
     * x5内核环境初始化
     * @param context 应用上下文
     * @param useTbsDownload X5不可用时是否使用腾讯自带的下载逻辑
     */
    fun initX5Environment(context: Context, useTbsDownload: Boolean = false) {
        //关闭deviceid相关的读取
        QbSdk.canGetDeviceId(false)
        QbSdk.canGetAndroidId(false)
        QbSdk.canGetSubscriberId(false)
        //TBS加载配置
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        LogUtils.debug("x5 init start")
        // The callback receives useTbsDownload, so the Wi-Fi SDK download fallback runs only for
        // callers that pass true; initCore passes true only after the bundled and remote-download
        // paths have failed.
        QbSdk.initX5Environment(context, X5InitCallback(context, useTbsDownload))
    }

    /**
     * 初始化X5内核
     * 根据是否有内置内核选择使用内置内核或下载内核
     * @param context 应用上下文
     */
    fun initCore(context: Context) {
        //不满足初始化条件时重置内核
        if (!AppConfigUtils.isX5Enabled(context) || EmulatorChecker.isEmulator(context)) {
            // When the config disables X5 or the device is an emulator, nothing is copied,
            // downloaded or installed, and the saved status is left unchanged.
            QbSdk.reset(context)
            return
        }
        // Any nonzero status (1 after an install, 2 after a working init) skips installation and
        // calls initX5Environment with useTbsDownload false, so a failed view init here never
        // starts a download.
        if (getInitStatus(context) != 0) {
            initX5Environment(context)
        } else {
            // 内核存放在 files/tbs 目录
            val internalCoreDir = context.filesDir.absolutePath + "/tbs"
            //判断有没有内置内核
            val localCore = findAssetCoreName(context)
            // A bundled core takes priority over the network. Asset entries are not plain files on
            // disk, so the core is first copied into files/tbs and that path is handed to
            // installLocalCore.
            if (!localCore.isNullOrEmpty()) {
                copyCoreAsync(context, true, localCore, internalCoreDir) { coreAbsolutePath ->
                    installLocalCore(context, coreAbsolutePath)
                }
            } else {
                // 没有内置内核，获取配置判断是否需要下载内核
                fetchTbsConfig { response ->
                    if (response != null && response.needInitSelf) {
                        // 需要下载内核
                        downloadCore(response.x5core, internalCoreDir) { downloadedPath ->
                            if (downloadedPath.isNullOrEmpty()) {
                                // A null path means the download failed or timed out; the code
                                // falls back to a plain init that may use the SDK's own Wi-Fi
                                // download.
                                initX5Environment(context, true)
                                return@downloadCore
                            }
                            // downloadedPath is non-empty at this point, so the empty-string
                            // default is never used. The file is copied from files/tbs/download up
                            // to files/tbs, and then the downloaded copy is deleted.
                            copyCoreAsync(context, false, downloadedPath ?: "", internalCoreDir) { corePath ->
                                // 删除下载的内核安装包
                                FileUtils.delete(downloadedPath)
                                installLocalCore(context, corePath)
                            }
                        }
                    } else {
                        // Reached when the config request failed (null) or the config does not ask
                        // for self-initialization.
                        initX5Environment(context, true)
                    }
                }
            }
        }
    }

    /**
     * 安装本地内核
     * @param context 应用上下文
     * @param corePath 内核文件完整路径
     */
    fun installLocalCore(context: Context, corePath: String?) {
        // An empty path from a failed copy installs nothing and leaves the status at 0, so the
        // next initCore call tries again.
        if (corePath.isNullOrEmpty()) return
        // The listener is registered before installing so that onInstallFinish can record status 1
        // and delete this exact file.
        registerTbsListener(context, corePath)
        // The version comes from the file name. For example,
        // "/data/.../tbs/tbs_core_123456_789012.tbs" gives the name "tbs_core_123456_789012.tbs"
        // and the version 123456.
        val versionCode = parseCoreVersion(corePath.substringAfterLast("/"))
        QbSdk.installLocalTbsCore(context, versionCode, corePath)
    }

    /**
     * 获取TBS配置信息
     * @param callback 获取结果回调，成功返回TbsConfig，失败返回null
     */
    fun fetchTbsConfig(callback: (TbsConfig?) -> Unit) {
        // The result reaches the callback on the main thread through TbsConfigObserver, which
        // turns any request error into a null argument.
        RetrofitManager
            .getInstance()
            .getRetrofit()
            .create(TbsConfigService::class.java)
            .getTbsConfig()
            .subscribeOn(IoScheduler.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TbsConfigObserver(callback))
    }

    /**
     * 保存X5初始化状态
     * @param context 应用上下文
     * @param x5InitStatus 初始化状态 0-未初始化 1-已安装内核 2-初始化完成
     */
    fun saveInitStatus(context: Context, x5InitStatus: Int) {
        // Status 1 is written by TbsDownloadListener after a successful install, and status 2 by
        // X5InitCallback when X5 is usable.
        SpUtils.putInt(context, "x5InitStatus", x5InitStatus)
    }

    /**
     * 注册TBS监听器
     * @param context 应用上下文
     * @param corePath 内核文件路径，用于清理安装包，可选
     */
    fun registerTbsListener(context: Context, corePath: String? = null) {
        // installLocalCore passes the core file so it can be deleted after installation;
        // downloadCoreIfWifi registers without a path.
        QbSdk.setTbsListener(TbsDownloadListener(context, corePath))
    }

    /**
     * 复制assets中的内核文件到内部存储
     * @param context 应用上下文
     * @param name assets中内核文件名称
     * @param internalCoreDir 内部存储目录路径
     * @return 复制后的文件完整路径，失败返回空字符串
     */
    fun copyAssetCore(context: Context, name: String, internalCoreDir: String): String {
        // An IOException returns an empty string, which installLocalCore treats as nothing to
        // install. An existing file with the same name is overwritten.
        return try {
            val dir = File(internalCoreDir)
            if (!dir.exists()) dir.mkdirs()
            val localFile = File(dir, name)
            // Reads from the assets "tbs" folder, the same folder that findAssetCoreName lists.
            context.assets.open("tbs/$name").use { input ->
                java.io.FileOutputStream(localFile).use { output ->
                    input.copyTo(output)
                }
            }
            localFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 复制文件到指定目录
     * @param sourceFile 源文件
     * @param internalCoreDir 目标目录路径
     * @return 复制后的文件完整路径，失败返回空字符串
     */
    fun copyFileCore(sourceFile: File, internalCoreDir: String): String {
        // Same copy as copyAssetCore, but the source is a file on disk; the copy keeps the source
        // file's name.
        return try {
            val dir = File(internalCoreDir)
            if (!dir.exists()) dir.mkdirs()
            val localFile = File(dir, sourceFile.name)
            sourceFile.inputStream().use { input ->
                java.io.FileOutputStream(localFile).use { output ->
                    input.copyTo(output)
                }
            }
            localFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * WIFI下检查并下载内核
     * @param context 应用上下文
     */
    fun downloadCoreIfWifi(context: Context) {
        // The listener is registered even when the conditions below prevent a download from
        // starting.
        registerTbsListener(context)
        //已安装内核或已初始化完成则不再下载
        val x5InitStatus = getInitStatus(context)
        // Network type is read through the application instance, not the context that was passed
        // in.
        val isWifi = NetWorkUtil.getNetType(BaseApplication.instance()) == NetWorkUtil.NetType.WIFI
        // A download starts only when no core has been installed or confirmed (status not 1 or 2),
        // no SDK download is already running, and the device is on Wi-Fi. The SDK is reset before
        // the download starts.
        if (x5InitStatus != 1 && x5InitStatus != 2 && !TbsDownloader.isDownloading() && isWifi){
            QbSdk.reset(context)
            TbsDownloader.startDownload(context)
            LogUtils.info("x5 TbsDownloader.startDownload")
        }
    }

    /**
     * 下载内核文件
     * @param x5coreUrl 内核下载URL
     * @param internalCoreDir 内核缓存目录
     * @param downloadFinish 下载完成回调，参数为内核文件完整路径
     */
    fun downloadCore(x5coreUrl: String, internalCoreDir: String, downloadFinish: (String?) -> Unit) {
        // The file is saved in internalCoreDir/download under the last URL segment, so a URL
        // ending in "tbs_core_123456_1.tbs" keeps a name that parseCoreVersion can read.
        val task = DownloadTask(
            url = x5coreUrl,
            saveName = x5coreUrl.substringAfterLast("/"),
            savePath = internalCoreDir + "/download"
        )
        // An existing file with this name counts as already downloaded and is returned at once, on
        // the caller's thread.
        if (Downloader.file(task).exists()) {
            downloadFinish.invoke(Downloader.file(task).absolutePath)
        } else {
            // The timeout, in seconds from the app config, fires when no progress item arrives
            // within that period, and it surfaces as onError.
            val progressFlow = Downloader.download(task, request = ApiClient)
                .timeout(AppConfigUtils.getDownloadTimeout(), TimeUnit.SECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
            // On completion the callback gets the saved file path; on any error it gets null,
            // which initCore treats as a failed download.
            progressFlow.subscribeBy(
                onNext = {
                    LogUtils.debug("x5 download progress: ${it.progressText()}")
                },
                onComplete = {
                    downloadFinish.invoke(Downloader.file(task).absolutePath)
                },
                onError = {
                    it.printStackTrace()
                    downloadFinish.invoke(null)
                }
            )
        }
    }

    /**
     * 查找assets中的内核文件名
     * @param context 应用上下文
     * @return 内核文件名，未找到返回null
     */
    fun findAssetCoreName(context: Context): String? {
        // A listing failure or a missing folder gives an empty array, so the result is null.
        // Otherwise the first name ending in ".tbs", in listing order, is chosen.
        val localCore = try {
            context.assets.list("tbs") ?: emptyArray()
        } catch (e: IOException) {
            e.printStackTrace()
            emptyArray()
        }.firstOrNull { it.endsWith(".tbs") }
        return localCore
    }

    /**
     * 获取X5初始化状态
     * @param context 应用上下文
     * @return 初始化状态 0-未初始化 1-已安装内核 2-初始化完成
     */
    fun getInitStatus(context: Context): Int {
        // The value defaults to 0 when it was never saved, so a fresh install takes the bundled or
        // download path in initCore.
        return SpUtils.getInt(context, "x5InitStatus", 0)
    }

    /**
     * 异步复制内核文件
     * @param context 应用上下文
     * @param isAssets 是否为assets中的内核文件
     * @param localCore 内核文件名（assets模式）或完整路径（文件模式）
     * @param internalCoreDir 内部存储目录
     * @param copyFinish 复制完成回调，参数为复制后的文件完整路径
     */
    fun copyCoreAsync(
        context: Context,
        isAssets: Boolean,
        localCore: String,
        internalCoreDir: String,
        copyFinish: (String) -> Unit
    ) {
        // The copy runs on the IO scheduler, and copyFinish receives the copied path, or an empty
        // string on failure, on the main thread.
        Observable.just(localCore)
            .subscribeOn(IoScheduler.io())
            .map {
                if (isAssets) copyAssetCore(context, it, internalCoreDir) else copyFileCore(File(it), internalCoreDir)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    copyFinish.invoke(it)
                }
            )
    }

    /**
     * 解析内核版本号
     * @param fileName 内核文件名，格式如：tbs_core_123456_789012.tbs
     * @return 版本号，解析失败返回0
     */
    fun parseCoreVersion(fileName: String): Int {
        val nameSplit = fileName
        // The regex needs an underscore after the digits, so "tbs_core_123456.tbs" does not match
        // and gives 0.
        val versionRegex = Regex("tbs_core_(\\d+)_")
        return versionRegex.find(nameSplit)?.groups?.get(1)?.value?.toInt() ?: 0
    }

    /**
     * X5初始化回调实现
     */
    class X5InitCallback(private val context: Context, private val useTbsDownload: Boolean) : QbSdk.PreInitCallback {

        /**
         * 内核初始化完成回调（成功或失败）
         */
        override fun onCoreInitFinished() {
            LogUtils.debug("x5 init finished")
        }

        /**
         * X5内核是否可以使用
         * @param isX5 true-x5内核可用，false-不可用
         */
        override fun onViewInitFinished(isX5: Boolean) {
            LogUtils.debug("isX5:$isX5")
            // Status 2 is saved only when X5 is usable; otherwise the stored status is left as it
            // was.
            if (isX5) {
                saveInitStatus(context, 2)
            } else {
                if (useTbsDownload) {
                    // The fallback download runs only for inits that asked for it. Because the
                    // status is still 0 or unchanged, downloadCoreIfWifi's status check can let it
                    // proceed.
                    downloadCoreIfWifi(context)
                }
            }
        }
    }

    /**
     * TBS下载监听器
     */
    class TbsDownloadListener(private val context: Context, private val corePath: String?) : TbsListener {
        /**
         * 下载完成
         */
        override fun onDownloadFinish(i: Int) {
            LogUtils.debug("x5onDownloadFinish: $i")
        }

        /**
         * 安装完成
         * @param i 200表示安装成功
         */
        override fun onInstallFinish(i: Int) {
            LogUtils.debug("x5onInstallFinish: $i")
            // Only code 200 counts as success; any other code is just logged and leaves the status
            // unchanged.
            if (i == 200) {
                // 安装成功
                saveInitStatus(context, 1)
                // Initializing again after install uses useTbsDownload false, so an unusable
                // result does not trigger another download.
                initX5Environment(context)
                //删除已安装的内核安装包
                FileUtils.delete(corePath)
            }
        }

        /**
         * 下载进度
         */
        override fun onDownloadProgress(i: Int) {
            LogUtils.debug("x5onDownloadProgress: $i")
        }
    }

    /**
     * TBS配置获取结果观察者
     * 用于接收网络请求结果，但不直接执行业务逻辑，通过回调函数返回结果
     */
    class TbsConfigObserver(
        private val callback: (TbsConfig?) -> Unit
    ) : Observer<TbsConfig> {

        /**
         * 成功接收到数据
         * @param t TbsConfig配置对象
         */
        override fun onNext(t: TbsConfig) {
            // 根据x5InitSite判断是否需要自行初始化x5
            val initSite = t.x5InitSite
            // needInitSelf is set on the received object and is true only when x5InitSite is
            // non-empty and contains the fixed marker string; initCore downloads a core only in
            // that case.
            t.needInitSelf = !initSite.isNullOrEmpty()
                    && initSite.contains("9ebaa93f73a34624b30b548271ec559f")
            callback(t)
        }

        /**
         * 请求失败
         * @param e 异常信息
         */
        override fun onError(e: Throwable) {
            // Errors reach the callback as null, which initCore handles the same way as a config
            // that needs no self-initialization.
            callback(null)
        }

        /**
         * 请求完成，不需要执行任何操作
         */
        override fun onComplete() {
            // 不需要执行任何操作
        }

        /**
         * 订阅开始，不需要执行任何操作
         */
        override fun onSubscribe(d: Disposable) {
            // 不需要执行任何操作
        }
    }
}
