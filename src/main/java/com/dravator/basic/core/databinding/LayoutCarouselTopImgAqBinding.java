/*
 * Binds one layout_carousel_top_img_aq tree: a ConstraintLayout root with a MaterialCardView, two
 * ImageViews, a TextView and an RCRelativeLayout, each found by id. inflate creates the tree and
 * passes it to bind. bind resolves the children in a fixed order and throws on the first absent
 * one, so a returned binding always has all five fields non-null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class LayoutCarouselTopImgAqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RCRelativeLayout videoPlayerContainer;

  private LayoutCarouselTopImgAqBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ImageView ivImg, @NonNull ImageView ivPlay,
      @NonNull TextView tvTitle, @NonNull RCRelativeLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselTopImgAqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselTopImgAqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params;
    // the addView below performs the single attachment when asked.
    View root = inflater.inflate(R.layout.layout_carousel_top_img_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselTopImgAqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order container, ivImg, iv_play, tvTitle, video_player_container; the id
    // stored just before the failing one is what the exception reports.
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      RCRelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // Every lookup succeeded to get here; the cast still requires rootView to be a
      // ConstraintLayout.
      return new LayoutCarouselTopImgAqBinding((ConstraintLayout) rootView, container, ivImg, ivPlay,
          tvTitle, videoPlayerContainer);
    }
    // For example, if iv_play is absent, id holds R.id.iv_play and the message ends with its full
    // name, such as package:id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
