/*
 * Holds one selected-media slot, either a picked LocalMedia or an add-button placeholder, and
 * resolves the file path to use for it; getPath checks the media's pictureType and routes to the
 * video or photo path.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcelable
import android.text.TextUtils
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import kotlinx.parcelize.Parcelize

/**
 * 照片、视频、添加按钮
 */
@Parcelize
data class SelectedMediaData(
    val mediaType: Int,
    var mediaData: LocalMedia? = null,
    var id: String? = null
) : Parcelable {

    fun getPath(): String {
        return if (PictureMimeType.isVideo(mediaData?.pictureType)) getVideoPath() else getPhotoPath()
    }

    fun getPhotoPath(): String {
        val mData = mediaData ?: return ""
        // GIFs and items without a compressed copy use the original path; all others use
        // compressPath.
        return if (PictureMimeType.isGif(mData.pictureType)
            || TextUtils.isEmpty(mData.compressPath)
        ) {
            mData.path
        } else {
            mData.compressPath
        }
    }

    fun getVideoPath(): String {
        val mData = mediaData ?: return ""
        return mData.path
    }

    fun isAddBtn(): Boolean {
        return mediaType == TYPE_ADD
    }

    companion object {

        const val TYPE_ADD = 0
    }
}
