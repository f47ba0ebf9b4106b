/*
 * Loads site information while also fetching two advert configurations and asking Glide to preload
 * their pictures, then passes the site information to a callback on the main thread. fetchSiteInfo
 * zips the site request with both advert streams, so the callback waits for all three. Advert
 * failures are turned into empty values, so they never cancel the result. A site failure falls
 * back to locally saved site info. loadSplashAd also saves the parsed splash advert locally under
 * the current site id.
 */
package app.filepicker

import android.content.Context
import android.text.TextUtils
import api.NewLiveApi
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.model.response.main.SplashADResult
import com.dravator.basic.dao.utils.AdCacheManager
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.TenantUtils
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object SplashAdManager {

    /**
     * 获取站点信息
     */
    fun fetchSiteInfo(context: Context, callback: (RequestSiteInfoResult) -> Void?) {
        val retrofit = RetrofitManager.getInstance().getRetrofit()

        val siteInfo: Observable<RequestSiteInfoResult> = TenantUtils.fetchSiteInfo(context, retrofit)

        // This stream never reaches the zip as an error, because loadSplashAd replaces failures
        // with an empty SplashADResult.
        val splashAd: Observable<SplashADResult> = loadSplashAd(context, retrofit!!)

        // 获取广告配置并预加载其中的图片
        val advertData: Observable<Unit> = AdCacheManager.getInstance().requestAdvert(retrofit).map {
            val splashResult = AdCacheManager.getInstance().toSplashAdResult(it)
            splashResult?.let { bean ->
                val videoList = bean.videoList
                val imgList = bean.picList
                preloadImages(videoList, imgList, context)
            }
        }

        // Zip pairs the n-th value of each stream and keeps only the site info. Each advert stream
        // is delayed by 200 ms, so the callback fires at the latest of three times: the site
        // arrival, the first advert plus 200 ms, or the splash advert plus 200 ms.
        Observable.zip(
            siteInfo,
            advertData.onErrorReturn { Unit }.delay(200, TimeUnit.MILLISECONDS),
            splashAd.map {
                val videoList = it.videoList
                val imgList = it.picList
                preloadImages(videoList, imgList, context)
            }.delay(200, TimeUnit.MILLISECONDS)
        ) { site, _, _ ->
            site
        }.subscribeOn(Schedulers.io())
            .flatMap {
                Observable.just(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RequestSiteInfoResult> {
                override fun onNext(result: RequestSiteInfoResult) {
                    callback(result)
                }

                override fun onComplete() {}

                // Only a site request failure can reach here. The callback still receives a value:
                // the last saved site info, or a default-constructed result when none was saved.
                override fun onError(e: Throwable) {
                    val lastSiteInfoResult =
                        LocalDataManager(context).getSiteInfo()
                    callback(lastSiteInfoResult ?: RequestSiteInfoResult())
                    e.printStackTrace()
                }

                override fun onSubscribe(disposable: Disposable) {

                }
            })
    }


    /**
     * 获取开机广告
     * @param retrofit 网络配置
     */
    private fun loadSplashAd(
        context: Context,
        retrofit: Retrofit
    ): Observable<SplashADResult> {
        return retrofit.create(NewLiveApi::class.java)
            .getByUrl("https://config.example/json/config/ad.adjson")
            .map {
                // The parsed result is saved locally under the current site id before it is passed
                // downstream.
                val result = NewsItemParser.parseSplashAdResult(it)
                //缓存开机广告即将当前所在站点的id信息
                LocalDataManager(context).saveSplashAdResult(
                    AppThemeInstance.getInstance().getSiteId2(),
                    result
                )
                result
            }.onErrorResumeNext(io.reactivex.functions.Function<Throwable, Observable<SplashADResult>> {
                Observable.just(SplashADResult())
            })
    }


    /**
     * 预加载图片
     */
    private fun preloadImages(
        videoList: List<SplashADBean>,
        imgList: List<SplashADBean>,
        context: Context
    ) {
        // Only picture entries are preloaded, and null or empty paths are skipped, which keeps the
        // !! below from throwing.
        for (adBean in imgList) {
            val path = adBean.path
            if (!TextUtils.isEmpty(path)) {
                preloadImage(context, path!!)
            }
        }
    }

    /**
     * 图片预加载
     */
    private fun preloadImage(context: Context, imgUrl: String) {
        // Fetches into Glide's caches without showing anything: original size, high priority, and
        // both source and decoded data kept on disk.
        Glide.with(context)
            .load(imgUrl)
            .priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}
