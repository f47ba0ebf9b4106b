/*
 * Binds the layout_carousel_window_stylecard1 layout, a FrameLayout root holding one
 * BannerRecycler. inflate builds the tree and passes it to bind. bind requires the rv_banner child
 * and throws if it is absent, so a returned binding always has a non-null rvBanner.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.banner.window.BannerRecycler;

public final class LayoutCarouselWindowStylecard1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child looked up; the root FrameLayout is held separately and returned by
   * getRoot.
   */
  @NonNull
  public final BannerRecycler rvBanner;

  private LayoutCarouselWindowStylecard1Binding(@NonNull FrameLayout rootView,
      @NonNull BannerRecycler rvBanner) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselWindowStylecard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselWindowStylecard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens below through addView
    // when requested. Because of that, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_carousel_window_stylecard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselWindowStylecard1Binding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.rv_banner;
      BannerRecycler rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level view is a FrameLayout; any other type
      // throws ClassCastException.
      return new LayoutCarouselWindowStylecard1Binding((FrameLayout) rootView, rvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
