/*
 * Binds one layout_carousel_top_img_pzh tree: a ConstraintLayout root holding a MaterialCardView,
 * two ImageViews, a TextView and an RCRelativeLayout resolved by id. Both inflate overloads end in
 * bind. bind checks the children one by one and constructs the binding only when all exist, so a
 * caller never receives a partly filled binding. A view inflated elsewhere from the same layout
 * can be passed to bind directly.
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

public final class LayoutCarouselTopImgPzhBinding implements ViewBinding {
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

  private LayoutCarouselTopImgPzhBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCarouselTopImgPzhBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent and left unattached; layout params from any later
    // container apply only once it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselTopImgPzhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives correct layout params, while false defers attachment to the explicit
    // addView so the root is not added twice.
    View root = inflater.inflate(R.layout.layout_carousel_top_img_pzh, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselTopImgPzhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so after a break it names the first absent view; with
    // both tvTitle and video_player_container missing, only tvTitle is reported.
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

      // The cast assumes rootView is the layout's ConstraintLayout root; otherwise
      // ClassCastException is thrown despite all children being found.
      return new LayoutCarouselTopImgPzhBinding((ConstraintLayout) rootView, container, ivImg,
          ivPlay, tvTitle, videoPlayerContainer);
    }
    // getResourceName converts the id into a name like package:id/container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
