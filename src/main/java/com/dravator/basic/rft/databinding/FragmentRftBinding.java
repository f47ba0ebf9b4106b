/*
 * Gives typed access to the views of the fragment_rft layout: a refresh layout, a scroll view, two
 * recycler views, two empty-state views, and related text and footer views. The inflate overloads
 * build the layout and hand its root to bind. bind looks up ten children by ID and takes the root
 * itself as rlContainer, then builds the binding. It throws with the first ID it fails to find.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public final class FragmentRftBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it refers to the same object as rlContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final RecyclerView liveRecyclerview;

    @NonNull
    public final LinearLayout llVodFootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The same view as the root, so rlContainer and getRoot() return one object, and changes made
     * through either affect both.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * The view with ID scrollView must be a CustomerScrollView or a subclass of it; any other
     * class throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final CustomerScrollView scrollView;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvVodName;

    /**
     * A second EmptyLayout, separate from emptyView, with its own ID vod_empty_view; bind requires
     * both.
     */
    @NonNull
    public final EmptyLayout vodEmptyView;

    @NonNull
    public final TextView vodMore;

    @NonNull
    public final RecyclerView vodRecyclerview;

    /**
     * Private, so instances come only from bind, after each looked-up child has been checked for
     * null.
     */
    private FragmentRftBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyView,
            @NonNull RecyclerView liveRecyclerview, @NonNull LinearLayout llVodFootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContainer,
            @NonNull CustomerScrollView scrollView, @NonNull TextView tvItemName,
            @NonNull TextView tvVodName, @NonNull EmptyLayout vodEmptyView,
            @NonNull TextView vodMore, @NonNull RecyclerView vodRecyclerview) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.liveRecyclerview = liveRecyclerview;
        this.llVodFootView = llVodFootView;
        this.refreshLayout = refreshLayout;
        this.rlContainer = rlContainer;
        this.scrollView = scrollView;
        this.tvItemName = tvItemName;
        this.tvVodName = tvVodName;
        this.vodEmptyView = vodEmptyView;
        this.vodMore = vodMore;
        this.vodRecyclerview = vodRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the inflated root for bind, while
        // still using parent to build its layout parameters.
        View root = inflater.inflate(R.layout.fragment_rft, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftBinding bind(@NonNull View rootView) {
        // Holds the ID most recently looked up, so after a break it names the view that was not
        // found.
        int id;
        // The first null ends the block. For example, if both live_recyclerview and vod_more are
        // absent, only live_recyclerview is reported.
        missingId: {
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.live_recyclerview;
            RecyclerView liveRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (liveRecyclerview == null) {
                break missingId;
            }

            id = R.id.ll_vod_foot_view;
            LinearLayout llVodFootView = ViewBindings.findChildViewById(rootView, id);
            if (llVodFootView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root view itself is the rl_container layout
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            // rlContainer needs no lookup: findChildViewById searches only the root's descendants,
            // so it would not match the root's own ID, and the root is already at hand.
            id = R.id.scrollView;
            CustomerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_vod_name;
            TextView tvVodName = ViewBindings.findChildViewById(rootView, id);
            if (tvVodName == null) {
                break missingId;
            }

            id = R.id.vod_empty_view;
            EmptyLayout vodEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (vodEmptyView == null) {
                break missingId;
            }

            id = R.id.vod_more;
            TextView vodMore = ViewBindings.findChildViewById(rootView, id);
            if (vodMore == null) {
                break missingId;
            }

            id = R.id.vod_recyclerview;
            RecyclerView vodRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (vodRecyclerview == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as rlContainer, and it must be a
            // RelativeLayout or the cast throws ClassCastException.
            return new FragmentRftBinding((RelativeLayout) rootView, emptyView, liveRecyclerview,
                    llVodFootView, refreshLayout, rlContainer, scrollView, tvItemName, tvVodName,
                    vodEmptyView, vodMore, vodRecyclerview);
        }
        // Reached only through a break. getResourceName gives the package:type/name form of the ID
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
