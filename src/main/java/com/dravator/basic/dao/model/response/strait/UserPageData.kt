/*
 * Holds a user's page summary (counts, follow flags, image, name and link) and parcels it field by
 * field. CREATOR reads the values back in the exact order writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class UserPageData(
    val attentionCount: Long,
    val followCount: Long,
    var isAttention: Int,
    var isShowList: Int,
    val userImg: String,
    val userName: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two Longs come first, then the two Int flags, then three strings, and the read side
        // expects this same sequence of types.
        parcel.writeLong(attentionCount)
        parcel.writeLong(followCount)
        parcel.writeInt(isAttention)
        parcel.writeInt(isShowList)
        parcel.writeString(userImg)
        parcel.writeString(userName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPageData> {
        override fun createFromParcel(parcel: Parcel): UserPageData {
            // Each string is read with !!, so a null in any of the last three slots throws.
            return UserPageData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserPageData?> {
            return arrayOfNulls(size)
        }
    }
}
