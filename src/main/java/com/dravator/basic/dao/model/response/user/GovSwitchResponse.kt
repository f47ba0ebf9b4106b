/*
 * Response carrying an int switch and a politicsUserId string, written to a Parcel as the int and
 * then the string.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

class GovSwitchResponse(
    var switch: Int,
    var politicsUserId: String,
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(switch)
        dest.writeString(politicsUserId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GovSwitchResponse> = object : Parcelable.Creator<GovSwitchResponse> {
            // Reads the int and then the string, matching the write order. A null string read from
            // the parcel throws at !!.
            override fun createFromParcel(source: Parcel) = GovSwitchResponse(
                source.readInt(),
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<GovSwitchResponse?> = arrayOfNulls(size)
        }
    }
}
