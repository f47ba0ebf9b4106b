/*
 * Glide target for the long-press save: the decoded bitmap is written to the photo album as JPEG,
 * and a success toast appears only when the save returns a non-null result.
 */
package com.dravator.basic.core.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ToastUtils2;

public class CoverImageTarget extends CustomTarget<Bitmap> {
    private final BaseWebViewFragment hostFragment;
    public CoverImageTarget(BaseWebViewFragment host) {
        this.hostFragment = host;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) != null) {
            ToastUtils2.show("保存成功");
        }
    }
}
