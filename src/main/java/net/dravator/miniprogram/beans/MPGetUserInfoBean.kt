package net.dravator.miniprogram.beans

/**
 * The answer of getUserInfo: empty when nobody is signed in.
 */
class MPGetUserInfoBean {
    var avatar: String? = null
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var info: MPUserInfoBean? = null
    var userInfo: MPJsUserInfoBean? = null
}
