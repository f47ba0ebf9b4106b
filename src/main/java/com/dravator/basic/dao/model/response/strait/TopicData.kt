/*
 * Carries one topic record and lets Android pass it between components as a Parcel. writeToParcel
 * flattens the fields in a fixed order, and the CREATOR companion rebuilds a TopicData by reading
 * them back in that same order, so the two lists must always be changed together.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class TopicData(
    val content: String,
    val coverImg: String,
    val createTime: String,
    val createUserId: String,
    val createtime: String,
    val fansNum: Int,
    val id: String,
    val integral: Int,
    val isLimitIntegral: Int,
    val isTop: Int,
    val plateCode: String,
    val plateName: String,
    val siteId: String,
    val sort: Int,
    val title: String,
    val updateTime: String,
    val updateUserId: String,
    var isAttentionTopic:Int,
    var topicUrl:String,
    val topicCommentNum:Int,
    val hot:Boolean,
    val visitCount:Int
): Parcelable{

    /**
     * Writes every constructor field in declaration order. Parcel data has no field names, so
     * adding, removing or reordering a property here without the same change in createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(coverImg)
        parcel.writeString(createTime)
        parcel.writeString(createUserId)
        parcel.writeString(createtime)
        parcel.writeInt(fansNum)
        parcel.writeString(id)
        parcel.writeInt(integral)
        parcel.writeInt(isLimitIntegral)
        parcel.writeInt(isTop)
        parcel.writeString(plateCode)
        parcel.writeString(plateName)
        parcel.writeString(siteId)
        parcel.writeInt(sort)
        parcel.writeString(title)
        parcel.writeString(updateTime)
        parcel.writeString(updateUserId)
        parcel.writeInt(isAttentionTopic)
        parcel.writeString(topicUrl)
        parcel.writeInt(topicCommentNum)
        // The Boolean is stored as an Int: true becomes 1 and false 0, which the != 0 test on the
        // read side turns back into the original value.
        parcel.writeInt(if (hot) 1 else 0)
        parcel.writeInt(visitCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicData> {
        /**
         * Reads values by position straight into the constructor. Each readString is forced with
         * !!, so a parcel holding a null string in any of those slots throws instead of building
         * the object.
         */
        override fun createFromParcel(parcel: Parcel): TopicData {
            return TopicData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }
}
