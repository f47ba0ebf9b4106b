/*
 * Carries a page of posts as a nullable list of PostData and parcels it by nesting each post's own
 * parcel data after a presence flag and a count.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse

data class PostListResponse(
    val list: List<PostData>?
) : BaseListResponse(), Parcelable {

    // Null marker (0/1), then size and each element's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many posts follow. An empty list writes 1 then 0 and
            // comes back empty, not null.
            parcel.writeInt(list.size)
            for (data in list) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PostListResponse> {
        override fun createFromParcel(parcel: Parcel): PostListResponse {
            val list: ArrayList<PostData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each post is rebuilt by PostData's creator, so each must consume exactly
                    // what its writeToParcel produced for the next one to line up.
                    list.add(PostData.CREATOR.createFromParcel(parcel))
                }
            }
            return PostListResponse(list)
        }

        override fun newArray(size: Int): Array<PostListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
