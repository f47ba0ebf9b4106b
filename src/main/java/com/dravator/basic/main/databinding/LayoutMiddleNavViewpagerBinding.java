/*
 * Binds the layout_middle_nav_viewpager layout: a LinearLayout root holding a MagicIndicator and
 * an ItemViewPage2. It also exposes the root a second time as the field rlItemRoot. bind looks up
 * the two children by id and throws on the first one missing. It then builds the instance with the
 * root passed in both the root and the rlItemRoot positions.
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

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.ItemViewPage2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutMiddleNavViewpagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ItemViewPage2 itemViewpage2;

    /**
     * Holds the same object as rootView and getRoot(), since bind assigns both from the root view.
     */
    @NonNull
    public final LinearLayout rlItemRoot;

    private LayoutMiddleNavViewpagerBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
            @NonNull ItemViewPage2 itemViewpage2, @NonNull LinearLayout rlItemRoot) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.itemViewpage2 = itemViewpage2;
        this.rlItemRoot = rlItemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMiddleNavViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiddleNavViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView gives the same result as attaching in the
        // inflater, but it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_middle_nav_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMiddleNavViewpagerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The indicator is checked before item_viewpage2; if both are missing, only indicator
            // is reported.
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.item_viewpage2;
            ItemViewPage2 itemViewpage2 = ViewBindings.findChildViewById(rootView, id);
            if (itemViewpage2 == null) {
                break missingId;
            }

            // The root itself carries this id, so it is cast instead of looked up; this step sets
            // no id and cannot break out, so it does not affect which name the exception reports.
            LinearLayout rlItemRoot = (LinearLayout) rootView;

            // The same root object is passed twice, once as the root and once as rlItemRoot.
            return new LayoutMiddleNavViewpagerBinding((LinearLayout) rootView, indicator, itemViewpage2, rlItemRoot);
        }
        // Reached only through a break, with id set to the child that was looked up last and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
