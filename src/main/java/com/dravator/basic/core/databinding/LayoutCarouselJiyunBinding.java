/*
 * Holds typed references to one inflated layout_carousel_jiyun tree: its ConstraintLayout root and
 * six child views, so callers avoid repeated id lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree, bind resolves each child by id and throws on
 * the first one absent, and only a fully resolved set reaches the constructor. Every field is
 * final, so a binding stays tied to the tree it was built from.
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

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class LayoutCarouselJiyunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivBlurBg;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHelpLine;

  @NonNull
  public final RCRelativeLayout videoPlayerContainer;

  private LayoutCarouselJiyunBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivBlurBg, @NonNull RCImageView ivImg, @NonNull ImageView ivPlay,
      @NonNull TextView tvTitle, @NonNull View vHelpLine,
      @NonNull RCRelativeLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.ivBlurBg = ivBlurBg;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.vHelpLine = vHelpLine;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselJiyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselJiyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops the
    // inflater from attaching; attachment is left to the explicit addView below so it happens at
    // most once.
    View root = inflater.inflate(R.layout.layout_carousel_jiyun, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselJiyunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view that
    // was not found; when several are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_blur_bg;
      RCImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_help_line;
      View vHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (vHelpLine == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      RCRelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; a view of another
      // type throws ClassCastException here, even after every lookup succeeded.
      return new LayoutCarouselJiyunBinding((ConstraintLayout) rootView, ivBlurBg, ivImg, ivPlay,
          tvTitle, vHelpLine, videoPlayerContainer);
    }
    // getResourceName turns the numeric id into its full name, for example package:id/iv_play when
    // that lookup failed, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
