/*
 * Wraps the SmartRefreshLayout root of fragment_rft_ayw in a binding whose fields the constructor
 * resolves once with findViewById. inflate creates the layout and bind casts its root. Nothing
 * checks that a child exists, and the refresh layout field is the root itself.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RtfCarouselView;

/**
 * Every field is fixed at construction; an id that the layout lacks leaves its field null rather
 * than failing the bind.
 */
public final class FragmentRftAywBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RtfCarouselView carousel;

    @NonNull
    public final RecyclerView channelRecyclerview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlChannelContainer;

    @NonNull
    public final RelativeLayout rlFeaturedPrograms;

    @NonNull
    public final TextView tvCurrentProgramName;

    @NonNull
    public final TextView tvProgramGuides;

    private FragmentRftAywBinding(@NonNull SmartRefreshLayout rootView) {
        this.rootView = rootView;
        this.carousel = rootView.findViewById(R.id.carousel);
        this.channelRecyclerview = rootView.findViewById(R.id.channel_recyclerview);

        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // The root is the refresh layout, so both fields point at the same view.
        this.refreshLayout = rootView;
        this.rlChannelContainer = rootView.findViewById(R.id.rl_channel_container);
        this.rlFeaturedPrograms = rootView.findViewById(R.id.rl_featured_programs);
        this.tvCurrentProgramName = rootView.findViewById(R.id.tv_current_program_name);
        this.tvProgramGuides = rootView.findViewById(R.id.tv_program_guides);
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root its layout params without attaching it; with
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_rft_ayw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftAywBinding bind(@NonNull View rootView) {
        // A root that is not a SmartRefreshLayout makes this cast throw a ClassCastException.
        return new FragmentRftAywBinding((SmartRefreshLayout) rootView);
    }
}
