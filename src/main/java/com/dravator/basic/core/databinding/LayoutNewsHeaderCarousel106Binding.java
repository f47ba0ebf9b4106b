/*
 * Binds layout_news_header_carousel106, a layout made of a single CarouselView3 root. bind looks
 * up no children; it casts the supplied view and keeps it in both rootView and carousel. inflate
 * creates the tree, adds it to parent when asked, and hands it to bind.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView3;

public final class LayoutNewsHeaderCarousel106Binding implements ViewBinding {
  @NonNull
  private final CarouselView3 rootView;

  @NonNull
  public final CarouselView3 carousel;

  private LayoutNewsHeaderCarousel106Binding(@NonNull CarouselView3 rootView,
      @NonNull CarouselView3 carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public CarouselView3 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarousel106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for matching LayoutParams but left detached; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_news_header_carousel106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel106Binding bind(@NonNull View rootView) {
    // Null input fails immediately, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a CarouselView3; both fields then
    // refer to one object.
    CarouselView3 carousel = (CarouselView3) rootView;
    return new LayoutNewsHeaderCarousel106Binding((CarouselView3) rootView, carousel);
  }
}
