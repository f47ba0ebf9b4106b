/*
 * Wraps the item_splash_ad_image layout, a FrameLayout root holding a single ImageView, and
 * exposes that image as a field. The one-argument inflate passes a null parent and false to the
 * three-argument one. That overload inflates without attaching, adds the root to parent only on
 * request, and hands it to bind for the id lookup.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemSplashAdImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImg;

    private ItemSplashAdImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashAdImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplashAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView call below rather than to the inflater, so a true
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.item_splash_ad_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplashAdImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // With only one required view, the exception below can report nothing but iv_img.
            return new ItemSplashAdImageBinding((FrameLayout) rootView, ivImg);
        }
        // getResourceName turns the numeric id into its full "package:id/name" form, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
