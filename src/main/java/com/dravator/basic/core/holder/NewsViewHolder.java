/*
 * Binds the common parts of a news list row and hands the type-specific parts to overridable
 * hooks. bindData runs resetView, then the title, cover, label and bottom info steps. It then
 * calls exactly one type hook, chosen by the first check that matches, and finishes with
 * properties, audio state and adapter type. bindDataPayloads reruns only the properties or audio
 * step for integer payloads, so counters can refresh without rebinding the rest. Each view is
 * looked up with getViewOrNull and skipped when absent, and all clicks go to the adapter's
 * ItemViewClickListener.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.utils.NewsDataUtils;
import com.dravator.basic.dao.utils.TextColorUtils;

import java.util.List;

/**
 * 新闻列表 Item 的公共绑定：标题、封面、标签、来源时间、评论阅读点赞数，
 * 再按内容类型分发到 bindArticle / bindTopic / bindLive ... 由子类补充各自布局的内容。
 * 布局中不存在的控件跳过。
 */
public class NewsViewHolder extends BaseChannelHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        // resetView runs first, so any subclass override that restores default state does so
        // before the binding steps.
        resetView(baseViewHolder, newsItemBean, position);
        bindTitle(baseViewHolder, newsItemBean);
        bindCover(baseViewHolder, newsItemBean);
        bindTagView(baseViewHolder, newsItemBean);
        setBottomInfo(baseViewHolder, newsItemBean, position);

        // The checks run in this order and the first match wins. An item that is both an article
        // and a topic binds only as an article, and one matching none goes to bindPartyNews.
        if (newsItemBean.isArticle()) {
            bindArticle(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.isTopic()) {
            bindTopic(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.isLive()) {
            bindLive(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.isActivity()) {
            bindActivity(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.isSubscribe()) {
            bindSubscribe(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.getRadioTelevisionBean() != null) {
            bindRadioTelevision(baseViewHolder, newsItemBean, position);
        } else if (newsItemBean.getUarDataBean() != null) {
            bindUar(baseViewHolder, newsItemBean, position);
        } else {
            bindPartyNews(baseViewHolder, newsItemBean, position);
        }

        // Runs after the type hook, so the counters, praise icon and click routing apply on top of
        // whatever that hook set.
        setNewsProperties(baseViewHolder, newsItemBean, position);
        setAudioPlayButtonState(baseViewHolder, newsItemBean, position);
        setAdapterType(baseViewHolder, newsItemBean, position);
    }

    /**
     * Calls the base implementation first, then handles the payloads in the order given.
     */
    @Override
    public void bindDataPayloads(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(baseViewHolder, newsItemBean, position, payloads);
        // Non-integer payloads and integers other than the two constants are ignored; a repeated
        // payload reruns its step.
        for (Object payload : payloads) {
            if (!(payload instanceof Integer)) {
                continue;
            }
            int intPayload = (Integer) payload;
            if (intPayload == NewsListAdapter.PAYLOAD_PROPERTIES) {
                setNewsProperties(baseViewHolder, newsItemBean, position);
            } else if (intPayload == NewsListAdapter.PAYLOAD_AUDIO) {
                setAudioPlayButtonState(baseViewHolder, newsItemBean, position);
            }
        }
    }

    /**
     * 复用前恢复默认状态
     */
    public void resetView(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        View tagView = baseViewHolder.getViewOrNull(R.id.tv_label);
        if (tagView != null) {
            tagView.setVisibility(View.GONE);
        }
    }

    public void bindTitle(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean) {
        TextView titleTv = baseViewHolder.getViewOrNull(R.id.tv_news_title);
        if (titleTv != null) {
            // The title text comes from the adapter's getItemText rather than the raw title; its
            // color is then updated by news id.
            titleTv.setText(getAdapter().getItemText(newsItemBean));
            TextColorUtils.updateTextColor(titleTv, newsItemBean.getId());
        }
    }

    public void bindCover(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean) {
        if (baseViewHolder.getViewOrNull(R.id.iv_news_pic) != null) {
            baseViewHolder.setImgView(R.id.iv_news_pic, newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        }
        // 三图样式：文章的三张封面
        NewsArticleBean article = newsItemBean.getArticleBean();
        // The three-picture covers need an article and iv_news_pic1. iv_news_pic2 and iv_news_pic3
        // are set without their own checks, so a layout with the first must have all three.
        if (article != null && baseViewHolder.getViewOrNull(R.id.iv_news_pic1) != null) {
            baseViewHolder.setImgView(R.id.iv_news_pic1, article.getMCoverImg1_s(), R.drawable.vc_default_image_4_3);
            baseViewHolder.setImgView(R.id.iv_news_pic2, article.getMCoverImg2_s(), R.drawable.vc_default_image_4_3);
            baseViewHolder.setImgView(R.id.iv_news_pic3, article.getMCoverImg3_s(), R.drawable.vc_default_image_4_3);
        }
    }

    /**
     * 类型标签（视频、图集、专题、直播状态...）
     */
    public void bindTagView(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean) {
        TextView tagTv = baseViewHolder.getViewOrNull(R.id.tv_label);
        if (tagTv == null) {
            return;
        }
        String label = NewsDataUtils.getNewsTypeLabel(newsItemBean);
        tagTv.setText(label);
        // A null or empty label from NewsDataUtils hides the tag.
        tagTv.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * 来源、时间、评论数
     */
    public void setBottomInfo(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        TextView sourceTv = baseViewHolder.getViewOrNull(R.id.tv_news_source);
        if (sourceTv != null) {
            sourceTv.setText(newsItemBean.getSourceName());
            sourceTv.setVisibility(TextUtils.isEmpty(newsItemBean.getSourceName()) ? View.GONE : View.VISIBLE);
        }
        TextView timeTv = baseViewHolder.getViewOrNull(R.id.tv_news_time);
        if (timeTv != null) {
            // Only the text is set; the time view's visibility is left as it was.
            timeTv.setText(newsItemBean.getPublishTime());
        }
        TextView commentTv = baseViewHolder.getViewOrNull(R.id.tv_comment_num);
        if (commentTv != null) {
            commentTv.setText(String.valueOf(newsItemBean.getCommentCount()));
            // A count of 0 or less hides the view; 3 shows "3".
            commentTv.setVisibility(newsItemBean.getCommentCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 阅读数、点赞数（来自列表属性接口）
     */
    public void setNewsProperties(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        // The adapter must return a non-null properties object, because it is read below without a
        // null check.
        NewsPropertiesBean properties = getAdapter().getPropertiesOf(newsItemBean);
        TextView readTv = baseViewHolder.getViewOrNull(R.id.tv_visit);
        if (readTv != null) {
            // The larger count wins: properties 120 and item 95 show 120, and when both are 0 the
            // view is hidden.
            int readCount = Math.max(properties.getReadCount(), newsItemBean.getVisitCount());
            readTv.setText(String.valueOf(readCount));
            readTv.setVisibility(readCount > 0 ? View.VISIBLE : View.GONE);
        }
        TextView praiseTv = baseViewHolder.getViewOrNull(R.id.tv_praise_count);
        if (praiseTv != null) {
            praiseTv.setText(String.valueOf(properties.getPraiseCount()));
            praiseTv.setSelected(properties.isPraise());
        }
        // 操作栏：点赞（图标随点赞状态）、评论数、收藏状态
        TextView praiseBtn = baseViewHolder.getViewOrNull(R.id.tv_praise);
        if (praiseBtn != null) {
            praiseBtn.setText(String.valueOf(properties.getPraiseCount()));
            // The adapter supplies both drawables, so the icon set depends on which adapter type
            // is in use.
            Drawable drawable = properties.isPraise() ? getAdapter().getLikedDrawable() : getAdapter().getLikeDrawable();
            praiseBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        TextView commentBtn = baseViewHolder.getViewOrNull(R.id.tv_comment);
        if (commentBtn != null) {
            commentBtn.setText(String.valueOf(newsItemBean.getCommentCount()));
        }
        View collectBtn = baseViewHolder.getViewOrNull(R.id.tv_collect);
        if (collectBtn != null) {
            collectBtn.setSelected(properties.isCollected());
        }
        // 点击交给列表页的 ItemViewClickListener 处理（点赞、评论、收藏、关注）
        for (int id : new int[]{R.id.tv_praise, R.id.praiseLayout, R.id.tv_comment, R.id.commentLayout,
                R.id.tv_collect, R.id.collectLayout, R.id.follow_btn}) {
            // Each listed id present in the layout gets a listener that captures this bind's
            // position. The listeners are reattached whenever a properties payload reruns this
            // method.
            View view = baseViewHolder.getViewOrNull(id);
            if (view != null) {
                setOnItemViewClickListener(view, position);
            }
        }
    }

    /**
     * 音频播放按钮状态，由有音频按钮的布局实现
     */
    public void setAudioPlayButtonState(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    /**
     * Empty here; bindData calls it last, after every other step.
     */
    public void setAdapterType(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    /**
     * Empty type hooks. bindData calls exactly one of them per bind, and bindPartyNews is the
     * fallback when no earlier check matches.
     */
    public void bindArticle(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindTopic(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindLive(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindRadioTelevision(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindActivity(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindSubscribe(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindUar(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    public void bindPartyNews(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
    }

    /**
     * 点击子控件时回调 Adapter 的 ItemViewClickListener
     */
    public void setOnItemViewClickListener(View view, int position) {
        // The listener is read at click time, so one registered after binding still receives the
        // click; while it is null, clicks are dropped.
        view.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }
}
