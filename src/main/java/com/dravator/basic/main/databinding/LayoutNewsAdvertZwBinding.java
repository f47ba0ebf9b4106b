/*
 * Wraps the layout_news_advert_zw layout, a FrameLayout root with one ImageView child. The root is
 * exposed twice, through getRoot() and as the field clAdvert. bind takes the root directly, looks
 * up iv_news by id, and throws if it is missing. Both inflate overloads inflate the layout,
 * optionally attach it to parent, and then call bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LayoutNewsAdvertZwBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the root in both places.
     */
    @NonNull
    public final FrameLayout clAdvert;

    @NonNull
    public final ImageView ivNews;

    private LayoutNewsAdvertZwBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clAdvert,
            @NonNull ImageView ivNews) {
        this.rootView = rootView;
        this.clAdvert = clAdvert;
        this.ivNews = ivNews;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsAdvertZwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsAdvertZwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself, only by the addView below, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_news_advert_zw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsAdvertZwBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before id is set, which Java's definite-assignment rule accepts
            // because the only break follows the assignment to id; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout clAdvert = (FrameLayout) rootView;

            // iv_news is the only looked-up child, so it is the only name the exception can
            // report.
            id = R.id.iv_news;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            return new LayoutNewsAdvertZwBinding((FrameLayout) rootView, clAdvert, ivNews);
        }
        // id is always iv_news here, and getResourceName expands it to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
