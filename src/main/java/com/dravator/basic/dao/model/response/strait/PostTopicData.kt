/*
 * Holds a topic's id and display name as non-null strings and parcels them in that order.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class PostTopicData(
    /**
     * 话题编号
     */
    val topicId: String,
    /**
     * 话题内容
     */
    val topicName: String

) : Parcelable {
    /**
     * A null read throws NullPointerException through !!, which keeps both properties non-null.
     * The reads must match writeToParcel, with topicId first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(topicName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostTopicData> {
        override fun createFromParcel(parcel: Parcel): PostTopicData {
            return PostTopicData(parcel)
        }

        override fun newArray(size: Int): Array<PostTopicData?> {
            return arrayOfNulls(size)
        }
    }
}
