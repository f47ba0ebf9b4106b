/*
 * Gets the current address from a SystemLocationService looked up through ARouter and reports it
 * as (latitude, longitude, AddressInfo?). When the service reports no permission, coarse and fine
 * location are requested through XXPermissions, and a full grant runs locate again. A received
 * address goes to the callback, PageStateManager, statistics, the in-memory cache and CacheStore
 * as JSON. Denial or a null address reports (0.0, 0.0, null). The getters read only the in-memory
 * cache.
 */
package location

import android.Manifest
import android.content.Context
import android.text.TextUtils
import app.filepicker.PageStateManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.service.SystemLocationService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.FastClickGuard
import com.dravator.basic.common.utils.PermissionResultCallback
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlin.Function3
import cache.CacheStore

/**
 * 地址信息获取辅助类
 * 通过 ARouter 调用 SystemLocationService 获取当前位置
 */
object LocationHelper {
    
    /**
     * Set only by onLocationReceived, so it is null until the first address arrives in this
     * process.
     */
    private var cachedAddress: AddressInfo? = null
    /**
     * Key shared by saveAddress and loadSavedAddress for the JSON copy.
     */
    private const val addressKey = "GetLocation_AddressInfoKey"
    
    /**
     * 请求定位权限并获取地址信息
     */
    fun requestPermissionAndLocate(
        message: String?,
        activity: Context,
        callback: Function3<Double, Double, AddressInfo?, Unit>,
        openSystemLocation: String?
    ) {
        // Whenever the interceptor runs this lambda, the caller receives the empty location.
        val listener = PermissionResultCallback {
            invokeEmptyLocation(callback)
        }
        listener.setMessage(message)
        // LocationPermissionListener receives the outcome of this request.
        XXPermissions.with(activity)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .interceptor(listener)
            .request(
                LocationPermissionListener(
                    activity,
                    openSystemLocation,
                    callback
                )
            )
    }
    
    /**
     * Callers must test the null AddressInfo, not the coordinates, because 0.0, 0.0 is also a real
     * point.
     */
    fun invokeEmptyLocation(callback: Function3<Double, Double, AddressInfo?, Unit>) {
        callback.invoke(0.0, 0.0, null)
    }
    
    fun onLocationReceived(callback: Function3<Double, Double, AddressInfo?, Unit>, addressInfo: AddressInfo?) {
        if (addressInfo != null) {
            // The caller gets the result before the page state, statistics and cache are updated.
            callback.invoke(
                addressInfo.latitude,
                addressInfo.longitude,
                addressInfo
            )
            PageStateManager.updateAddress(addressInfo)
            //自有统计上报
            AppStatisticUtils.getInstance().reportLocation(addressInfo)
            cachedAddress = addressInfo
            saveAddress(addressInfo)
        } else {
            callback.invoke(0.0, 0.0, null)
        }
    }

    fun locateWithMessage(
        activity: Context,
        openSystemLocation: String?,
        message: String?,
        callback: Function3<Double, Double, AddressInfo?, Unit>
    ) {
        // On a grant, the permission path calls locate, which comes back through locateViaService.
        locateViaService(activity, openSystemLocation, callback, noPermissionCallback = {
            requestPermissionAndLocate(message, activity, callback, openSystemLocation)
        })

    }

    /**
     * 获取当前地址信息
     */
    fun locate(
        activity: Context,
        openSystemLocation: String?,
        callback: Function3<Double, Double, AddressInfo?, Unit>
    ) {
        // This empty message is passed on to listener.setMessage if permission has to be
        // requested.
        locateWithMessage(activity, openSystemLocation, "", callback)
    }
    
    /**
     * 使用 systemLocationService 获取定位
     */
    fun locateViaService(
        activity: Context, 
        openSystemLocation: String?,
        callback: Function3<Double, Double, AddressInfo?, Unit>,
        noPermissionCallback: () -> Unit
    ) {
        // A call dropped here never invokes the callback, so a caller waiting for a result gets
        // none.
        if (FastClickGuard.isFastClick()) return
        
        val systemLocationService =
            ARouter.getInstance().navigation(SystemLocationService::class.java)
        // If ARouter finds no service, nothing runs and the callback is never invoked; a null
        // openSystemLocation is passed as "".
        systemLocationService?.requestSystemLocation(activity, openSystemLocation ?: "", noPermissionCallback) { addressInfo ->
            onLocationReceived(callback, addressInfo)
        }
    }
    
    /**
     * 以空的 openSystemLocation 获取当前地址信息
     */
    fun locateSilently(
        activity: Context,
        callback: Function3<Double, Double, AddressInfo?, Unit>
    ) {
        // This still takes the same path as locate, including a possible permission request.
        locate(activity, "", callback)
    }
    
    /**
     * 获取缓存的地址信息
     */
    fun getCachedAddress(): AddressInfo? = cachedAddress
    
    /**
     * 加载已保存的地址信息
     */
    fun loadSavedAddress(): AddressInfo? {
        // A new CacheStore is created on each call.
        val addressInfoJson = CacheStore().getString(addressKey, "")
        return if (!TextUtils.isEmpty(addressInfoJson)) {
            // The parsed address does not fill cachedAddress, so the getters are unaffected.
            GsonUtils.fromJson(addressInfoJson, AddressInfo::class.java)
        } else {
            null
        }
    }
    
    /**
     * 获取当前市
     */
    fun getCity(): String {
        return cachedAddress?.city ?: ""
    }
    
    /**
     * 获取当前地址
     */
    fun getAddress(): String {
        return cachedAddress?.address ?: ""
    }
    
    /**
     * 获取当前区/县
     */
    fun getDistrict(): String {
        return cachedAddress?.district ?: ""
    }
    
    /**
     * 获取纬度
     */
    fun getLatitude(): Double {
        // With nothing cached this returns 0.0, which cannot be told apart from a real zero
        // latitude.
        return cachedAddress?.latitude ?: 0.0
    }
    
    /**
     * 获取经度
     */
    fun getLongitude(): Double {
        return cachedAddress?.longitude ?: 0.0
    }
    
    /**
     * 获取当前省
     */
    fun getProvince(): String {
        return cachedAddress?.province ?: ""
    }
    
    /**
     * 检查是否有位置权限
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Returns true only when both permissions are granted.
        return XXPermissions.isGranted(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
    
    /**
     * 保存地址信息
     */
    fun saveAddress(addressInfo: AddressInfo) {
        // Each save overwrites the previous JSON under the same key.
        val addressInfoJson = GsonUtils.toJson(addressInfo)
        CacheStore().putString(addressKey, addressInfoJson)
    }
    
    /**
     * Passes the caller's arguments through so that a granted request can retry locate with them.
     */
    class LocationPermissionListener(
                                      val activity: Context, val openSystemLocation: String?,
                                      val callback: Function3<Double, Double, AddressInfo?, Unit>

   ) : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            // A partial grant, such as coarse without fine, reports the empty location instead of
            // locating.
            if (allGranted) {
                locate(activity, openSystemLocation, callback)
            } else {
                callback.invoke(0.0, 0.0, null)
            }
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            // The empty location is reported after the default handling in OnPermissionCallback.
            super.onDenied(permissions, doNotAskAgain)
            callback.invoke(0.0, 0.0, null)
        }

    }
}
