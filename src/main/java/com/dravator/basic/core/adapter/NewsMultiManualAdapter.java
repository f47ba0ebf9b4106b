/*
 * Binds each news item to a one-line row whose title is parsed as HTML into a MarqueeTextView,
 * with the rl_circle view filled in theme color 2.
 */
package com.dravator.basic.core.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.MarqueeTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsMultiManualAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {


    public NewsMultiManualAdapter(List<NewsItemBean> data) {
        super(R.layout.news_item_multi_channel_manual, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        MarqueeTextView textView = helper.getView(R.id.tv_news_title);
        // Html.fromHtml renders the tags and entities in the title as styled text instead of
        // showing them literally.
        textView.setText(Html.fromHtml(item.getTitle()));
        helper.getView(R.id.rl_circle).setBackgroundColor(AppThemeInstance.getInstance().getThemeColor2());
    }
}
