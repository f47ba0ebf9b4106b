/*
 * Binds the views of layout_carousel_combination_1_1 to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order, then either throws on the first absent
 * one or returns a holder whose fields never change. The ConstraintLayout root is exposed twice,
 * through getRoot and as clContainer.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutCarouselCombination11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnScreenCarouselView carousel;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RCImageView ivRightBottom;

  @NonNull
  public final RCImageView ivRightTop;

  private LayoutCarouselCombination11Binding(@NonNull ConstraintLayout rootView,
      @NonNull OnScreenCarouselView carousel, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guideline, @NonNull RCImageView ivRightBottom,
      @NonNull RCImageView ivRightTop) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.clContainer = clContainer;
    this.guideline = guideline;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselCombination11Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselCombination11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root rather than the
    // parent. Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_carousel_combination_1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselCombination11Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found. For
    // example, with carousel present but guideline absent, id is R.id.guideline and the two
    // iv_right lookups never run.
    missingId: {
      id = R.id.carousel;
      OnScreenCarouselView carousel =
          (OnScreenCarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // clContainer needs no lookup because it is the root itself; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      RCImageView ivRightBottom = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      RCImageView ivRightTop = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      return new LayoutCarouselCombination11Binding((ConstraintLayout) rootView, carousel,
          clContainer, guideline, ivRightBottom, ivRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
