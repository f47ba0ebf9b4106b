/*
 * Holds typed references to the views of the item_select_location layout: a RelativeLayout root
 * with an ImageView and a TextView. Callers can inflate the layout through either inflate
 * overload, or wrap a view that is already inflated with bind. Both inflate paths end in bind,
 * which looks up each child by id and builds the instance only when every one is found. A binding
 * that is returned therefore always has non-null fields.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemSelectLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvAreaName;

    private ItemSelectLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvAreaName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvAreaName = tvAreaName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here;
        // attaching is done by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectLocationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are tried in a fixed order, and id always holds the last one tried, so a
            // break leaves the failing id in it; a root with iv_select but without tv_area_name
            // ends here with id set to tv_area_name.
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_area_name;
            TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaName == null) {
                break missingId;
            }

            // The cast works only if the layout's root is a RelativeLayout; any other root type
            // throws ClassCastException instead of reaching the missing-id path.
            return new ItemSelectLocationBinding((RelativeLayout) rootView, ivSelect, tvAreaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
