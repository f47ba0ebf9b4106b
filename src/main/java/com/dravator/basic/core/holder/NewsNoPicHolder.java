/*
 * Binds the no-picture news item type. It fills only radio/TV time and source, media praise
 * counts, and the UAR title and source, and leaves the article, topic, live, activity and
 * party-news hooks empty. The NewsListAdapter's adapterType switches behavior: 111 shows praise
 * counts and hides the follow button, and 107 shows a close button on non-fixed items. resetView
 * runs the parent reset first, then hides the subscribe info and play icon and wires the close
 * button to the adapter's item click listener.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.TextColorUtils;
import com.dravator.basic.dao.utils.DateUtils2;

/**
 * 新闻列表：无图分类
 */
public class NewsNoPicHolder extends NewsViewHolder {

    public NewsNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindArticle(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindTopic(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindLive(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }


    @Override
    public void bindRadioTelevision(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        RadioTelevisionBean radio = newsItemBean.getRadioTelevisionBean();
        bindTagView(baseViewHolder, newsItemBean);
        // Content types 22 and 23 show the channel name in the time slot and a TV label (22) or
        // radio label (23) as the source. Any other type shows the formatted creation time and
        // leaves the source unchanged here.
        if (newsItemBean.getContentType() != 22 &&
                newsItemBean.getContentType() != 23) {
            baseViewHolder.setText(R.id.tv_news_time, DateUtils2.formatTime(radio.getCreatetime(), false, false));
        } else {
            baseViewHolder.setText(R.id.tv_news_time, radio.getChannelName());
            if (newsItemBean.getContentType() == 22) {
                baseViewHolder.setText(R.id.tv_news_source,
                        baseViewHolder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                baseViewHolder.setText(R.id.tv_news_source,
                        baseViewHolder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        }
    }

    @Override
    public void bindActivity(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindSubscribe(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // Only adapterType 111 shows the praise count, and only when it is positive. The follow
        // button is hidden in that mode, and every other adapter type hides the count.
        if (((NewsListAdapter) getAdapter()).adapterType == 111) {
            if (mediaBean.getPraiseCount() > 0) {
                baseViewHolder.setVisibility(R.id.tv_praise_count, View.VISIBLE);
                baseViewHolder.setText(R.id.tv_praise_count,
                        NumberFormatUtils.formatCount(mediaBean.getPraiseCount()));
            } else {
                baseViewHolder.setVisibility(R.id.tv_praise_count, View.GONE);
            }
            baseViewHolder.setVisibility(R.id.follow_btn, View.GONE);
        } else {
            baseViewHolder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void setAdapterType(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        // In adapterType 111 the count is shown even when it is zero, with a praised or unpraised
        // icon chosen from mediaNewsIsPraise.
        if (((NewsListAdapter) getAdapter()).adapterType == 111) {
            TextView praiseTv = baseViewHolder.getTextView(R.id.tv_praise_count);
            praiseTv.setVisibility(View.VISIBLE);
            praiseTv.setText(NumberFormatUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
            // variant, so the bounds are set from the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            baseViewHolder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void bindUar(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        UarDataBean uarDataBean = newsItemBean.getUarDataBean();
        baseViewHolder.setText(R.id.tv_news_title, uarDataBean.getTitle());
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_news_title);
        TextColorUtils.updateTextColor(tvTitle, uarDataBean.getId());
        baseViewHolder.setText(R.id.tv_news_source, uarDataBean.getSourceName());
    }

    @Override
    public void bindPartyNews(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void resetView(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.resetView(baseViewHolder, newsItemBean, position);
        // The close icon is visible only for adapterType 107 on non-fixed items, but its listener
        // is attached in every case.
        baseViewHolder.setVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).adapterType == 107 && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        baseViewHolder.getView(R.id.iv_news_close).setOnClickListener(view -> {
            if (getAdapter().getItemViewClickListener() != null) {
                // The click reports the position captured when resetView last ran, and it passes
                // the adapter cast to BaseRecyclerAdapter.
                getAdapter().getItemViewClickListener().itemViewClick((BaseRecyclerAdapter) getAdapter(), view, position);
            }
        });
        // These lines run after super.resetView, so their GONE settings win over anything the
        // parent reset set for these views.
        baseViewHolder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        baseViewHolder.setVisibility(R.id.iv_play_news, View.GONE);
    }
}
