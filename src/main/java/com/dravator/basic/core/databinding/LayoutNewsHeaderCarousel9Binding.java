/*
 * Binds the layout_news_header_carousel9 tree: a ConstraintLayout root, also exposed as
 * clContainer, holding a CarouselView3 and a ProgressRecyclerView. inflate builds the tree,
 * attaches it to parent when asked, and hands it to bind. bind resolves the two children by ID and
 * throws with the missing ID's resource name if either is absent. getRoot and clContainer return
 * the same view.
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

public final class LayoutNewsHeaderCarousel9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ProgressRecyclerView prlvProgress;

  private LayoutNewsHeaderCarousel9Binding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView3 carousel, @NonNull ConstraintLayout clContainer,
      @NonNull ProgressRecyclerView prlvProgress) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.clContainer = clContainer;
    this.prlvProgress = prlvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarousel9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. The addView below attaches it, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_news_header_carousel9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarousel9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The carousel is resolved first. If it is missing, the break happens before the root is
      // cast, so a missing carousel is reported even when the root has the wrong type.
      id = R.id.carousel;
      CarouselView3 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // clContainer is the root itself rather than a child. This cast throws ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id moves to prlv_progress before the lookup, so a break from here reports that ID rather
      // than carousel.
      id = R.id.prlv_progress;
      ProgressRecyclerView prlvProgress = ViewBindings.findChildViewById(rootView, id);
      if (prlvProgress == null) {
        break missingId;
      }

      return new LayoutNewsHeaderCarousel9Binding((ConstraintLayout) rootView, carousel, clContainer,
          prlvProgress);
    }
    // Turns whichever ID was missing into its resource name, for example one ending in
    // id/prlv_progress, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
