/*
 * Passes a nullable list of nullable UserInfoBean items through an Android Parcel. A leading 0
 * marks a null list and a 1 marks a present one, which is followed by the size and then each item
 * written with writeParcelable. Creator reads the marker, then the size and the items, and returns
 * null, an empty list or the rebuilt entries.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean

data class FollowUserListResponse(
    val list: List<UserInfoBean?>?
) : BaseListResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                // writeParcelable also records null entries, so a null user comes back as null in
                // the same position.
                parcel.writeParcelable(it, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<FollowUserListResponse> {
        override fun createFromParcel(parcel: Parcel) =
            FollowUserListResponse(
                if (parcel.readInt() == 0) null
                else ArrayList<UserInfoBean?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable<UserInfoBean?>(FollowUserListResponse::class.java.classLoader)
                        )
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<FollowUserListResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowUserListResponse> = Creator()
    }

}
