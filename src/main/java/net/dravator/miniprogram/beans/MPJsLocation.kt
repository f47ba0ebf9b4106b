package net.dravator.miniprogram.beans

/**
 * The location answered to a page.
 */
class MPJsLocation(
    val latitude: Double,
    val longitude: Double,
    val province: String?,
    val city: String?,
    val district: String?,
    val address: String?
)
