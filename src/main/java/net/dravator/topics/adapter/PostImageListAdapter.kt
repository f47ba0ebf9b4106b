/*
 * Shows a post's files as images that Glide loads from each path, with a default placeholder and,
 * when ImageUtils.isCacheOnly is true, cache-only loading. The list passed in is copied into a new
 * mutable list, so later adapter edits do not touch the caller's list.
 */
package net.dravator.topics.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageUtils
import com.dravator.basic.dao.model.response.strait.PostFileData
import net.dravator.topics.R

/**
 * 图片列表
 */
class PostImageListAdapter(fileList: List<PostFileData>) :
    BaseQuickAdapter<PostFileData, BaseViewHolderKt>(
        R.layout.sc_item_post_image_list,
        fileList.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileData) {
        Glide.with(context)
            .load(item.path)
            .apply(RequestOptions().onlyRetrieveFromCache(ImageUtils.isCacheOnly(context)))
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(holder.getView<ImageView>(R.id.sc_image))
    }

}
