/*
 * Wraps fragment_rft_listener_radio_mas, whose root is a LinearLayout, in a binding. bind hands
 * the root to the constructor both as the typed root and as the view to search, and the
 * constructor resolves every child once with findViewById. No existence check is made.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.widget.FrameLayout;
import com.dravator.basic.rft.R;

/**
 * A field whose id the layout lacks is null; nothing throws while binding.
 */
public final class FragmentRftListenerRadioMasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPlayer;

    @NonNull
    public final ImageView ivAllChannel;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llChannelContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentRftListenerRadioMasBinding(@NonNull LinearLayout rootView, @NonNull View root) {
        this.rootView = rootView;
        // The player area is bound only as a FrameLayout, so this binding exposes no player view
        // of its own.
        this.flPlayer = root.findViewById(R.id.fl_player);
        this.ivAllChannel = root.findViewById(R.id.iv_all_channel);
        this.ivShare = root.findViewById(R.id.iv_share);
        this.llChannelContainer = root.findViewById(R.id.ll_channel_container);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.tlTabs = root.findViewById(R.id.tl_tabs);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftListenerRadioMasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftListenerRadioMasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true the root is added by
        // hand, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rft_listener_radio_mas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftListenerRadioMasBinding bind(@NonNull View rootView) {
        // The cast requires a LinearLayout root and throws ClassCastException otherwise.
        return new FragmentRftListenerRadioMasBinding((LinearLayout) rootView, rootView);
    }
}
