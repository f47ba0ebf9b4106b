package com.dravator.basic.main.utils

import api.NewLiveApi
import com.tencent.smtt.utils.Md5Utils
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppContextHolder
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse
import download.ApiClient
import io.reactivex.rxkotlin.subscribeBy
import org.reactivestreams.Subscription
import download.core.DownloadProgress
import download.task.DownloadTask
import downloader.download
import downloader.file

class UpdateAppUtil: HttpManager {
    override fun h(url: String, callBack: HttpManager.a_2) {
        RetrofitManager.getInstance().create(NewLiveApi::class.java)
            .getVersionUpdate(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ versionUpdateResponse: VersionUpdateResponse ->
                val android = versionUpdateResponse.data?.android
                if (android != null) {
                    val updateAppBean = UpdateAppBean()
                    // True only when compareVersion returns -1 and isUpdate is 2 or more. An
                    // isUpdate of 1 never sets it, whatever the version.
                    updateAppBean.z(AppContextHolder.compareVersion(android.version) == -1 && android.isUpdate > 1)
                    // An isUpdate of 2 passes the check above but gives false here. Only 3 gives
                    // true.
                    updateAppBean.t(android.isUpdate == 3)
                    updateAppBean.w(android.version)
                    updateAppBean.B(android.title)
                    updateAppBean.A(android.content)
                    updateAppBean.s(android.downUrl)
                    callBack.a(updateAppBean)
                } else {
                    // Missing data or a missing android section reports an error instead of
                    // calling a().
                    callBack.onError("\u6682\u65e0\u66f4\u65b0\u7248\u672c")
                }
            }, { throwable: Throwable -> callBack.onError(throwable.message) }, { })
    }

    override fun o(url: String, path: String, fileName: String, callBack: HttpManager.b_2) {
        // An empty url returns with no callback, so the caller sees neither a start, an error nor
        // a finish.
        if (url.isEmpty()) return
        val downloadTask = DownloadTask(url)
        // Derived from the url alone, so the same url always yields the same value.
        downloadTask.setTaskName(Md5Utils.getMD5(url))
        downloadTask.setSaveName(fileName)
        downloadTask.setSavePath(path)
        // Progress is multiplied by 1.0f before dividing, so 512 of 2048 gives 0.25, not 0. A
        // total of 0 yields NaN or Infinity.
        downloadTask.download(request = ApiClient)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { c: Subscription? -> callBack.c() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy({ throwable: Throwable ->
                throwable.printStackTrace()
                callBack.onError(throwable.message)
            }, { callBack.b(downloadTask.file()) }) { progress: DownloadProgress ->
                callBack.a(
                    progress.downloadSize * 1.0f / progress.totalSize,
                    progress.totalSize
                )
            }
    }

}
