/*
 * Turns the inflated on-demand layout into typed view fields. inflate builds the tree and hands
 * its root to bind, which resolves the eight required children in a fixed order and throws on the
 * first one that is absent. A returned binding therefore has every field set, and the root must be
 * a RelativeLayout.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RadioDetailPlayer;

/** Holds the views of fragment_rft_on_demand. */
public final class FragmentRftOnDemandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBlurBg;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RadioDetailPlayer player;
    @NonNull
    public final TextView tvPlayList;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ProgressBar volumeProgressbar;
    @NonNull
    public final LinearLayout volumeView;

    private FragmentRftOnDemandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlurBg,
            @NonNull ImageView ivImg, @NonNull RadioDetailPlayer player, @NonNull TextView tvPlayList,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ProgressBar volumeProgressbar,
            @NonNull LinearLayout volumeView) {
        this.rootView = rootView;
        this.ivBlurBg = ivBlurBg;
        this.ivImg = ivImg;
        this.player = player;
        this.tvPlayList = tvPlayList;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.volumeProgressbar = volumeProgressbar;
        this.volumeView = volumeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params to the root without attaching it; a true attachToParent
        // adds the root by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rft_on_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftOnDemandBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the error code below, while id keeps the
        // id of the view that was not found.
        missingId: {
            id = R.id.iv_blur_bg;
            ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurBg == null) {
                break missingId;
            }
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }
            // findChildViewById is generic, so a view with this id that is not a RadioDetailPlayer
            // fails with ClassCastException at this assignment.
            id = R.id.player;
            RadioDetailPlayer player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }
            id = R.id.tv_play_list;
            TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayList == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The volume bar and its container are both required, so a layout without them cannot
            // be bound at all.
            id = R.id.volume_progressbar;
            ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (volumeProgressbar == null) {
                break missingId;
            }
            id = R.id.volume_view;
            LinearLayout volumeView = ViewBindings.findChildViewById(rootView, id);
            if (volumeView == null) {
                break missingId;
            }
            // Reached only after all eight checks pass; the root must be a RelativeLayout, or this
            // cast throws.
            return new FragmentRftOnDemandBinding((RelativeLayout) rootView, ivBlurBg, ivImg, player,
                    tvPlayList, tvTime, tvTitle, volumeProgressbar, volumeView);
        }
        // Example: if volume_progressbar is missing, the first six lookups succeed, id is
        // R.id.volume_progressbar, and the exception names that resource; volume_view is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
