/*
 * Shows picked media as thumbnails, where an item flagged by isAddBtn stands for the add tile.
 * Images and videos are told apart by mime type, and videos get a play overlay. getLocalMediaList
 * and getPathList read the same data back for the caller, skipping the add tile.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import net.dravator.topics.R

class MediaFilesAdapter : BaseQuickAdapter<SelectedMediaData, BaseViewHolderKt>(R.layout.sc_item_media) {

    override fun convert(holder: BaseViewHolderKt, item: SelectedMediaData) {
        val mediaData = item.mediaData
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)
        val ivPlayVideo = holder.getView<ImageView>(R.id.iv_play_video)

        if (item.isAddBtn()) {
            ivDel.visibility = View.GONE
            ivPlayVideo.visibility = View.GONE
            ivImage.setImageResource(R.drawable.ic_common_add_photo)
        } else {
            // A non-add item with null mediaData sets nothing, so the row keeps whatever an
            // earlier bind showed.
            mediaData?.let {
                ivDel.visibility = View.VISIBLE
                // Any mime type other than the image one is treated as video and loaded from
                // getVideoPath.
                if (it.mimeType == PictureMimeType.ofImage()) {
                    ivPlayVideo.visibility = View.GONE
                    ImageUtils.loadImage(2, context, ivImage, item.getPhotoPath())
                } else {
                    ivPlayVideo.visibility = View.VISIBLE
                    ImageUtils.loadImage(2, context, ivImage, item.getVideoPath())
                }
            }

        }

    }

    /**
     * Example: items [image, video, add tile] give a list of two LocalMedia. Items with null
     * mediaData are dropped as well.
     */
    fun getLocalMediaList(): MutableList<LocalMedia> {
        val localList = mutableListOf<LocalMedia>()

        data.forEach {
            if (!it.isAddBtn()) {
                it.mediaData?.let { media ->
                    localList.add(media)
                }
            }
        }

        return localList
    }

    /**
     * Unlike getLocalMediaList, this does not check mediaData, so every non-add item adds one
     * entry from getPath.
     */
    fun getPathList(): MutableList<String> {
        val pathList = mutableListOf<String>()

        data.forEach {
            if (!it.isAddBtn()) {
                pathList.add(it.getPath())
            }
        }

        return pathList
    }

}
