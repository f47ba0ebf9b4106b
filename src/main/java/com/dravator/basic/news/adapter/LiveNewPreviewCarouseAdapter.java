/*
 * A carousel adapter for live previews that shows a title and a relative start time on each page.
 * It also holds currentPosition, starting at 0, which is read and written only through its
 * accessors; convert does not consult it.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

import app.filepicker.DateUtils2;

public class LiveNewPreviewCarouseAdapter extends Carousel3Adapter<LiveNewBean> {

    /**
     * Not checked against the data size when set.
     */
    public int currentPosition = 0;

    public LiveNewPreviewCarouseAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_preview, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, LiveNewBean item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }
        TextView tvLiveTime = holder.itemView.findViewById(R.id.tv_time);
        tvLiveTime.setText(DateUtils2.formatRelativeDateTime(item.getStartTime()));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
