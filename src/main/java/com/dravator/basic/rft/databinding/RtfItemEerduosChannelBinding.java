/*
 * Binds the rtf_item_eerduos_channel layout, whose RelativeLayout root holds two RCImageView
 * children found by ID. inflate builds the tree and delegates to bind. bind throws on the first
 * missing image; otherwise it returns a binding where the root is reachable through both getRoot
 * and the rlRtfRoot field.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class RtfItemEerduosChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final RCImageView ivImgCover;

  /**
   * Same object as rootView. bind takes it from the root itself rather than from a child lookup,
   * so it needs no null check.
   */
  @NonNull
  public final RelativeLayout rlRtfRoot;

  private RtfItemEerduosChannelBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivImg,
      @NonNull RCImageView ivImgCover, @NonNull RelativeLayout rlRtfRoot) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgCover = ivImgCover;
    this.rlRtfRoot = rlRtfRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtfItemEerduosChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtfItemEerduosChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView below throws. If it is false,
    // attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.rtf_item_eerduos_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtfItemEerduosChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each image lookup, so a failed lookup leaves id naming that view. With
    // iv_img present and iv_img_cover absent, the message names iv_img_cover.
    missingId: {
      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_cover;
      RCImageView ivImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCover == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RelativeLayout. It is the
      // only check the rlRtfRoot value gets.
      RelativeLayout rlRtfRoot = (RelativeLayout) rootView;

      return new RtfItemEerduosChannelBinding((RelativeLayout) rootView, ivImg, ivImgCover,
          rlRtfRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
