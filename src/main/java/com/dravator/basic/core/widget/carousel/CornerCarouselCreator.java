/*
 * Binds CarouselData items into pages with an image, a title over a gradient strip and a video
 * player container, all rounded or all square together. convert reads the app-wide round-image
 * setting once per bind and applies it to the outer container, the image, the title background and
 * the player container. The title line count comes from maxLines, so setMaxLines affects only
 * pages bound after the call.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

import app.filepicker.FontManager;

public class CornerCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    /**
     * This is an exact line count, not a limit, because setLines makes the title exactly this many
     * lines tall even for short text. The default is 2.
     */
    public int maxLines = 2;

    public CornerCarouselCreator(List<T> data) {
        this(R.layout.layout_carousel_corner, data);
    }

    public CornerCarouselCreator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        RelativeLayout container = holder.itemView.findViewById(R.id.rl_container);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        RCImageView ivImage = holder.itemView.findViewById(R.id.ivImg);
        String title = item.getCarouselTitle();
        // An empty title hides only the TextView; the fl_container strip below stays visible
        // unless the item itself asks to hide it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            // The typeface is applied only when the app config enables custom fonts; otherwise it
            // is left as it was.
            if (AppConfigUtils.isCustomFontEnabled())
                tvTitle.setTypeface(FontManager.getInstance().getTypeface());
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setLines(maxLines);
        }
        boolean rounded = BaseApplication.instance().isRoundImg();
        // The instanceof check lets a layout whose rl_container is a plain RelativeLayout skip
        // this rounding without failing.
        if (container instanceof RCRelativeLayout) {
            RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) container;
            // Uses SizeUtils.dp2px(4f) when rounded and SizeUtils.dp2px(0f) otherwise. The image and the video
            // container below use the same rule.
            rcRelativeLayout.setRadius(SizeUtils.dp2px(rounded ? 4f : 0f));
        }
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImage, item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ivImage.setRadius(SizeUtils.dp2px(rounded ? 4f : 0f));

        FrameLayout flTitleContainer = holder.itemView.findViewById(R.id.fl_container);
        // Picks the corner or square gradient drawable so the title strip matches the image
        // radius.
        if (rounded) {
            flTitleContainer.setBackgroundResource(R.drawable.shape_text_bg_gradient_corner);
        }else {
            flTitleContainer.setBackgroundResource(R.drawable.shape_text_bg_gradient_no_corner);
        }
        // Whether the strip shows depends only on isNotShowCarouseTitle, not on whether the title
        // text was empty.
        flTitleContainer.setVisibility(item.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);


        // There is no type check here, so any layout given to the two-argument constructor must
        // contain a video_player_container that is an RCRelativeLayout.
        RCRelativeLayout rclSuperPlayerContainer = holder.itemView.findViewById(R.id.video_player_container);
        rclSuperPlayerContainer.setRadius(SizeUtils.dp2px(rounded ? 4f : 0f));
    }
}
