/*
 * Binds the layout_nav_top layout: a LinearLayout root holding two RecyclerViews, a FrameLayout,
 * an ImageView, two further LinearLayouts and a MagicIndicator2, with the root exposed again as
 * llRoot. bind resolves seven children by id in a fixed order and stops at the first that is
 * absent. It throws a NullPointerException naming that child. A binding exists only when every
 * lookup succeeds, so all eight public fields are non-null once it is built. The two inflate
 * overloads only inflate, optionally attach, and call bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MagicIndicator2;

public final class LayoutNavTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView evenChannelRV;

    @NonNull
    public final FrameLayout flCustomContainer;

    @NonNull
    public final ImageView ivAddChannel;

    @NonNull
    public final LinearLayout llDoubleChannel;

    /**
     * Refers to the root view itself, the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTabContent;

    @NonNull
    public final MagicIndicator2 magicIndicatorContent;

    @NonNull
    public final RecyclerView oddChannelRV;

    private LayoutNavTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView evenChannelRV,
            @NonNull FrameLayout flCustomContainer, @NonNull ImageView ivAddChannel,
            @NonNull LinearLayout llDoubleChannel, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTabContent,
            @NonNull MagicIndicator2 magicIndicatorContent, @NonNull RecyclerView oddChannelRV) {
        this.rootView = rootView;
        this.evenChannelRV = evenChannelRV;
        this.flCustomContainer = flCustomContainer;
        this.ivAddChannel = ivAddChannel;
        this.llDoubleChannel = llDoubleChannel;
        this.llRoot = llRoot;
        this.llTabContent = llTabContent;
        this.magicIndicatorContent = magicIndicatorContent;
        this.oddChannelRV = oddChannelRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; attaching through addView below means a null parent
        // must come with attachToParent false.
        View root = inflater.inflate(R.layout.layout_nav_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run as evenChannelRV, flCustomContainer, iv_add_channel, ll_double_channel,
            // ll_tab_content, magic_indicator_content, oddChannelRV, and id keeps the last one
            // tried.
            id = R.id.evenChannelRV;
            RecyclerView evenChannelRV = ViewBindings.findChildViewById(rootView, id);
            if (evenChannelRV == null) {
                break missingId;
            }

            id = R.id.flCustomContainer;
            FrameLayout flCustomContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCustomContainer == null) {
                break missingId;
            }

            id = R.id.iv_add_channel;
            ImageView ivAddChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivAddChannel == null) {
                break missingId;
            }

            id = R.id.ll_double_channel;
            LinearLayout llDoubleChannel = ViewBindings.findChildViewById(rootView, id);
            if (llDoubleChannel == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, and id is left untouched, so a
            // failure at the next lookup still reports ll_tab_content rather than an id belonging
            // to the root.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ll_tab_content;
            LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
            if (llTabContent == null) {
                break missingId;
            }

            id = R.id.magic_indicator_content;
            MagicIndicator2 magicIndicatorContent = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicatorContent == null) {
                break missingId;
            }

            // If every other child exists but oddChannelRV does not, the method reaches this last
            // check and reports oddChannelRV.
            id = R.id.oddChannelRV;
            RecyclerView oddChannelRV = ViewBindings.findChildViewById(rootView, id);
            if (oddChannelRV == null) {
                break missingId;
            }

            // The root is cast once for the binding's root and once more, earlier, for llRoot, so
            // both refer to one object.
            return new LayoutNavTopBinding((LinearLayout) rootView, evenChannelRV, flCustomContainer, ivAddChannel,
                    llDoubleChannel, llRoot, llTabContent, magicIndicatorContent, oddChannelRV);
        }
        // The resource name is resolved only on this failure path, giving the full
        // "package:id/name" of the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
