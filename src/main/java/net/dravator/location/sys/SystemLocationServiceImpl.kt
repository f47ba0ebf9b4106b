package net.dravator.location.sys

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.service.SystemLocationService
import net.dravator.miniprogram.LocationHelper
import net.dravator.miniprogram.LocationListener
import net.dravator.miniprogram.beans.MPAddressInfo

/**
 * The device's location (platform LocationManager and Geocoder) for the app's screens. With
 * openSystemLocation "1" a closed location service opens its settings page; the callback then
 * gets null.
 */
@Route(path = "/system/service/SystemLocationService")
class SystemLocationServiceImpl : SystemLocationService {

    override fun init(context: Context?) {}

    override fun requestSystemLocation(
        context: Context,
        openSystemLocation: String,
        noPermissionCallback: () -> Unit,
        callback: (AddressInfo?) -> Unit
    ) {
        LocationHelper.instance.requestLocation(context, openSystemLocation, object : LocationListener {
            override fun onLocation(addressInfo: MPAddressInfo?) {
                callback(addressInfo?.let {
                    AddressInfo().apply {
                        latitude = it.latitude
                        longitude = it.longitude
                        province = it.province
                        city = it.city
                        district = it.district
                        address = it.address
                        it.address?.let { line -> getmAddressLines()[0] = line }
                    }
                })
            }

            override fun onNoPermission() {
                noPermissionCallback()
            }

            override fun onServiceClose(context: Context, listener: LocationListener) {
                if (openSystemLocation == "1") LocationHelper.handleServiceClose(context, listener) else callback(null)
            }
        })
    }
}
