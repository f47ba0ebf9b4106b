/*
 * Binds the news_item_stylecard_weather layout, whose only referenced view is its RelativeLayout
 * root, so bind looks up no children and cannot fail on a missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class NewsItemStylecardWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemRoot;

  private NewsItemStylecardWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemRoot) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStylecardWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStylecardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attachment happens through addView.
    View root = inflater.inflate(R.layout.news_item_stylecard_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStylecardWeatherBinding bind(@NonNull View rootView) {
    // Rejects a null argument early, with a message naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlItemRoot and the root are the same object; a root of another type throws
    // ClassCastException here.
    RelativeLayout rlItemRoot = (RelativeLayout) rootView;

    return new NewsItemStylecardWeatherBinding((RelativeLayout) rootView, rlItemRoot);
  }
}
