/*
 * Binds news items into rows of a 24-hour timeline list. The full convert fills the time label,
 * ring tint, title, optional summary, bottom padding and cover image for each item. The payload
 * overload only re-applies the title's read color through refreshTitleRead, which both overloads
 * share. The theme color is read once when the adapter is built and reused for every row.
 */
package com.dravator.basic.core.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.DateUtils2
import com.dravator.basic.dao.utils.TextColorUtils
import com.dravator.basic.common.utils.ImageLoader2
import viewstyle.TextViewUtils

class TwentyFourHoursAdapter : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(
    R.layout.news_item_24_hour
) {
    val themeColor = AppThemeInstance.getInstance().getThemeColor2()

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        val llContent = holder.getView<LinearLayout>(R.id.ll_content)
        val tvTime = holder.getTextView(R.id.tv_time)
        val tvTitle = holder.getTextView(R.id.tv_title)
        val tvDescription = holder.getTextView(R.id.tv_description)
        val ivImg = holder.getImageView(R.id.iv_img)
        val ivRing = holder.getImageView(R.id.iv_ring)

        // Publish time is parsed to millis only to test for yesterday. The label is formatted from
        // the raw value, so a 09:30 post from yesterday is passed as "09:30" into the
        // yesterday_time string, and a post from any other day shows plain 09:30.
        val publishTime = DateUtils2.parseTimeMillis(item.getPublishTime())
        val isYesterday = DateUtils2.isYesterday(publishTime)
        val time = DateUtils2.formatTime(item.getPublishTime(), "HH:mm")
        tvTime.text = if (isYesterday) tvTime.context.getString(R.string.yesterday_time, time)
        else time
        TextViewUtils.applyTextColor(tvTime, themeColor)

        ivRing.setColorFilter(themeColor)

        tvTitle.text = item.getTitle()
        refreshTitleRead(holder, item)

        val description = item.getSummary()
        tvDescription.text = description
        tvDescription.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE

        // The bottom padding is 15dp when the summary is hidden and 12dp when it shows, converted
        // to pixels for the device density.
        llContent.setPadding(
            0,
            0,
            0,
            SizeUtils.dp2px(if (TextUtils.isEmpty(description)) 15f else 12f)
        )

        var imgUrl = item.getMCoverImg_s()
        // 列表样式为 3 时取文章封面图
        if (item.getMListpattern() == 3) {
            imgUrl = item.getArticleBean().getMCoverImg1_s()
        }
        if (!imgUrl.isNullOrEmpty()) {
            ivImg.visibility = View.VISIBLE
        } else {
            ivImg.visibility = View.GONE
        }
        // ImageLoader2 is called for every row, including rows whose image view was just set to
        // GONE because imgUrl is null or empty.
        ImageLoader2.with(context)
            .placeholder(com.dravator.basic.common.R.drawable.vc_default_image_4_3)
            .load(imgUrl)
            .into(ivImg)
    }

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Each payload entry, whatever its value, triggers one title recolor, so a payload list
        // with two entries recolors the title twice.
        payloads.forEach { any ->
            run {
                refreshTitleRead(holder, item)
            }
        }
    }


    /**
     * Shared by both convert overloads. The title color depends only on the item id given to
     * TextColorUtils, so a notify with any payload is enough to refresh it.
     */
    fun refreshTitleRead(holder: XYBaseViewHolder, itemBean: NewsItemBean) {
        TextColorUtils.updateTextColor(holder.getTextView(R.id.tv_title), itemBean.getId())
    }
}
