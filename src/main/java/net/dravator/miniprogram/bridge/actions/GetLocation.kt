/*
 * Gets the device location for the bridge and returns an MPJsLocation on success or an error
 * string on failure. The get overloads chain down to the one that takes a no-permission lambda,
 * and that one asks LocationHelper for a location. When LocationHelper reports no permission, the
 * injected permissionRequester asks for it, and a grant starts the lookup again. Permission
 * handling comes in through the constructor, so create binds it to an ActivityResultFragment that
 * shows a dialog for coarse and fine location.
 */
package net.dravator.miniprogram.bridge.actions

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.google.gson.JsonElement
import callback.SuspendTriFunction
import net.dravator.miniprogram.ActivityResultFragment
import net.dravator.miniprogram.LocationHelper
import net.dravator.miniprogram.LocationListener
import net.dravator.miniprogram.PermissionHelper
import net.dravator.miniprogram.beans.MPAddressInfo
import net.dravator.miniprogram.beans.MPJsLocation
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 获取位置 Action。
 * 通过构造参数注入权限请求能力。
 */
class GetLocation(
    /** 权限请求回调，由 [create] 工厂方法注入具体 Fragment 实现 */
    private val permissionRequester: (message: String?, onResult: (Boolean) -> Unit) -> Unit
) : MiniProgramAction {

    companion object {
        /**
         * 创建 GetLocation 实例，并通过 lambda 捕获 [ActivityResultFragment] 完成权限请求的衔接。
         * 权限申请结果通过回调通知。
         */
        @JvmStatic
        fun create(fragment: ActivityResultFragment): GetLocation {
            // The caller's message is shown in the dialog, and the built-in text is used only when
            // it is null; onResult receives the grant outcome unchanged.
            return GetLocation(
                permissionRequester = { message, onResult ->
                    PermissionHelper.requestPermissionsWithDialog(
                        fragment,
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        message ?: "应用获取您的位置权限用于获取定位信息",
                        onResult
                    )
                }
            )
        }
    }

    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        // Success depends only on addressInfo being non-null. The 0.0 coordinates sent on denial
        // or on a failed lookup always come with a null addressInfo, so they become an error.
        this.get(context, null, "需要定位权限以提供服务", { latitude, longitude, addressInfo ->
            if (addressInfo != null) {
                callback.success(
                    MPJsLocation(
                        latitude, longitude,
                        addressInfo.province, addressInfo.city, addressInfo.district, addressInfo.address
                    )
                )
            } else {
                callback.error("获取定位失败")
            }
        })
    }

    /**
     * 获取当前位置
     * @param activity 环境
     * @param callback 回调，包含经纬度和地址信息
     */
    fun get(
        activity: Context,
        callback: SuspendTriFunction<Double, Double, MPAddressInfo?, Unit>
    ) {
        get(activity, "", callback)
    }

    /**
     * 获取当前位置
     * @param activity 环境
     * @param callback 回调，包含经纬度和地址信息
     */
    fun get(
        activity: Context,
        openSystemLocation: String?,
        callback: SuspendTriFunction<Double, Double, MPAddressInfo?, Unit>
    ) {
        get(activity, openSystemLocation, "", callback)
    }

    /**
     * 获取当前位置（支持权限申请说明）
     * @param activity 环境
     * @param message 权限弹窗说明文字
     * @param callback 回调，包含经纬度和地址信息
     */
    fun get(
        activity: Context,
        openSystemLocation: String?,
        message: String?,
        callback: SuspendTriFunction<Double, Double, MPAddressInfo?, Unit>
    ) {
        // The trailing lambda below binds to the noPermissionCallback overload, so it runs only
        // when LocationHelper reports no permission.
        val self = this

        get(activity, openSystemLocation, callback) {
            permissionRequester(message) { isGranted ->
                if (isGranted) {
                    // A grant retries through the three-argument overload, which comes back into
                    // this method with a message of "" and issues the location request again from
                    // the start.
                    self.get(activity, openSystemLocation, callback)
                } else {
                    // On denial the caller still gets exactly one result, (0.0, 0.0, null), before
                    // the denial handling and the toast run.
                    callback.invoke(0.0, 0.0, null)
                    LocationHelper.handlePermissionDenied(activity)
                    Toast.makeText(activity, "暂无定位权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 获取当前位置（不弹窗），无权限时调用 [noPermissionCallback]
     */
    fun get(
        activity: Context,
        openSystemLocation: String?,
        callback: SuspendTriFunction<Double, Double, MPAddressInfo?, Unit>,
        noPermissionCallback: () -> Unit
    ) {
        LocationHelper.instance.requestLocation(activity, openSystemLocation, object : LocationListener {
            override fun onLocation(addressInfo: MPAddressInfo?) {
                // A null addressInfo is passed on with both coordinates set to 0.0 rather than
                // left out.
                callback.invoke(addressInfo?.latitude ?: 0.0, addressInfo?.longitude ?: 0.0, addressInfo)
            }

            override fun onNoPermission() {
                noPermissionCallback.invoke()
            }

            override fun onServiceClose(context: Context, listener: LocationListener) {
                LocationHelper.handleServiceClose(context, listener)
            }
        })
    }
}
