/*
 * Response holding the int lesseeIsGroup, parcelled as a single int that CREATOR reads back into a
 * new instance.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

class LesseeIsGroupResponse(
    var lesseeIsGroup: Int,
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lesseeIsGroup)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LesseeIsGroupResponse> = object : Parcelable.Creator<LesseeIsGroupResponse> {
            // Reads back the single int written by writeToParcel.
            override fun createFromParcel(source: Parcel): LesseeIsGroupResponse = LesseeIsGroupResponse(
                source.readInt(),
            )

            override fun newArray(size: Int): Array<LesseeIsGroupResponse?> = arrayOfNulls(size)
        }
    }
}
