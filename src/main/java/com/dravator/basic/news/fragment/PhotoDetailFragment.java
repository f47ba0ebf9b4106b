/*
 * Shows one image at original size in a zoomable PhotoView, taking its URL from the
 * "photo_detail_imgsrc" argument. onCreateView binds the views, reads the URL and starts the Glide
 * load, which hides the progress bar on success or failure. onResume attaches tap and long-click
 * listeners that only post PhotoClickEvent and PhotoLongClickEvent on EventBus for other code to
 * handle.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseAbsFragment {

    public PhotoView photoView;
    public ProgressBar progressBar;

    public String imageUrl;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
        // Views must be bound before loadImage, which uses progressBar and photoView.
        bindViews(view);

        if (getArguments() != null) {
            imageUrl = getArguments().getString("photo_detail_imgsrc");
        }

        loadImage();

        return view;
    }

    private void bindViews(View view) {
        photoView = view.findViewById(R.id.photo_view);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    private void loadImage() {
        ARouter.getInstance().inject(this);
        progressBar.setVisibility(View.VISIBLE);
        // with the Wi-Fi-only switch on and no Wi-Fi connection, only cached images are shown
        boolean onlyRetrieveFromCache;
        onlyRetrieveFromCache = SpUtils.getBoolean(getContext(), "WIFI_SWITCH") && !NetWorkUtil.isWifiConnected(getContext());
        // The image is loaded at its original size rather than the view's size, so zooming keeps
        // full resolution; very large bitmaps are reduced below instead.
        Glide.with(requireContext())
                .load(imageUrl)
                .apply(new RequestOptions().onlyRetrieveFromCache(onlyRetrieveFromCache))
                .override(Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        progressBar.setVisibility(View.GONE);
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            // very large bitmaps are halved before display
                            if (bitmap != null && bitmap.getByteCount() > 60_000_000) {
                                // Integer halving drops remainders: a 4001×3001 bitmap becomes
                                // 2000×1500, a quarter of the pixels.
                                int width = bitmap.getWidth(), height = bitmap.getHeight();
                                width /= 2;
                                height /= 2;
                                Bitmap scale = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                photoView.setImageBitmap(scale);
                            } else {
                                photoView.setImageDrawable(resource);
                            }
                        } else {
                            // Non-bitmap drawables are shown as they are; a GIF is started so that
                            // it animates in this custom target.
                            photoView.setImageDrawable(resource);
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).start();
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // No error image is set; only the progress bar is hidden.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on each resume; the null checks keep any tap listeners that are
        // already set.
        bindPhotoListeners();
    }

    public final void bindPhotoListeners() {
        if (photoView.getOnPhotoTapListener() == null) {
            // Taps on the photo and taps on the view outside it post the same PhotoClickEvent.
            photoView.setOnPhotoTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        if (photoView.getOnViewTapListener() == null) {
            photoView.setOnViewTapListener((view, x, y) -> EventBus.getDefault().post(new PhotoClickEvent()));
        }
        photoView.setOnLongClickListener(v -> {
            EventBus.getDefault().post(new PhotoLongClickEvent());
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }
}
