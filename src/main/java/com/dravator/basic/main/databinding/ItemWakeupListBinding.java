/*
 * Binds the item_wakeup_list layout: a ConstraintLayout root with an RCImageView, a second
 * ImageView and two TextViews. bind checks the four ids in the order ivCover, ivState, tvTime,
 * tvTitle. It stops at the first one with no matching child and reports that id in a
 * NullPointerException. The two inflate overloads differ only in whether a parent is given, and
 * both finish in bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemWakeupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RCImageView ivCover;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemWakeupListBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView ivCover,
            @NonNull ImageView ivState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivState = ivState;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWakeupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent serves only for layout params; the view joins parent through the explicit
        // addView below, so attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.item_wakeup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWakeupListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Unlike the other layouts, these ids use camel case, so R.id.ivCover and the field
            // share the same spelling.
            id = R.id.ivCover;
            RCImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            // If the two image views are present but tvTime is absent, the loop of checks stops
            // here with id equal to tvTime, and tvTitle is never looked up.
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor is private, so this line is the only place an instance is created,
            // and only with four non-null children.
            return new ItemWakeupListBinding((ConstraintLayout) rootView, ivCover, ivState, tvTime, tvTitle);
        }
        // getResourceName returns the full "package:id/name" form, which is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
