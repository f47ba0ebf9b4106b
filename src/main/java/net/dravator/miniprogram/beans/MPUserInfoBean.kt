/*
 * Holds a user profile response and turns some raw fields into the values callers read. Media id
 * getters give "" in place of null or empty values, and a temporary media id wins over the stored
 * one. Name and avatar getters return the unaudited value while the matching status is 1. A phone
 * value that holds anything but digits is decoded as Base64 each time it is read, in two passes
 * over its characters: the first sizes the output buffer and the second fills it.
 */
package net.dravator.miniprogram.beans

import android.text.TextUtils
import net.dravator.miniprogram.Base64Tables

open class MPUserInfoBean : MPBaseResponse(), Cloneable {
    var accountId: String? = null
    var autoId = 0
        private set

    var auditStatus = 0
    var availableIntegral = 0

    var background: String? = null
    var cloudToken: String? = null
    var comment: String? = null

    var createWay = 0
    /**
     * Reads as "" when null, so getMediaId only falls back to the stored media id when this was
     * never set or was set empty.
     */
    var currentChangeMediaId: String ? = null
        get() = field ?: ""

    var fansNum = 0
    var grade: String? = null
    private var headimg: String? = null
    var headimgStatus = 0
    var headimgUnaudit: String? = null
    var id: String? = null
    var integral: String? = null
    var inviteCode: String? = null

    @get:JvmName("getIsParty")
    @set:JvmName("setIsParty")
    var isParty: String? = null

    @get:JvmName("getIsSuperVip")
    @set:JvmName("setIsSuperVip")
    var isSuperVip = 0

    @get:JvmName("getIsVipAuthentication")
    @set:JvmName("setIsVipAuthentication")
    var isVipAuthentication: String? = null

    var lesseeCode: String? = null
    var m2oId: String ? = null
        get() = if (TextUtils.isEmpty(field)) {
            ""
        } else field

    /**
     * Prefers a non-empty currentChangeMediaId, then the stored mediaId, and turns a null mediaId
     * into "".
     */
    fun getMediaId(): String ? {
        if (!TextUtils.isEmpty(currentChangeMediaId)) {
            return currentChangeMediaId
        }
        return if (mediaId == null) "" else mediaId
    }

    private var mediaId: String? = null

    fun setMediaId(mediaId: String?) {
        this.mediaId = mediaId
    }

    var myInviteCode: String? = null

    var openId: String? = null

    var passport = 0

    var password: String? = null

    // Non-numeric values are decoded from Base64
    var phone: String ? = null
        get() {
            // matches needs the whole string to be digits, so empty or all-digit values are
            // returned as stored and anything else is decoded.
            return if (!TextUtils.isEmpty(field) && (!field!!.matches("[0-9]+".toRegex()) )) {
                val chars = field!!.toCharArray()
                var length = chars.size
                for (c in chars) {
                    if (c > '\u00ff' || Base64Tables.decodeTable[c.code] < 0) {
                        length--
                    }
                }
                // Each full group of 4 characters gives 3 bytes, a trailing 3 gives 2 more, a
                // trailing 2 gives 1 more and a trailing 1 gives none. For example, 10 valid
                // characters give 2*3+1 = 7 bytes.
                var outLength = length / 4 * 3
                val remainder = length % 4
                if (remainder == 3) {
                    outLength += 2
                }
                if (remainder == 2) {
                    outLength++
                }
                val bytes = ByteArray(outLength)
                var outIndex = 0
                var accumulator = 0
                var bitCount = 0
                // Second pass: each valid character shifts 6 bits into accumulator, and a byte is
                // written once 8 or more bits are pending. For one group of 4 characters, bitCount
                // goes 6, 4, 2, 0 and bytes are written after the 2nd, 3rd and 4th characters.
                for (c in chars) {
                    val value = if (c > '\u00ff') -1 else Base64Tables.decodeTable[c.code].toInt()
                    if (value >= 0) {
                        val bits = bitCount + 6
                        accumulator = accumulator shl 6 or value
                        if (bits >= 8) {
                            bitCount -= 2
                            // Only the low 8 bits after the shift matter, so bits that overflow
                            // the top of the Int accumulator do no harm.
                            bytes[outIndex] = (accumulator shr bitCount and 0xff).toByte()
                            outIndex++
                        } else {
                            bitCount = bits
                        }
                    }
                }
                // Throws an Error if the number of bytes written differs from the size worked out
                // in the first pass.
                if (outIndex != outLength) {
                    throw Error("Miscalculated data length (wrote $outIndex instead of $outLength)")
                }
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                String(bytes)
            }else{
                field
            }
        }

    var phoneNum: String? = null
    var realname: String? = null

    var sex = 0

    val sexStr: String
        get() {
            // Codes 1 and 2 map to the male and female labels, and every other value gives the
            // undisclosed label.
            when (sex) {
                1 -> return "男"
                2 -> return "女"
            }
            return "保密"
        }

    var sourceId: String? = null
    var tokenInfo: MPTokenInfoBean? = null

    var trafficStatus = 0
    var us: String? = null
    var userLoginPassWord: String? = null
    private var username: String? = null

    var usernameStatus = 0
    var usernameUnaudit: String? = null
    var utoken: String? = null

    var verifyState = 0

    var verifyType = 0
    var xcToken: String? = null

    fun getUsername(): String? {
        // While usernameStatus is 1 the pending name is shown, and usernameAudited still gives the
        // approved one. getHeadimg follows the same rule with headimgStatus.
        return if (usernameStatus == 1) {
            usernameUnaudit
        } else {
            username
        }
    }

    fun getHeadimg(): String? {
        return if (headimgStatus == 1) {
            headimgUnaudit
        } else {
            headimg
        }
    }

    val usernameAudited: String?
        get() = username

    val headimgAudited: String?
        get() = headimg

    fun setUsername(username: String?) {
        this.username = username
    }

    fun setHeadimg(headimg: String?) {
        this.headimg = headimg
    }

    fun isPassPortUser(): Boolean {
        return passport == 1
    }

}
