package net.dravator.miniprogram.beans

/**
 * A located place: coordinates and the address parts the geocoder gave.
 */
class MPAddressInfo(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null
)
