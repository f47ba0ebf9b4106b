/*
 * Response holding a single string id, parcelled as one string and restored by CREATOR.
 */
package com.dravator.basic.dao.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

class JudgeMobileResponse(
    val id: String,
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JudgeMobileResponse> = object : Parcelable.Creator<JudgeMobileResponse> {
            // Reads the one string written by writeToParcel. A null value throws at !!, because id
            // is non-null.
            override fun createFromParcel(source: Parcel): JudgeMobileResponse = JudgeMobileResponse(
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<JudgeMobileResponse?> = arrayOfNulls(size)
        }
    }
}
