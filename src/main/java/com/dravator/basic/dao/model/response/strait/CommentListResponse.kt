/*
 * Moves one page of post comments through an Android Parcel. writeToParcel writes the last-page
 * flag as 1 or 0, then the page number, the page total, the list size and each comment. Creator
 * reads the same values back by position, so reordering either side breaks the other.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class CommentListResponse(
    val isLastPage: Boolean,
    val pageNum: Int,
    val pages: Int,
    val list: List<PostCommentData>
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLastPage) 1 else 0)
        parcel.writeInt(pageNum)
        parcel.writeInt(pages)
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<CommentListResponse> {
        override fun createFromParcel(parcel: Parcel) =
            CommentListResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<PostCommentData>().apply {
                    repeat(parcel.readInt()) {
                        add(PostCommentData.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<CommentListResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentListResponse> = Creator()
    }
}
