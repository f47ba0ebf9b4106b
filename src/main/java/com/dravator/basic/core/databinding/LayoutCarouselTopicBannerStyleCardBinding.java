/*
 * Binds one layout_carousel_topic_banner_style_card tree: a ConstraintLayout root with an
 * RCImageView and a Marquee3TextView found by id. inflate creates the tree and hands it to bind.
 * bind resolves iv_cover first, then tvTitle, and throws naming the first absent id, so a returned
 * binding always has both fields set.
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
import com.dravator.basic.core.widget.marquee.Marquee3TextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutCarouselTopicBannerStyleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivCover;

  @NonNull
  public final Marquee3TextView tvTitle;

  private LayoutCarouselTopicBannerStyleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivCover, @NonNull Marquee3TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselTopicBannerStyleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselTopicBannerStyleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachment is done once by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_carousel_topic_banner_style_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselTopicBannerStyleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds R.id.iv_cover or R.id.tvTitle,
    // whichever failed first.
    missingId: {
      id = R.id.iv_cover;
      RCImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Marquee3TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a ConstraintLayout or this cast
      // throws.
      return new LayoutCarouselTopicBannerStyleCardBinding((ConstraintLayout) rootView, ivCover,
          tvTitle);
    }
    // The full resource name, for example package:id/iv_cover, identifies the absent view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
