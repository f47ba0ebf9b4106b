/*
 * Wraps an inflated layout_news_header_carousel_sjz tree and keeps final references to its
 * CarouselView3, ProgressRecyclerView and TextView children. The inflate overloads build the tree
 * and pass its root to bind, which can also bind a view inflated elsewhere. bind searches for the
 * three children in order, carousel, prlv_progress and then tv_more. It returns a binding only if
 * all three exist; otherwise it throws, naming the first missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.ProgressRecyclerView;
import com.dravator.carousel.CarouselView3;

public final class LayoutNewsHeaderCarouselSjzBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout,
   * otherwise a ClassCastException is raised.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final ProgressRecyclerView prlvProgress;

  @NonNull
  public final TextView tvMore;

  private LayoutNewsHeaderCarouselSjzBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView3 carousel, @NonNull ProgressRecyclerView prlvProgress,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.prlvProgress = prlvProgress;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderCarouselSjzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderCarouselSjzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params; attachToRoot
    // stays false and attaching is done separately.
    View root = inflater.inflate(R.layout.layout_news_header_carousel_sjz, parent, false);
    // Only here is parent dereferenced, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderCarouselSjzBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id assignment precedes its lookup, so a break carries the id of the failing child. For
    // example, if prlv_progress and tv_more are both missing, only prlv_progress is named.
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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutNewsHeaderCarouselSjzBinding((ConstraintLayout) rootView, carousel,
          prlvProgress, tvMore);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
