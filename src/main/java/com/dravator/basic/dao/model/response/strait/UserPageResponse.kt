/*
 * Wraps one UserPageData and parcels only that object, handing both writing and reading to
 * UserPageData, so the parcel layout is exactly UserPageData's own.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class UserPageResponse(val obj: UserPageData) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        obj.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserPageResponse> {
        override fun createFromParcel(parcel: Parcel): UserPageResponse {
            // No null marker is written before the data, so obj must be present when writing and
            // when reading.
            return UserPageResponse(UserPageData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
