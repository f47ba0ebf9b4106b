/*
 * Binds the vertical topic list item: a "more" TextView, a RecyclerView and the FrameLayout root,
 * which is exposed twice. inflate builds the view from R.layout.news_item_topic_style_vertical_jy
 * and passes it to bind. bind looks up the two children by ID, reuses the root for the third field
 * and then constructs the binding.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class NewsItemTopicStyleVerticalJyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView recommendMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is the same object as rootView, not a separate child, so it and getRoot refer to
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout rlItemRoot;

  private NewsItemTopicStyleVerticalJyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView recommendMore, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlItemRoot) {
    this.rootView = rootView;
    this.recommendMore = recommendMore;
    this.recyclerView = recyclerView;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicStyleVerticalJyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicStyleVerticalJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root, not the parent, reaches
    // bind. It is added by addView only when attachToParent is set.
    View root = inflater.inflate(R.layout.news_item_topic_style_vertical_jy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicStyleVerticalJyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recommend_more;
      TextView recommendMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this view, so it is cast rather than
      // searched. A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view exception.
      FrameLayout rlItemRoot = (FrameLayout) rootView;

      return new NewsItemTopicStyleVerticalJyBinding((FrameLayout) rootView, recommendMore,
          recyclerView, rlItemRoot);
    }
    // For example, with recommend_more present and recyclerView absent, id holds R.id.recyclerView
    // at the break, and that resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
