/*
 * Reads a destination from the bridge parameters, optionally shifts its coordinates, and offers
 * the installed map apps in an action sheet. Picking an app hands the coordinates and address to
 * MapAppLauncher. Parsing and the coordinate shift run on the calling thread, while the install
 * checks and the dialog run on the Activity's UI thread. The sheet rows follow appArray's order,
 * so a tapped position maps straight back to an app name, and a trailing cancel row matches no
 * app. The callback is used only for the malformed-parameter error.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonElement
import net.dravator.miniprogram.ActionSheetDialog
import net.dravator.miniprogram.ActionSheetItem
import net.dravator.miniprogram.MapAppLauncher
import net.dravator.miniprogram.bridge.BridgeCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图导航功能
 */
object GoMapNavigation : MiniProgramAction {
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        if (params != null && params.isJsonObject) {
            // Each field is optional: a missing latitude or longitude becomes 0.0, a missing
            // address becomes an empty string, and a missing coordType becomes 0, which leaves the
            // coordinates unchanged.
            val latitudeReal =
                if (params.asJsonObject.has("latitude")) params.asJsonObject["latitude"].asDouble else 0.0
            val longitudeReal =
                if (params.asJsonObject.has("longitude")) params.asJsonObject["longitude"].asDouble else 0.0
            val address =
                if (params.asJsonObject.has("address")) params.asJsonObject["address"].asString else ""
            val coordType =
                if (params.asJsonObject.has("coordType")) params.asJsonObject["coordType"].asInt else 0
            // 坐标系偏移转换
            var latitude=latitudeReal
            var longitude=longitudeReal
            // Only coordType 1 is converted. Longitude is offset by 0.0065 and latitude by 0.006,
            // then the pair is turned into a radius and an angle with small sine and cosine
            // corrections and turned back into longitude and latitude. Any other coordType passes
            // the input through.
            if(coordType==1){
                val x = longitude - 0.0065;
                val y = latitude - 0.006;
                val z = sqrt(x * x + y * y) - 0.00002 * sin(y * Math.PI * 3000.0 / 180.0);
                val theta = atan2(y, x) - 0.000003 * cos(x * Math.PI * 3000.0 / 180.0);
                longitude = z * cos(theta);
                latitude = z * sin(theta);
            }
            // If the context is not an Activity, the ?. call skips everything below, so no dialog,
            // toast or callback follows.
            val activity = context as? Activity
            activity?.runOnUiThread {
                // Apps are added by display name in a fixed order. These names are both the sheet
                // labels and the keys the click handler matches on, so renaming one means changing
                // both places.
                val appArray: MutableList<String> = ArrayList()
                if (MapAppLauncher.isAppInstalled(
                        context,
                        "com.autonavi.minimap"
                    )
                ) {
                    appArray.add("高德地图")
                }
                if (MapAppLauncher.isAppInstalled(
                        context,
                        "com.baidu.BaiduMap"
                    )
                ) {
                    appArray.add("百度地图")
                }
                if (MapAppLauncher.isAppInstalled(
                        context,
                        "com.tencent.map"
                    )
                ) {
                    appArray.add("腾讯地图")
                }
                if (appArray.isEmpty()) {
                    Toast.makeText(context, "未安装地图类应用", Toast.LENGTH_SHORT).show()
                } else {
                    val dialog = ActionSheetDialog().apply {
                        // The context is treated as a FragmentActivity here: its class name
                        // becomes the dialog tag and its support fragment manager hosts the sheet.
                        tag = (context as FragmentActivity).javaClass.simpleName
                        fragmentManager = context.supportFragmentManager
                        cancelable = true
                        canceledOnTouchOutside = true
                        onItemClick = OnItemClickListener { _, _, position ->
                            if (position >= 0 && position < appArray.size) {
                                when (appArray[position]) {
                                    "高德地图" -> MapAppLauncher.launchAmap(
                                        latitude,
                                        longitude,
                                        context,
                                        address
                                    )

                                    "百度地图" -> MapAppLauncher.launchBaidu(
                                        latitude,
                                        longitude,
                                        context,
                                        address
                                    )

                                    "腾讯地图" -> MapAppLauncher.launchTencent(
                                        latitude,
                                        longitude,
                                        context,
                                        address
                                    )
                                }
                            }
                        }
                    }
                    for (i in appArray) {
                        val item = ActionSheetItem(i)
                        // items may start out null, so it is created on first use before each add;
                        // the cancel row is appended after all app rows, which keeps its index
                        // equal to appArray.size.
                        if (dialog.items == null) {
                            dialog.items = ArrayList()
                        }
                        (dialog.items as MutableList).add(item)
                    }
                    // 添加取消按钮作为列表的最后一项
                    val cancelItem = ActionSheetItem("取消")
                    if (dialog.items == null) {
                        dialog.items = ArrayList()
                    }
                    (dialog.items as MutableList).add(cancelItem)

                    dialog.show(dialog.fragmentManager, dialog.tag)
                }
            }
        } else {
            callback.error("参数格式错误")
        }
    }
}
