/*
 * Wraps a single HaveAttentionData for parcelling. writeToParcel hands off to the wrapped object
 * and adds no fields of its own, and Creator rebuilds it through HaveAttentionData.CREATOR, so the
 * parcel holds exactly the two flags.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class HaveAttentionResponse(
    val obj: HaveAttentionData
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        obj.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<HaveAttentionResponse> {
        override fun createFromParcel(parcel: Parcel) =
            HaveAttentionResponse(HaveAttentionData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<HaveAttentionResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HaveAttentionResponse> = Creator()
    }
}
