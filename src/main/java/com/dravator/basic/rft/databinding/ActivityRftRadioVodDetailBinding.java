/*
 * Turns the inflated detail layout into typed view fields. inflate creates the view tree and hands
 * its root to bind, which looks up each required child by id and builds the binding only when
 * every one is found, otherwise throwing. The root must be a RelativeLayout, because bind casts
 * it. The binding adds no behaviour of its own.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.rft.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_rft_radio_vod_detail: the pager of the radio on-demand detail and
 * chat, under a title bar with back, tabs and share.
 */
public final class ActivityRftRadioVodDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llTitleBar;

    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityRftRadioVodDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull LinearLayout llTitleBar, @NonNull TabLayout tlTabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llTitleBar = llTitleBar;
        this.tlTabs = tlTabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; the root is added by
        // hand below, and a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rft_radio_vod_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRftRadioVodDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was being searched for.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.ll_title_bar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }
            id = R.id.tl_tabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the cast throws if the layout root is
            // not a RelativeLayout.
            return new ActivityRftRadioVodDetailBinding((RelativeLayout) rootView, ivBack, ivShare, llTitleBar,
                    tlTabs, viewPager);
        }
        // Example: with no tl_tabs view, the lookups stop after ll_title_bar, id is R.id.tl_tabs,
        // and the message carries its full resource name. Only the first missing view is ever
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
