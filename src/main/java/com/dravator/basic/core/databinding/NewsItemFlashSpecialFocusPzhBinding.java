/*
 * Wraps the news_item_flash_special_focus_pzh layout in a typed holder for its ConstraintLayout
 * root and the carousel, logo image and card view inside it. Both inflate overloads turn the
 * layout into a View and pass it to bind. bind looks up each child by ID and builds the holder
 * only when all three are found. Otherwise it throws and names the first missing ID.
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

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.ImageCarouselView;

public final class NewsItemFlashSpecialFocusPzhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCarouselView cvTopic;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final MaterialCardView materialCardView;

  private NewsItemFlashSpecialFocusPzhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCarouselView cvTopic, @NonNull ImageView icLogo,
      @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.cvTopic = cvTopic;
    this.icLogo = icLogo;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFlashSpecialFocusPzhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFlashSpecialFocusPzhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that suit that parent. Attach is always false
    // here so the inflated root itself comes back, and attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_flash_special_focus_pzh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFlashSpecialFocusPzhBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the last ID tried, so breaking out leaves the failing one for the message;
    // with cvTopic found and ic_logo absent, id ends as R.id.ic_logo.
    missingId: {
      id = R.id.cvTopic;
      ImageCarouselView cvTopic = ViewBindings.findChildViewById(rootView, id);
      if (cvTopic == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with a ClassCastException, not
      // with the missing-view message.
      return new NewsItemFlashSpecialFocusPzhBinding((ConstraintLayout) rootView, cvTopic, icLogo,
          materialCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
