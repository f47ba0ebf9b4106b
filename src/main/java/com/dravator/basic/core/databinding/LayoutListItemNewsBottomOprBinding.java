package com.dravator.basic.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of layout_list_item_news_bottom_opr, the operation row (praise, comment, share)
 * included in the video list items.
 */
public final class LayoutListItemNewsBottomOprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutListItemNewsBottomOprBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemNewsBottomOprBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutListItemNewsBottomOprBinding((LinearLayout) rootView);
  }
}
