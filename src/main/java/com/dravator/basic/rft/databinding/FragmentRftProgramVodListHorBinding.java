/*
 * Wraps the SmartRefreshLayout root of fragment_rft_program_vod_list_hor in a binding. bind casts
 * the root, and the constructor resolves each child once with findViewById. The layout nests a
 * second, horizontal refresh layout and a scroll view inside the root.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.rft.R;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * No lookup is checked, so a field whose id the layout lacks holds null instead of failing the
 * bind.
 */
public final class FragmentRftProgramVodListHorBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * line1 is typed as a plain View, so a view of any class with this id binds.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llProgram;

    @NonNull
    public final RecyclerView programRecyclerview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final HorizontalSmoothRefreshLayout refreshLayoutWhole;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitleSnippet;

    private FragmentRftProgramVodListHorBinding(@NonNull SmartRefreshLayout rootView) {
        this.rootView = rootView;
        this.line1 = rootView.findViewById(R.id.line1);
        this.llProgram = rootView.findViewById(R.id.ll_program);
        this.programRecyclerview = rootView.findViewById(R.id.program_recyclerview);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // refreshLayout is the root view itself, while refreshLayoutWhole is a separate child
        // found by id.
        this.refreshLayout = rootView;
        this.refreshLayoutWhole = rootView.findViewById(R.id.refresh_layout_whole);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.tvMore = rootView.findViewById(R.id.tv_more);
        this.tvTitleSnippet = rootView.findViewById(R.id.tv_title_snippet);
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; the root is attached by hand only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rft_program_vod_list_hor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftProgramVodListHorBinding bind(@NonNull View rootView) {
        // A root other than a SmartRefreshLayout makes this cast throw.
        return new FragmentRftProgramVodListHorBinding((SmartRefreshLayout) rootView);
    }
}
