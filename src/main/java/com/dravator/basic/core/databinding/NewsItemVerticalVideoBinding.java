/*
 * Binds the standard vertical video item: a ConstraintLayout root exposed as both rootView and
 * clContainer, plus picture, play icon, text background, content text and visit text views.
 * inflate builds R.layout.news_item_vertical_video and hands the root to bind. bind first casts
 * the root, then looks up five children in order, and it constructs the binding only when none is
 * missing. getRoot returns the same root that clContainer refers to.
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

public final class NewsItemVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root view itself rather than a looked-up child, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RCImageView ivTextBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVisit;

  private NewsItemVerticalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RCImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull RCImageView ivTextBg, @NonNull TextView tvContent, @NonNull TextView tvVisit) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivTextBg = ivTextBg;
    this.tvContent = tvContent;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the layout root and not the
    // parent. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.news_item_vertical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVerticalVideoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the first missing view.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked. id is not yet assigned here, but every path
      // that reaches the break assigns it first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_text_bg;
      RCImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. This always succeeds, because the same cast
      // already passed for clContainer.
      return new NewsItemVerticalVideoBinding((ConstraintLayout) rootView, clContainer, ivPic,
          ivPlay, ivTextBg, tvContent, tvVisit);
    }
    // For example, with iv_pic, iv_play, iv_text_bg and tv_content present but tv_visit absent, id
    // is R.id.tv_visit and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
