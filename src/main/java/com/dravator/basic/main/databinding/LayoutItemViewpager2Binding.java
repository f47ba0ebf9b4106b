/*
 * Wraps the layout_item_viewpager2 layout, a LinearLayout root that holds one ViewPager2 field.
 * inflate inflates the layout without attaching it, adds it to parent on request, and passes it on
 * to bind. bind finds the pager by id or throws, so a binding that is returned always carries the
 * pager.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

public final class LayoutItemViewpager2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2Channel;

    private LayoutItemViewpager2Binding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2Channel) {
        this.rootView = rootView;
        this.viewPager2Channel = viewPager2Channel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemViewpager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached only by the addView below, never by the inflater, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_item_viewpager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemViewpager2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This layout has a single required child, so viewPager2_channel is the only id that
            // can appear in the exception.
            id = R.id.viewPager2_channel;
            ViewPager2 viewPager2Channel = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2Channel == null) {
                break missingId;
            }

            // The cast assumes the top view of the layout is a LinearLayout; any other root throws
            // ClassCastException here rather than reaching the missing-id path.
            return new LayoutItemViewpager2Binding((LinearLayout) rootView, viewPager2Channel);
        }
        // id still holds viewPager2_channel at this point, so getResourceName yields that view's
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
