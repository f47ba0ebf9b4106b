/*
 * Fills a three-picture news row: HTML title, a title colour set by the item id, three cover
 * images and a picture-count label. Each of the three covers falls back in turn, so every slot
 * gets an image source even when only some covers are set. All image and count work happens inside
 * the articleBean block, and a null bean leaves those views untouched.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.HuTuNewsAdapter
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.TextColorUtils
import com.dravator.basic.common.utils.ImageLoader

class NewsHTThreePicHolder(adapter: HuTuNewsAdapter) :
    BaseChannelHolder<HuTuNewsAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        val pic1 = holder.getImageView(R.id.iv_news_pic1)
        val pic2 = holder.getImageView(R.id.iv_news_pic2)
        val pic3 = holder.getImageView(R.id.iv_news_pic3)
        val tvTitle = holder.getTextView(R.id.tv_title)
        val title = Html.fromHtml(data.title)
        tvTitle.text = title
        TextColorUtils.updateTextColor(tvTitle, data.id)
        data.articleBean?.let {
            // Missing second and third covers fall back to the first one
            val image1 =
                if (TextUtils.isEmpty(it.mCoverImg1_s)) it.mCoverImg_s else it.mCoverImg1_s
            // image1 has already been resolved here. For example, with mCoverImg1_s empty,
            // mCoverImg_s "A", mCoverImg2_s empty and mCoverImg3_s "C", the three slots load A, A
            // and C.
            val image2 =
                if (TextUtils.isEmpty(it.mCoverImg2_s)) image1 else it.mCoverImg2_s
            val image3 =
                if (TextUtils.isEmpty(it.mCoverImg3_s)) image1 else it.mCoverImg3_s
            // Each picture gets its own loader chain with the same 4:3 placeholder, so the picture
            // shown while loading matches across all three slots.
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(image1)
                .into(pic1)
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(image2)
                .into(pic2)
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(image3)
                .into(pic3)
            // Same rule as the one-picture row: the label is visible only for a positive count,
            // and otherwise it is GONE.
            if (it.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }
}
