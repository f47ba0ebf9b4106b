/*
 * Response wrapping one int count, num, parcelled as a single int and rebuilt by CREATOR.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

class NumResponse(
    var num: Int,
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(num)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumResponse> = object : Parcelable.Creator<NumResponse> {
            // Reads the int that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): NumResponse = NumResponse(
                source.readInt(),
            )

            override fun newArray(size: Int): Array<NumResponse?> = arrayOfNulls(size)
        }
    }
}
