/*
 * Carries a list of recommended friends as StraitFriendData entries and parcels it in the same
 * layout as the post list: a presence flag, then a count and each friend's own parcel data.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.dravator.basic.common.base.BaseListResponse

data class RecommendFriendListResponse (
    val list: List<StraitFriendData>?
): BaseListResponse(), Parcelable {

    // Null marker (0/1), then size and each element's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (data in list) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendFriendListResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendFriendListResponse {
            // A leading 0 means the list was null. Any other value means a count and that many
            // friends follow, so the ints 1 then 2, followed by two friends, rebuild a two-element
            // ArrayList.
            val list: ArrayList<StraitFriendData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up StraitFriendData's Parcelable.Creator for each
                    // element. Each read must consume exactly what that friend wrote so the next
                    // one starts in the right place.
                    list.add(parcelableCreator<StraitFriendData>().createFromParcel(parcel))
                }
            }
            return RecommendFriendListResponse(list)
        }

        override fun newArray(size: Int): Array<RecommendFriendListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
