/*
 * Wraps the views of the activity_rft_broadcast_detail layout in one object whose fields give
 * typed access to each view, so callers need no lookups of their own. Both inflate overloads build
 * the layout and pass its root to bind, and a caller that already has an inflated root can call
 * bind directly. bind finds each required child by ID in a fixed order and passes the results to
 * the private constructor, whose fields never change after that. getRoot returns the same
 * RelativeLayout the children were found under.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.marquee.MarqueeTextView;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.BroadcastDetailPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ActivityRftBroadcastDetailBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, the one method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final FrameLayout flTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBlurBg;

    @NonNull
    public final RCImageView ivImg;

    @NonNull
    public final ImageView ivVideoShare;

    /**
     * The view with ID player must be a BroadcastDetailPlayer or a subclass of it: the assignment
     * from findChildViewById casts to the field type, so a different class throws
     * ClassCastException during bind.
     */
    @NonNull
    public final BroadcastDetailPlayer player;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final ProgressBar volumeProgressbar;

    @NonNull
    public final LinearLayout volumeView;

    /**
     * Private, so instances come only from bind, which has already checked each child view for
     * null.
     */
    private ActivityRftBroadcastDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flTitle, @NonNull FrameLayout flTitleBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivBlurBg, @NonNull RCImageView ivImg, @NonNull ImageView ivVideoShare,
            @NonNull BroadcastDetailPlayer player, @NonNull TextView tvState,
            @NonNull MarqueeTextView tvTitle, @NonNull ProgressBar volumeProgressbar,
            @NonNull LinearLayout volumeView) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.flTitleBar = flTitleBar;
        this.ivBack = ivBack;
        this.ivBlurBg = ivBlurBg;
        this.ivImg = ivImg;
        this.ivVideoShare = ivVideoShare;
        this.player = player;
        this.tvState = tvState;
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
    public static ActivityRftBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRftBroadcastDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The inflater still uses parent
        // to build the root's layout parameters, but it returns the inflated root rather than
        // parent, and bind needs that root. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_rft_broadcast_detail, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRftBroadcastDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int id;
        // Lookups stop at the first null. For example, if both tv_state and tv_title are absent,
        // the exception names only tv_state, because it is checked first.
        missingId: {
            id = R.id.fl_title;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.fl_title_bar;
            FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_blur_bg;
            ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurBg == null) {
                break missingId;
            }

            id = R.id.iv_img;
            RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_video_share;
            ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShare == null) {
                break missingId;
            }

            id = R.id.player;
            BroadcastDetailPlayer player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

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

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityRftBroadcastDetailBinding((RelativeLayout) rootView, flTitle,
                    flTitleBar, ivBack, ivBlurBg, ivImg, ivVideoShare, player, tvState, tvTitle,
                    volumeProgressbar, volumeView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
