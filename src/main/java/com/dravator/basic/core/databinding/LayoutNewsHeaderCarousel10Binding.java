/*
 * Binds layout_news_header_carousel10, a layout whose root is itself a CarouselView3. bind needs
 * no child lookups: it casts the view and stores it twice, as rootView and carousel. inflate
 * builds the view, attaches it to parent if requested, then delegates to bind.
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

public final class LayoutNewsHeaderCarousel10Binding implements ViewBinding {
  @NonNull
  private final CarouselView3 rootView;

  @NonNull
  public final CarouselView3 carousel;

  private LayoutNewsHeaderCarousel10Binding(@NonNull CarouselView3 rootView,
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
  public static LayoutNewsHeaderCarousel10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-appropriate LayoutParams without attaching.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_news_header_carousel10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel10Binding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CarouselView3. carousel and rootView end up
    // as the same reference.
    CarouselView3 carousel = (CarouselView3) rootView;
    return new LayoutNewsHeaderCarousel10Binding((CarouselView3) rootView, carousel);
  }
}
