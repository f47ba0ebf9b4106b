/*
 * Glide listener for the long-press save that shows a failure toast when loading fails; both
 * callbacks return false so Glide still passes the result or the error on to the target.
 */
package com.dravator.basic.core.base;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ToastUtils2;

public class CoverSaveListener implements RequestListener<Bitmap> {
    private final BaseWebViewFragment hostFragment;

    public CoverSaveListener(BaseWebViewFragment host) {
        this.hostFragment = host;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        ToastUtils2.show("保存失败");
        return false;
    }
}
