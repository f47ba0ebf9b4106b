/*
 * Binds the layout_news_float_advert_hz layout: a ConstraintLayout root with three ImageViews. It
 * also exposes the root a second time as clMidNews. bind takes the root directly, then checks
 * iv_news, iv_news2 and iv_news_close in that order. It throws on the first one that is absent, so
 * a binding that is returned has every field set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LayoutNewsFloatAdvertHzBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, assigned from the root view in bind.
     */
    @NonNull
    public final ConstraintLayout clMidNews;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final ImageView ivNews2;

    @NonNull
    public final ImageView ivNewsClose;

    private LayoutNewsFloatAdvertHzBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMidNews,
            @NonNull ImageView ivNews, @NonNull ImageView ivNews2, @NonNull ImageView ivNewsClose) {
        this.rootView = rootView;
        this.clMidNews = clMidNews;
        this.ivNews = ivNews;
        this.ivNews2 = ivNews2;
        this.ivNewsClose = ivNewsClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsFloatAdvertHzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsFloatAdvertHzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only the addView below attaches the root, so a true attachToParent with a null parent
        // fails there rather than in the inflater.
        View root = inflater.inflate(R.layout.layout_news_float_advert_hz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsFloatAdvertHzBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Taking the root needs no lookup and assigns no id, so the exception below can only
            // ever name one of the three image views.
            ConstraintLayout clMidNews = (ConstraintLayout) rootView;

            id = R.id.iv_news;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            // When iv_news exists but iv_news2 does not, the method breaks here with id equal to
            // iv_news2, and iv_news_close is never looked up.
            id = R.id.iv_news2;
            ImageView ivNews2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNews2 == null) {
                break missingId;
            }

            id = R.id.iv_news_close;
            ImageView ivNewsClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsClose == null) {
                break missingId;
            }

            // Reached only after all three image lookups succeed, with the root passed as both
            // rootView and clMidNews.
            return new LayoutNewsFloatAdvertHzBinding((ConstraintLayout) rootView, clMidNews, ivNews, ivNews2,
                    ivNewsClose);
        }
        // getResourceName turns the failing id into its full "package:id/name" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
