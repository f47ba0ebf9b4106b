/*
 * Bundles four nullable lists of string ids (followed users, followed topics, liked comments and
 * liked posts) and parcels them one after another in declaration order.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class PraisesAndAttentionResponse (
    /**
     * 关注的用户
     */
    val attentionUserList: List<String>?,
    /**
     * 关注的话题
     */
    val attentionTopicList: List<String>?,
    /**
     * 用户点赞过的评论
     */
    val praiseCommentList: List<String>?,
    /**
     * 用户点赞过的贴子
     */
    val praiseContentList: List<String>?
) : BaseResponse(), Parcelable{
    /**
     * createStringArrayList returns null for a list that was written as null, so a null field
     * survives the round trip. Otherwise it returns a new ArrayList with the same strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * The four lists must be written in the order the Parcel constructor reads them, since nothing
     * in the stream labels which list is which.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(attentionUserList)
        parcel.writeStringList(attentionTopicList)
        parcel.writeStringList(praiseCommentList)
        parcel.writeStringList(praiseContentList)
    }

    companion object CREATOR : Parcelable.Creator<PraisesAndAttentionResponse> {
        override fun createFromParcel(parcel: Parcel): PraisesAndAttentionResponse {
            return PraisesAndAttentionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PraisesAndAttentionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
