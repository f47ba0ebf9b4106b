/*
 * Shows each top news item as a scrolling marquee title beside a small tinted icon. Colors, icon
 * size and text size are chosen from the tenant style and theme on every full bind, which also
 * wires click navigation and starts the marquee. A payload bind only pauses or resumes the marquee
 * already running in that row. Marquee start and finish events from all rows go to one
 * adapter-wide listener, read when each event fires, so it can be set before or after rows are
 * bound.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

public class CommonTopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    /**
     * Background the list sits on; isDarkBackground inspects it only when it is a ColorDrawable.
     */
    public final Drawable backgroundDrawable;
    public boolean darkTheme;

    public CommonTopNewsAdapter(int layoutId, Drawable backgroundDrawable, List<NewsItemBean> data) {
        super(layoutId, data);
        this.backgroundDrawable = backgroundDrawable;
        // Computed once at construction; later changes to style or festive mode do not update it.
        darkTheme = TenantUtils.isCompactStyle() && AppThemeInstance.getInstance().isFestiveMode();
    }

    /**
     * Dark styles, and compact style in festive mode, always count as dark. Otherwise a solid
     * ColorDrawable counts as dark when its color is anything but -1, the int form of opaque white
     * (0xFFFFFFFF). A null or non-color drawable gives false.
     */
    public final boolean isDarkBackground() {
        if (!TenantUtils.isDarkStyle() && !(TenantUtils.isCompactStyle() && AppThemeInstance.getInstance().isFestiveMode())) {
            if (backgroundDrawable != null && (backgroundDrawable instanceof ColorDrawable)) {
                return ((ColorDrawable) backgroundDrawable).getColor() != -1;
            }
            return false;
        }
        return true;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolderKt, NewsItemBean item) {
        Marquee2TextView pfTopNews = baseViewHolderKt.getViewOrNull(R.id.tv_top_new);
        ImageView ivTopNews = baseViewHolderKt.getViewOrNull(R.id.ivTopNews);
        // Dark backgrounds get light text and icon tint; light ones get the day/night text color
        // and the theme color on the icon.
        if (isDarkBackground()) {
            pfTopNews.setTextColor(ContextCompat.getColor(getContext(), R.color.white_alpha_90));
            ivTopNews.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_alpha_90));
        } else {
            pfTopNews.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            ivTopNews.setColorFilter(AppThemeInstance.getInstance().getThemeColor2());
        }
        // Runs after the color choice so the white-text style overrides it and also hides the
        // icon.
        if (TenantUtils.isWhiteTextStyle()) {
            ivTopNews.setVisibility(View.GONE);
            pfTopNews.setTextColor(Color.WHITE);
        }
        // Size in sp: 16 by default, or 14 for compact style, where the icon also shrinks to a 4dp
        // square.
        float textSize = 16;
        if (TenantUtils.isCompactStyle()) {
            ViewGroup.LayoutParams layoutParams = ivTopNews.getLayoutParams();
            layoutParams.width = (int) DensityUtils.dp2px(4);
            layoutParams.height = (int) DensityUtils.dp2px(4);
            ivTopNews.setLayoutParams(layoutParams);
            textSize = 14;
        }
        // When enabled, dimension resources replace the fixed 14 or 16, still chosen by compact
        // style.
        if (AppConfigUtils.useDimenTextSize()) {
            int sp = TenantUtils.isCompactStyle() ? R.dimen.sp_14 : R.dimen.sp_16;
            textSize = DensityUtils2.getDimenSp(getContext(), sp);
        }
        pfTopNews.setTextSize(textSize);
        // Listeners are replaced on each bind so a recycled row opens the item it now shows.
        pfTopNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openNewsItem(getContext(),item);
            }
        });
        // The null check runs at event time, so events are simply dropped while no adapter
        // listener is set.
        pfTopNews.setOnMarqueeListener(new Marquee2TextView.OnMarqueeListener() {
            @Override
            public void onMarqueeStart() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeStart();
                }
            }

            @Override
            public void onMarqueeFinish() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeFinish();
                }
            }
        });
        pfTopNews.setText(item.getTitle());
        pfTopNews.startMarquee();
    }

    /**
     * Partial update: each Integer payload equal to one of NewsListAdapter's marquee constants
     * pauses or resumes this row's marquee. Other payloads are ignored, and the title and styling
     * stay as they are.
     */
    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                if (obj instanceof Integer) {
                    Marquee2TextView pfTopNews = helper.getView(R.id.tv_top_new);
                    int payload = (Integer) obj;
                    if (payload == NewsListAdapter.PAYLOAD_PAUSE_MARQUEE) {
                        pfTopNews.pauseMarquee();
                    } else if (payload == NewsListAdapter.PAYLOAD_RESUME_MARQUEE) {
                        pfTopNews.resumeMarquee();
                    }
                }
            }
        }
    }

    public Marquee2TextView.OnMarqueeListener marqueeListener;

    public
    void setMarqueeListener(Marquee2TextView.OnMarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }
}
