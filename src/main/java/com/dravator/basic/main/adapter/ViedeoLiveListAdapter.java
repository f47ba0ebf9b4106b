package com.dravator.basic.main.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;


import com.dravator.basic.common.utils.ImageLoader2;

import app.filepicker.DateUtils2;

public class ViedeoLiveListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public ViedeoLiveListAdapter() {
        super(R.layout.item_video_live_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        if (item != null) {
            // The title may contain HTML markup and is shown as styled text.
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            // The start time is shown relative to now.
            helper.setText(R.id.tv_time, DateUtils2.formatRelativeDateTime(item.getStartTime()));
            RCImageView ivBackground = (RCImageView) helper.getView(R.id.iv_background);
            RCImageView ivImage = (RCImageView) helper.getView(R.id.iv_image);
            // One builder drives both loads, so the foreground and the blurred background always
            // use the same cover.
            ImageLoader2.Builder builder = ImageLoader2.with(getContext())
                    .load(item.getCoverImg())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9);
            // The foreground must load first, because the builder is changed afterwards for the
            // background load.
            builder.into(ivImage);
            // same image again as the background, without placeholder or error image
            builder.placeholder(0).error(0).blur(3, 3).into(ivBackground);
            ImageView iv_state = helper.getView(R.id.iv_state);
            int state_type = item.getLiveState();
            // States 1, 2 and 3 pick the notice, live and review icons. Any other value shows no
            // icon.
            switch (state_type) {
                case 1:
                    iv_state.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    iv_state.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    iv_state.setImageResource(R.drawable.ic_live_review);
                    break;
                default:
                    iv_state.setImageDrawable(null);
                    break;
            }
        }
    }

}
