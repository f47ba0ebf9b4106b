/*
 * Sends a list of MeetingListData through an Android Parcel: writeToParcel writes the count and
 * then each element, and Creator reads the count and rebuilds that many elements in the same
 * order.
 */
package com.dravator.basic.dao.model.response.politicd

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse

class MeetingListResponse(
    val list: MutableList<MeetingListData>
) : BaseListResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<MeetingListResponse> {
        override fun createFromParcel(parcel: Parcel) =
            MeetingListResponse(
                arrayListOf<MeetingListData>().apply {
                    // The count is written first, so a zero count gives an empty mutable list.
                    repeat(parcel.readInt()) {
                        add(MeetingListData.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<MeetingListResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingListResponse> = Creator()
    }

}
