/*
 * Gives typed access to the views of the activity_rft_live_detail layout, including a video
 * player, a view pager with its indicator, an empty-state view, and two parallel title bars. The
 * inflate overloads build the layout and pass its root to bind; a caller with an inflated root can
 * call bind directly. bind checks each required child by ID, one after another, and builds the
 * binding only when every lookup succeeds. If any lookup fails, it throws with the ID that failed.
 * The fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRftLiveDetailBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, the one method ViewBinding requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout emptyView;

    /**
     * The back icon, share icon, title text and title bar each come as a plain view and a Black
     * view with separate IDs, and bind requires both views of each pair.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackBlack;

    @NonNull
    public final ImageView ivVideoShare;

    @NonNull
    public final ImageView ivVideoShareBlack;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView rftTitle;

    @NonNull
    public final TextView rftTitleBlack;

    @NonNull
    public final RelativeLayout rlMagic;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RelativeLayout rlTitleBarBlack;

    @NonNull
    public final TextView tvActivity;

    /**
     * bind finds this view by R.id.videoContainer, a camelCase ID unlike its snake_case
     * neighbours, so a renamed XML ID must be matched in that reference.
     */
    @NonNull
    public final ConstraintLayout videoContainer;

    /**
     * The view with ID video_view must be an XYVideoPlayer or a subclass of it; any other class
     * throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final XYVideoPlayer videoView;

    /**
     * Declared as plain View, so a view of any class with ID view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Must be the androidx ViewPager class or a subclass of it, for the same cast reason as
     * videoView.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, after each child has been checked for null.
     */
    private ActivityRftLiveDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivBackBlack,
            @NonNull ImageView ivVideoShare, @NonNull ImageView ivVideoShareBlack,
            @NonNull MagicIndicator magicIndicator, @NonNull TextView rftTitle,
            @NonNull TextView rftTitleBlack, @NonNull RelativeLayout rlMagic,
            @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlTitleBarBlack,
            @NonNull TextView tvActivity, @NonNull ConstraintLayout videoContainer,
            @NonNull XYVideoPlayer videoView, @NonNull View viewLine, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivBackBlack = ivBackBlack;
        this.ivVideoShare = ivVideoShare;
        this.ivVideoShareBlack = ivVideoShareBlack;
        this.magicIndicator = magicIndicator;
        this.rftTitle = rftTitle;
        this.rftTitleBlack = rftTitleBlack;
        this.rlMagic = rlMagic;
        this.rlTitleBar = rlTitleBar;
        this.rlTitleBarBlack = rlTitleBarBlack;
        this.tvActivity = tvActivity;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRftLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRftLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. This way the inflater returns
        // the inflated root, which bind needs, while still using parent for layout parameters.
        // Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_rft_live_detail, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRftLiveDetailBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the ID that returned null.
        int id;
        // The first null ends the block. If empty_view and view_pager are both absent, only
        // empty_view is reported, since it is checked first.
        missingId: {
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_black;
            ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivBackBlack == null) {
                break missingId;
            }

            id = R.id.iv_video_share;
            ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShare == null) {
                break missingId;
            }

            id = R.id.iv_video_share_black;
            ImageView ivVideoShareBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoShareBlack == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rft_title;
            TextView rftTitle = ViewBindings.findChildViewById(rootView, id);
            if (rftTitle == null) {
                break missingId;
            }

            id = R.id.rft_title_black;
            TextView rftTitleBlack = ViewBindings.findChildViewById(rootView, id);
            if (rftTitleBlack == null) {
                break missingId;
            }

            id = R.id.rl_magic;
            RelativeLayout rlMagic = ViewBindings.findChildViewById(rootView, id);
            if (rlMagic == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rl_title_bar_black;
            RelativeLayout rlTitleBarBlack = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBarBlack == null) {
                break missingId;
            }

            id = R.id.tv_activity;
            TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvActivity == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_view;
            XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; another root type throws
            // ClassCastException here.
            return new ActivityRftLiveDetailBinding((RelativeLayout) rootView, emptyView, ivBack,
                    ivBackBlack, ivVideoShare, ivVideoShareBlack, magicIndicator, rftTitle,
                    rftTitleBlack, rlMagic, rlTitleBar, rlTitleBarBlack, tvActivity, videoContainer,
                    videoView, viewLine, viewPager);
        }
        // Reached only through a break. getResourceName gives the ID's package:type/name form, so
        // the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
