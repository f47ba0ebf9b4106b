/*
 * Binds the layout_news_header_carousel11 tree: a RelativeLayout root with two children, a
 * CarouselView3 and an ImageViewIndicator. inflate creates the tree, adds it to parent on request,
 * and passes it to bind. bind finds each child by ID in turn and throws, naming the missing ID, as
 * soon as one is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.ImageViewIndicator;
import com.dravator.carousel.CarouselView3;

public final class LayoutNewsHeaderCarousel11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final ImageViewIndicator ivCarouselIndicator;

  private LayoutNewsHeaderCarousel11Binding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView3 carousel, @NonNull ImageViewIndicator ivCarouselIndicator) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivCarouselIndicator = ivCarouselIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarousel11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attachment is done by the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_news_header_carousel11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // carousel is looked up before iv_carousel_indicator, and id is set before each lookup, so a
      // break leaves id on the first missing view.
      id = R.id.carousel;
      CarouselView3 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.iv_carousel_indicator;
      ImageViewIndicator ivCarouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivCarouselIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both children are found; a root of another type
      // throws ClassCastException here.
      return new LayoutNewsHeaderCarousel11Binding((RelativeLayout) rootView, carousel,
          ivCarouselIndicator);
    }
    // Only reached after a break. The numeric ID becomes its resource name for the message, for
    // example one ending in id/iv_carousel_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
