/*
 * Binds a standard photo carousel item, a LinearLayout root holding an OnScreenCarouselView, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind first
 * requires cv_photo_standard and then casts the root, so a missing carousel is reported before the
 * root type is checked. The root appears both as getRoot() and as rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;

public final class NewsItemPhotoCarouselStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnScreenCarouselView cvPhotoStandard;

  /**
   * Refers to the root view itself; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  private NewsItemPhotoCarouselStandardBinding(@NonNull LinearLayout rootView,
      @NonNull OnScreenCarouselView cvPhotoStandard, @NonNull LinearLayout rlItemRoot) {
    this.rootView = rootView;
    this.cvPhotoStandard = cvPhotoStandard;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPhotoCarouselStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPhotoCarouselStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_photo_carousel_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPhotoCarouselStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_photo_standard;
      // Checked before the root cast, so with a wrong root type and a missing carousel the
      // missing-id exception wins.
      OnScreenCarouselView cvPhotoStandard = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoStandard == null) {
        break missingId;
      }

      LinearLayout rlItemRoot = (LinearLayout) rootView;

      return new NewsItemPhotoCarouselStandardBinding((LinearLayout) rootView, cvPhotoStandard,
          rlItemRoot);
    }
    // Reached only when the carousel lookup fails, so the name is always cv_photo_standard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
