/*
 * Wraps the news_item_vertical_video_wdxc layout, whose root must be a FrameLayout, in a binding
 * that exposes only that root. Both inflate methods build the view tree and hand it to bind, which
 * wraps a tree that already exists.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class NewsItemVerticalVideoWdxcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NewsItemVerticalVideoWdxcBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVerticalVideoWdxcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVerticalVideoWdxcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the layout root is returned instead of
    // parent, while parent can still supply layout params; addView attaches only when asked.
    View root = inflater.inflate(R.layout.news_item_vertical_video_wdxc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVerticalVideoWdxcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up here; a root of any other type fails this cast with
    // ClassCastException.
    return new NewsItemVerticalVideoWdxcBinding((FrameLayout) rootView);
  }
}
