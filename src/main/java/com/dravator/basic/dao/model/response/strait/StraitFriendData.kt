/*
 * Parcelable friend entry holding avatar, follow flag, optional username and user id.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StraitFriendData(
    val headimg: String,
    var isAttention: Int,
    val username: String?,
    val userId: String
) : Parcelable
