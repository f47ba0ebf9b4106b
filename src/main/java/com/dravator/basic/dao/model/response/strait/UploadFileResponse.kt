/*
 * Wraps a list of uploaded-file entries and parcels it as a count followed by each entry, with
 * every entry written by PostFileData itself.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class UploadFileResponse(val list: List<PostFileData>
): BaseResponse(){
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach{
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UploadFileResponse> {
        override fun createFromParcel(parcel: Parcel): UploadFileResponse {
            // The count written first says how many entries follow, so an empty list writes 0 and
            // reads back as an empty list. Each entry is read by PostFileData's own creator so
            // that the offsets line up.
            val size = parcel.readInt()
            val list = mutableListOf<PostFileData>()
            repeat(size){
                list.add(PostFileData.CREATOR.createFromParcel(parcel))
            }
            return UploadFileResponse(list)

        }

        override fun newArray(size: Int): Array<UploadFileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
