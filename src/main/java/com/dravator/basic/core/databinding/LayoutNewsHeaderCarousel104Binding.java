/*
 * Binds the layout_news_header_carousel104 tree: a ConstraintLayout root holding a CarouselView3
 * and an ImageView called ivMore. inflate creates the tree, adds it to parent on request, and
 * passes it to bind. bind finds both children by ID and raises an exception naming the first one
 * that is missing.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView3;

public final class LayoutNewsHeaderCarousel104Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final ImageView ivMore;

  private LayoutNewsHeaderCarousel104Binding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView3 carousel, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarousel104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached; the addView below does that, and
    // it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_news_header_carousel104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel104Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go carousel, then iv_more. id is updated before each so a break reports the right
      // one.
      id = R.id.carousel;
      CarouselView3 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new LayoutNewsHeaderCarousel104Binding((ConstraintLayout) rootView, carousel, ivMore);
    }
    // Turns the numeric ID into its resource name, so a missing ivMore shows as a name ending in
    // id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
