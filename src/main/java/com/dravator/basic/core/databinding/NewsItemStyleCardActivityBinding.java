/*
 * Binds a card-style item layout, rooted at a ConstraintLayout, to a carousel, a background image
 * and a foreground view. The inflate overloads inflate the layout and pass the root to bind. bind
 * requires carousel, iv_bg and iv_fore_bg in that order and throws naming the first one absent.
 * The root is exposed both through getRoot() and as rlItemRoot.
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
import com.dravator.basic.core.widget.carousel.CarouselView4;

public final class NewsItemStyleCardActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView4 carousel;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as plain View, so any view class under iv_fore_bg is accepted without a cast failure.
   */
  @NonNull
  public final View ivForeBg;

  @NonNull
  public final ConstraintLayout rlItemRoot;

  /**
   * Private; instances exist only after bind has found all three child views.
   */
  private NewsItemStyleCardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView4 carousel, @NonNull ImageView ivBg, @NonNull View ivForeBg,
      @NonNull ConstraintLayout rlItemRoot) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivBg = ivBg;
    this.ivForeBg = ivForeBg;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStyleCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStyleCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching happens only via addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_style_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStyleCardActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view; e.g. with carousel
    // present but iv_bg absent, the message names iv_bg even if iv_fore_bg is missing too.
    missingId: {
      id = R.id.carousel;
      CarouselView4 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_fore_bg;
      View ivForeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivForeBg == null) {
        break missingId;
      }

      // The root cast follows all lookups, so missing ids are reported before a wrong root type.
      ConstraintLayout rlItemRoot = (ConstraintLayout) rootView;

      return new NewsItemStyleCardActivityBinding((ConstraintLayout) rootView, carousel, ivBg,
          ivForeBg, rlItemRoot);
    }
    // Builds the message from the resource name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
