/*
 * Fills a one-picture news row with the HTML-rendered title, a title colour chosen by the item id,
 * one cover image and a picture-count label, all taken from the item's articleBean.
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

class NewsHTOnePicHolder(adapter: HuTuNewsAdapter?) :
    BaseChannelHolder<HuTuNewsAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvTitle = holder.getTextView(R.id.tv_title)
        val title = Html.fromHtml(data.title)
        tvTitle.text = title
        TextColorUtils.updateTextColor(tvTitle, data.id)
        val pic = holder.getImageView(R.id.iv_news_pic1)
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        // When articleBean is null, the cover and count views are left as an earlier bind set
        // them.
        data.articleBean?.let {
            // The first cover wins when it is non-empty; for example, an empty mCoverImg1_s with
            // mCoverImg_s "a" loads "a".
            val image =
                if (TextUtils.isEmpty(it.mCoverImg1_s)) it.mCoverImg_s else it.mCoverImg1_s
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(image)
                .into(pic)
            // The count shows only when it is positive; zero or a negative value sets the label to
            // GONE, so it takes up no space.
            if (it.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }
}
