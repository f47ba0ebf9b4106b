/*
 * Binds the news_item_style_card_title layout to typed references: two ImageViews, a FrameLayout
 * and three TextViews under a LinearLayout root that also fills llHeader. inflate creates the view
 * and calls bind, which checks six children by id and builds the instance only when all of them
 * exist. Otherwise it throws, naming the first absent id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class NewsItemStyleCardTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageTitle;

  @NonNull
  public final ImageView ivSubscribeLogo;

  @NonNull
  public final FrameLayout layoutImageTitle;

  /**
   * Same object as getRoot, not a separate child: bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView recommendMore;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private NewsItemStyleCardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageTitle, @NonNull ImageView ivSubscribeLogo,
      @NonNull FrameLayout layoutImageTitle, @NonNull LinearLayout llHeader,
      @NonNull TextView recommendMore, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImageTitle = ivImageTitle;
    this.ivSubscribeLogo = ivSubscribeLogo;
    this.layoutImageTitle = layoutImageTitle;
    this.llHeader = llHeader;
    this.recommendMore = recommendMore;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStyleCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStyleCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_style_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStyleCardTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookup order is iv_image_title, iv_subscribe_logo, layout_image_title, recommend_more,
    // tv_label, tv_title; if both tv_label and tv_title are missing, tv_label is the one reported
    // because the block exits at the first failure.
    missingId: {
      id = R.id.iv_image_title;
      ImageView ivImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTitle == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_logo;
      ImageView ivSubscribeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeLogo == null) {
        break missingId;
      }

      id = R.id.layout_image_title;
      FrameLayout layoutImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTitle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so no lookup can fail for it; a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.recommend_more;
      TextView recommendMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemStyleCardTitleBinding((LinearLayout) rootView, ivImageTitle,
          ivSubscribeLogo, layoutImageTitle, llHeader, recommendMore, tvLabel, tvTitle);
    }
    // id holds the failing child's id here; getResourceName converts it for the message, and the
    // NullPointerException propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
