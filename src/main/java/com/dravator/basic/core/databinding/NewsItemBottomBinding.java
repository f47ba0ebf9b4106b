package com.dravator.basic.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of news_item_bottom, the bottom row (source, time, counts) included in the news
 * list items.
 */
public final class NewsItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsItemBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NewsItemBottomBinding((LinearLayout) rootView);
  }
}
