/*
 * Describes one file attached to a post (type, names, storage and thumbnail paths, image size,
 * sort position, preview image) so Android can pass it as a Parcelable. writeToParcel flattens the
 * twelve fields into a Parcel, and CREATOR rebuilds an object through the Parcel constructor,
 * which reads them back in the same sequence.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class PostFileData(
    /**
     * 评论id
     */
    val contentId: String?,
    /**
     * 文件类型
     */
    val fileType: Int,
    /**
     * 文件名称
     */
    val filename: String?,
    /**
     * 文件id
     */
    val id: String?,
    /**
     * 图片高度
     */
    val imgH: Int,
    /**
     * 图片宽度
     */
    val imgW: Int,
    /**
     * 文件存储地址
     */
    val path: String?,
    /**
     * 文件存储缩略图地址
     */
    val path_s: String?,
    /**
     * 真实文件名称
     */
    val realname: String?,
    /**
     * 文件排序
     */
    val sort: Int,
    /**
     * 文件类型
     */
    val suffix: String?,
    /**
     * 预览图
     */
    val coverImg: String?
) : Parcelable {
    /**
     * Reads fields strictly in the write order, so any field that is added or moved must change in
     * both places alike. A mismatch shifts every later value rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeInt(fileType)
        parcel.writeString(filename)
        parcel.writeString(id)
        // Height goes before width, and both are Int, so swapping one side alone would silently
        // exchange the two dimensions.
        parcel.writeInt(imgH)
        parcel.writeInt(imgW)
        parcel.writeString(path)
        parcel.writeString(path_s)
        parcel.writeString(realname)
        parcel.writeInt(sort)
        parcel.writeString(suffix)
        parcel.writeString(coverImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostFileData> {
        override fun createFromParcel(parcel: Parcel): PostFileData {
            return PostFileData(parcel)
        }

        override fun newArray(size: Int): Array<PostFileData?> {
            return arrayOfNulls(size)
        }
    }
}
