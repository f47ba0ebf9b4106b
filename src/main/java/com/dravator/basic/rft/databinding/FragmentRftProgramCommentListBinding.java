/*
 * Turns the inflated comment-list layout into typed view fields. inflate creates the tree and
 * passes its root to bind. bind checks the four children in order and either returns a complete
 * binding or throws, naming the first missing id.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.rft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_rft_program_comment_list: the comment list with its refresh layout
 * and empty view, and the bottom bar to write a comment.
 */
public final class FragmentRftProgramCommentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomBar bbBottom;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentRftProgramCommentListBinding(@NonNull LinearLayout rootView, @NonNull BottomBar bbBottom,
            @NonNull EmptyLayout emptyView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.bbBottom = bbBottom;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRftProgramCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRftProgramCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachment happens by addView when
        // attachToParent is true, so a parent is then required.
        View root = inflater.inflate(R.layout.fragment_rft_program_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRftProgramCommentListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block by break, and id still holds the id that was being
        // searched, which the error message then uses.
        missingId: {
            id = R.id.bb_bottom;
            BottomBar bbBottom = ViewBindings.findChildViewById(rootView, id);
            if (bbBottom == null) {
                break missingId;
            }
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The refresh layout is looked up as a child, not taken from the root, and it is
            // checked last.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // Built only when all four views exist; the cast throws if the root is not a
            // LinearLayout.
            return new FragmentRftProgramCommentListBinding((LinearLayout) rootView, bbBottom, emptyView,
                    recyclerView, refreshLayout);
        }
        // Example: a layout without empty_view fails on the second lookup, so the exception names
        // empty_view and recyclerView and refreshLayout are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
