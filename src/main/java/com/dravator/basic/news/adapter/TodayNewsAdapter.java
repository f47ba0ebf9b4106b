/*
 * Binds a single-layout timeline of news items of several kinds: articles, video articles, topics,
 * lives, activities, subscribed media and content type 42. bindItem sets the shared row
 * decorations and decides from the list pattern whether the row has a media area. It then hands
 * the row to bindContent, which fills the texts from the bean for the item's kind. Rows are
 * grouped by date text: bindContent asks previousDateText for the nearest earlier bindable row's
 * grouping text and shows tv_date only when the current row's text differs. The public videoPlayer
 * field carries the current row's player from bindItem into bindContent.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.news.R;

import imagesize.ListPatternImageSizer;

/**
 * @Description :今日热点adapter
 */
public class TodayNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Every row uses the same layout, and getItemType gives 0 for every position.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_today_news;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * Grouping text of the nearest earlier dated row, set before each row is bound. A row hides
     * tv_date when its own formatTime(..., true) text equals this, and position 0 always resets
     * it, so the result does not depend on the order rows are bound in.
     */
    public String lastDateText = "";

    /**
     * Player of the row bound most recently; bindItem sets it before calling bindContent, so
     * calling bindContent on its own acts on whichever row was bound last.
     */
    public XYVideoPlayer videoPlayer;


    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_play);
        // The connector line is made invisible, not gone, on the first row, so the layout still
        // keeps its space.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // List patterns 2, 7 and 10 get the media area: the cover view is sized for the pattern
        // first, then bindContent shows either the picture or the player. Any other pattern hides
        // both.
        if (2 == item.getMListpattern() || 7 == item.getMListpattern() || 10 == item.getMListpattern()) {
            ListPatternImageSizer.getInstance().applySize(holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMListpattern());
            bindContent(holder, position, item, true);
        } else {
            bindContent(holder, position, item, false);
        }
        // The blue theme picks the blue dot drawable and color_4385F4 for the time text; otherwise
        // the default dot and color_F54D42 are used.
        if (AppThemeInstance.getInstance().isBlueThemeColor()) {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.setImgViewResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        }
        holder.getTextView(R.id.tv_time).setTextColor(AppThemeInstance.getInstance().isBlueThemeColor() ? ContextCompat.getColor(holder.getContext(), R.color.color_4385F4) : ContextCompat.getColor(holder.getContext(), R.color.color_F54D42));
        // The divider below a row is dropped only on the last row, judged from getItemCount at
        // bind time.
        holder.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens window fullscreen on the player of the given holder's row.
     */
    public final void onFullscreenClick(XYBaseViewHolder holder, View view) {
        ((XYVideoPlayer) holder.getView(R.id.video_play)).startWindowFullscreen(holder.getContext(), false, true);
    }

    /**
     * Walks back from the row before position to row 0 and returns the grouping text (formatTime
     * with true) of the first earlier row that is one of the kinds bindContent dates. The checks
     * run in the same order as bindContent's branches, so each row is read through the same bean
     * that bindContent used for it. Returns an empty string when position is 0 or no earlier row
     * qualifies. Example: for position 3, where row 2 matches no check and row 1 is type 6, the
     * text comes from row 1's topic publish time.
     */
    private String previousDateText(int position) {
        for (int i = position - 1; i >= 0; i--) {
            NewsItemBean prev = getDataList().get(i);
            if (prev.isArticle()) return DateUtils2.formatTime(prev.getArticleBean().getPublishTime(), true);
            if (prev.getContentType() == 6) return DateUtils2.formatTime(prev.getTopicBean().getPublishTime(), true);
            if (prev.getContentType() == 7) return DateUtils2.formatTime(prev.getLiveBean().getPublishTime(), true);
            if (prev.isActivity()) return DateUtils2.formatTime(prev.getArticleBean().getPublishTime(), true);
            if (prev.isSubscribe()) return DateUtils2.formatTime(prev.getMediaBean().getPublishTime(), true);
            if (prev.getContentType() == 42) return DateUtils2.formatTime(prev.getSubscribeQABean().getCreateTime(), true);
        }
        return "";
    }


    /**
     * Fills visibility, author, title, date and time for one row; isMedia only decides whether the
     * picture or player area can show. The kind checks run in a fixed order and only the first
     * match binds, so an item matching none of them gets no title, date or time set.
     */
    public void bindContent(XYBaseViewHolder holder, int position, NewsItemBean item, boolean isMedia) {
        // Example: earlier rows with grouping texts A, A and this row with B: previousDateText
        // gives A, B differs, so tv_date shows; a next row with B gets B back and hides its date.
        lastDateText = previousDateText(position);
        if (isMedia) {
            // Content type 4 means video: the picture is hidden and the player shown. Any other
            // type in a media pattern shows the picture instead.
            if (item.getContentType() == 4) {
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            // Outside the media patterns both views are hidden, whatever the content type.
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // The author line is hidden when the source name is empty or TenantUtils reports sources
        // hidden; the text is set in both cases.
        if (TextUtils.isEmpty(item.getSourceName()) || TenantUtils.isSourceHidden()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        }
        holder.getTextView(R.id.tv_author).setText(item.getSourceName());
        if (item.isArticle()) {
            holder.getTextView(R.id.tv_title).setText(item.getArticleBean().getTitle());
            // tv_date displays formatDate text, but whether it shows is decided by comparing
            // formatTime(..., true) texts; tv_time uses formatTime(..., false).
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(item.getArticleBean().getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(item.getArticleBean().getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(item.getArticleBean().getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(item.getArticleBean().getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    // Setting lastDateText here only affects the rest of this call; the next row
                    // recomputes it through previousDateText.
                    lastDateText = DateUtils2.formatTime(item.getArticleBean().getPublishTime(), true);
                }
            }
            // Video articles set up the player lazily from the play URL and cover; other articles
            // only load the cover picture.
            if (item.getContentType() == 4) {
                // White background behind a cover stretched with FIT_XY, with
                // vc_default_image_16_9 passed as the fallback drawable.
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.loadCoverImage(item.getArticleBean().getCoverImg_s(), R.drawable.vc_default_image_16_9);
                videoPlayer.setUpLazy(item.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // The listener captures this holder, so fullscreen opens this row's player rather
                // than whatever row the videoPlayer field points to at click time.
                videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(holder, view));
                // Tag and position tie the player to this article's id and this row's index.
                videoPlayer.setPlayTag(item.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                videoPlayer.setAutoFullWithSize(true);
                videoPlayer.setShowPauseCover(true);
                videoPlayer.setReleaseWhenLossAudio(true);
                videoPlayer.setShowFullAnimation(false);
                videoPlayer.setIsTouchWiget(false);
            } else {
                ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getCoverImg_s());
            }
        } else if (item.getContentType() == 6) {
            ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getTopicBean().getMCoverImg_s());
            NewsTopicBean topicBean = item.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(topicBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(topicBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(topicBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(topicBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(topicBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils2.formatTime(topicBean.getPublishTime(), true);
                }
            }
        } else

        if (item.getContentType() == 7) {
            ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getLiveBean().getMCoverImg_s());
            NewsLiveBean newsLiveBean = item.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(newsLiveBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(newsLiveBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(newsLiveBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(newsLiveBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(newsLiveBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils2.formatTime(newsLiveBean.getPublishTime(), true);
                }
            }
        } else if (item.isActivity()) {
            ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getArticleBean().getMCoverImg_s());
            NewsArticleBean articleBean = item.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils2.formatTime(articleBean.getPublishTime(), true);
                }
            }
        } else if (item.isSubscribe()) {
            ImageLoader2.loadImage(2, holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMediaBean().getCoverImg_s());
            MediaBean mediaBean = item.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(mediaBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(mediaBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(mediaBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(mediaBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(mediaBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils2.formatTime(mediaBean.getPublishTime(), true);
                }
            }
        } else if (item.getContentType() == 42) {
            SubscribeQABean mediaBean = item.getSubscribeQABean();
            holder.getTextView(R.id.tv_title).setText(mediaBean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateUtils2.formatDate(mediaBean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils2.formatTime(mediaBean.getCreateTime(), false));
            if (position == 0) {
                lastDateText = DateUtils2.formatTime(mediaBean.getCreateTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils2.formatTime(mediaBean.getCreateTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils2.formatTime(mediaBean.getCreateTime(), true);
                }
            }
        }
    }
}
