/*
 * Shows each feedback attachment as an image. Glide loads the item's path into iv_img, and then
 * ViewSizeHelper sizes that view from the context with the arguments 3, "1:1" and 32f.
 */
package com.dravator.basic.me.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.feedback.FeedbackAttachBean
import com.dravator.basic.me.R
import nav.ViewSizeHelper

class FeedBackImageListAdapter : BaseQuickAdapter<FeedbackAttachBean, BaseViewHolderKt>(R.layout.item_feedback_image_list) {
    override fun convert(helper: BaseViewHolderKt, item: FeedbackAttachBean) {
        val ivImg: ImageView = helper.getView(R.id.iv_img)
        Glide.with(context).load(item.path).into(ivImg)
        ViewSizeHelper.getInstance().setViewSize(context, ivImg,  3, "1:1", 32f)
    }
}
