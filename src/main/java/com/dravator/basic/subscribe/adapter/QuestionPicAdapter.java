/*
 * Binds a list of image URL strings to item_question_pic rows, loading each into the row's iv_pic
 * view with Glide.
 */
package com.dravator.basic.subscribe.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.subscribe.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolderKt> {
    public QuestionPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_question_pic, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, String item) {
        RCImageView commonImageView = helper.getView(R.id.iv_pic);
        // One default drawable serves both as the placeholder while the image loads and as the
        // error image when the load fails.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(commonImageView);
    }
}
