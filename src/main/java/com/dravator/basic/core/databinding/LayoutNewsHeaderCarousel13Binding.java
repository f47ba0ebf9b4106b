/*
 * Binds layout_news_header_carousel13, whose root view is a CarouselView3 and which has no other
 * bound views. bind casts the supplied view and keeps that single object as both rootView and
 * carousel. inflate builds the tree, optionally adds it to parent, then calls bind.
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

public final class LayoutNewsHeaderCarousel13Binding implements ViewBinding {
  @NonNull
  private final CarouselView3 rootView;

  @NonNull
  public final CarouselView3 carousel;

  private LayoutNewsHeaderCarousel13Binding(@NonNull CarouselView3 rootView,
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
  public static LayoutNewsHeaderCarousel13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root LayoutParams from parent without attaching it. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_news_header_carousel13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel13Binding bind(@NonNull View rootView) {
    // Null input ends here with a NullPointerException reading rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CarouselView3. Both fields then hold the same
    // instance.
    CarouselView3 carousel = (CarouselView3) rootView;
    return new LayoutNewsHeaderCarousel13Binding((CarouselView3) rootView, carousel);
  }
}
