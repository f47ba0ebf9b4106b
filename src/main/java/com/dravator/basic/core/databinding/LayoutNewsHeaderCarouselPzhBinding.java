/*
 * Wraps an inflated layout_news_header_carousel_pzh tree and keeps final references to its
 * CarouselView3 and ProgressRecyclerView children. The inflate overloads create the view tree and
 * pass its root to bind, which callers may also use on an existing view. bind resolves the
 * children in a fixed order and returns a binding only when every one is found; otherwise it
 * throws with the first missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.ProgressRecyclerView;
import com.dravator.carousel.CarouselView3;

public final class LayoutNewsHeaderCarouselPzhBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is set from a cast in bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final ProgressRecyclerView prlvProgress;

  private LayoutNewsHeaderCarouselPzhBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView3 carousel, @NonNull ProgressRecyclerView prlvProgress) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.prlvProgress = prlvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarouselPzhBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarouselPzhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root for that parent without adding it;
    // adding is left to the check below.
    View root = inflater.inflate(R.layout.layout_news_header_carousel_pzh, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarouselPzhBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because id is assigned just before each search, the exception below reports whichever child
    // failed first. carousel is checked before prlv_progress.
    missingId: {
      id = R.id.carousel;
      CarouselView3 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.prlv_progress;
      ProgressRecyclerView prlvProgress = ViewBindings.findChildViewById(rootView, id);
      if (prlvProgress == null) {
        break missingId;
      }

      return new LayoutNewsHeaderCarouselPzhBinding((ConstraintLayout) rootView, carousel,
          prlvProgress);
    }
    // getResourceName resolves the int id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
