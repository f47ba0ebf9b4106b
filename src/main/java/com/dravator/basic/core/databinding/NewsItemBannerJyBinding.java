/*
 * Binds the news_item_banner_jy layout: a ConstraintLayout root holding a CommonCarouselView
 * banner, the RecyclerViews rv_below_banner and rv_on_banner, and a plain v_gradient_shadow view.
 * inflate builds the tree and always returns through bind. bind checks the four children in that
 * order and only then constructs the instance, so its public final fields are all non-null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;

public final class NewsItemBannerJyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonCarouselView banner;

  @NonNull
  public final RecyclerView rvBelowBanner;

  @NonNull
  public final RecyclerView rvOnBanner;

  @NonNull
  public final View vGradientShadow;

  private NewsItemBannerJyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonCarouselView banner, @NonNull RecyclerView rvBelowBanner,
      @NonNull RecyclerView rvOnBanner, @NonNull View vGradientShadow) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvBelowBanner = rvBelowBanner;
    this.rvOnBanner = rvOnBanner;
    this.vGradientShadow = vGradientShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerJyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent, so the inflater has no container to build layout parameters
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflated root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.news_item_banner_jy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerJyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      CommonCarouselView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_below_banner;
      RecyclerView rvBelowBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBelowBanner == null) {
        break missingId;
      }

      id = R.id.rv_on_banner;
      RecyclerView rvOnBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvOnBanner == null) {
        break missingId;
      }

      id = R.id.v_gradient_shadow;
      // Typed as View, so any view class with this id passes; only its absence stops the binding.
      View vGradientShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGradientShadow == null) {
        break missingId;
      }

      return new NewsItemBannerJyBinding((ConstraintLayout) rootView, banner, rvBelowBanner,
          rvOnBanner, vGradientShadow);
    }
    // The labeled block returns on success, so reaching this point means a lookup failed and id
    // names it; if banner is missing, the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
