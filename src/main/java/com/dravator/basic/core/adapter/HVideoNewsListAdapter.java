/*
 * Extends NewsListAdapter so that horizontal-video news (content types 4 and 14) is shown in three
 * extra layouts, each registered under a type id with its holder class. getItemType picks among
 * them by the channel code and the theme's horizontal-video style, and passes all other items to
 * the parent. In the "sptuijian" channel, the like and liked icons are replaced with
 * channel-specific drawables.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyleYWHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;

public class HVideoNewsListAdapter extends NewsListAdapter {
    public HVideoNewsListAdapter(Context context) {
        super(context);

        registerItemType(10008, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        // The layout for type 10009 is fixed at construction from isSolemnHomeMode(), so changing
        // that mode later does not affect an existing adapter.
        if (AppConfigUtils.isSolemnHomeMode() == 2) {
            registerItemType(10009, R.layout.news_item_hor_video_style_yw, NewsHorVideoStyleYWHolder.class);
        } else {
            registerItemType(10009, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        }
        registerItemType(10010, R.layout.news_item_hor_video_style_3, NewsHorVideoStyle3Holder.class);
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // Example: a type-4 item in channel "sptuijian" gets 10010; elsewhere, style 2 gives
        // 10009, style 1 gives 10008, and any other style gives 103, a type not registered here.
        if (newsItemBean.getContentType() == 4 ||
                newsItemBean.getContentType() == 14) {
            if (TextUtils.equals(getChannelCode(), "sptuijian")) {
                return 10010;
            } else {
                int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                if (style == 2) {
                    return 10009;
                } else if (style == 1) {
                    return 10008;
                } else {
                    return 103;
                }
            }
        } else {
            return super.getItemType(newsItemBean);
        }
    }

    @Override
    public Drawable getLikedDrawable() {
        if (TextUtils.equals(getChannelCode(), "sptuijian")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_liked);
            if (drawable != null) {
                // The liked icon is tinted with mThemeColor; if the drawable cannot be loaded, the
                // parent's liked drawable is used.
                drawable.setColorFilter(mThemeColor, PorterDuff.Mode.SRC_ATOP);
                return drawable;
            }
        }

        return super.getLikedDrawable();
    }

    @Override
    public Drawable getLikeDrawable() {
        if (TextUtils.equals(getChannelCode(), "sptuijian")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_lj_video_like);
        }
        return super.getLikeDrawable();
    }
}
