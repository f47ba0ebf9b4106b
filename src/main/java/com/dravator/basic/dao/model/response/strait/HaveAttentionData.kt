/*
 * Carries two boolean flags through an Android Parcel, each written as the int 1 or 0 with the
 * topic flag first; Creator reads them back in that order and treats any nonzero int as true.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class HaveAttentionData(
    val isAttentionTopic: Boolean,
    val isAttentionUser: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors are written, so the contents mask is zero.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAttentionTopic) 1 else 0)
        parcel.writeInt(if (isAttentionUser) 1 else 0)
    }

    class Creator : Parcelable.Creator<HaveAttentionData> {
        override fun createFromParcel(parcel: Parcel) =
            HaveAttentionData(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<HaveAttentionData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HaveAttentionData> = Creator()
    }

}
