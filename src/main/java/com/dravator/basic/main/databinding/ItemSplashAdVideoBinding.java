/*
 * Binds the item_splash_ad_video layout: a FrameLayout root containing a media3 PlayerView, a
 * RelativeLayout and an ImageView stored as voiceControl. bind resolves the three children one
 * after another and throws on the first one that is absent. A binding that is returned therefore
 * has all three fields set. Both inflate overloads only inflate the layout, optionally attach it,
 * and then defer to bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemSplashAdVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final RelativeLayout rlVideoBg;

    @NonNull
    public final ImageView voiceControl;

    private ItemSplashAdVideoBinding(@NonNull FrameLayout rootView, @NonNull PlayerView player,
            @NonNull RelativeLayout rlVideoBg, @NonNull ImageView voiceControl) {
        this.rootView = rootView;
        this.player = player;
        this.rlVideoBg = rlVideoBg;
        this.voiceControl = voiceControl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplashAdVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the inflater from attaching, so the root is added at most
        // once, by the addView below, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.item_splash_ad_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplashAdVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order is player, rl_video_bg, voice_control, and the first gap stops it;
            // if both player and voice_control are missing, the message names player only.
            id = R.id.player;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.rl_video_bg;
            RelativeLayout rlVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoBg == null) {
                break missingId;
            }

            id = R.id.voice_control;
            ImageView voiceControl = ViewBindings.findChildViewById(rootView, id);
            if (voiceControl == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; casting the root requires the layout's
            // top view to be a FrameLayout.
            return new ItemSplashAdVideoBinding((FrameLayout) rootView, player, rlVideoBg, voiceControl);
        }
        // id still holds the value set just before the failed lookup, so this resolves the name of
        // the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
