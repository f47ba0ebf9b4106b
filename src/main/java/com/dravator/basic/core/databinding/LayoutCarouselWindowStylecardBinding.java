/*
 * Wraps the layout_carousel_window_stylecard layout, whose top-level view is an
 * OnScreenCarouselView. Unlike the bindings that search for children, bind does no id lookups: it
 * checks the root for null and casts it. rootView and carousel therefore refer to the same object,
 * and no missing-id error can occur.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;

public final class LayoutCarouselWindowStylecardBinding implements ViewBinding{
  @NonNull
  private final OnScreenCarouselView rootView;


  @NonNull
  public final OnScreenCarouselView carousel;


  private LayoutCarouselWindowStylecardBinding(@NonNull OnScreenCarouselView rootView, @NonNull OnScreenCarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public OnScreenCarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselWindowStylecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselWindowStylecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached afterwards through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_carousel_window_stylecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselWindowStylecardBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java, so without it bind would build a
    // binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the carousel.
    OnScreenCarouselView carousel = ((OnScreenCarouselView) rootView);
    // A root of any other view type fails the cast above with ClassCastException before this
    // constructor runs.
    return new LayoutCarouselWindowStylecardBinding((OnScreenCarouselView) rootView, carousel);
  }
}
