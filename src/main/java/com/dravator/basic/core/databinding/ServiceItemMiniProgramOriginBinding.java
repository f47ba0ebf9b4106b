/*
 * Collects the children of the service_item_mini_program_origin layout into public final fields
 * for direct use. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each child by id in order and builds the holder only when all are present. Otherwise it
 * throws naming the first missing id. The root must be a RelativeLayout, exposed both through
 * getRoot and as rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ServiceItemMiniProgramOriginBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlItemRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flUse;

  @NonNull
  public final RCImageView ivServiceCover;

  @NonNull
  public final ImageView ivServiceHaveALook;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvServiceDescription;

  @NonNull
  public final TextView tvServiceHaveALook;

  @NonNull
  public final TextView tvServiceTag;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Private constructor; bind calls it only after all nine child lookups have returned non-null.
   */
  private ServiceItemMiniProgramOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flUse, @NonNull RCImageView ivServiceCover,
      @NonNull ImageView ivServiceHaveALook, @NonNull ImageView ivServiceLogo,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvServiceDescription,
      @NonNull TextView tvServiceHaveALook, @NonNull TextView tvServiceTag,
      @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.flUse = flUse;
    this.ivServiceCover = ivServiceCover;
    this.ivServiceHaveALook = ivServiceHaveALook;
    this.ivServiceLogo = ivServiceLogo;
    this.rlItemRoot = rlItemRoot;
    this.tvServiceDescription = tvServiceDescription;
    this.tvServiceHaveALook = tvServiceHaveALook;
    this.tvServiceTag = tvServiceTag;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment; the caller decides where the returned root goes.
   */
  @NonNull
  public static ServiceItemMiniProgramOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemMiniProgramOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned and its params can still
    // come from parent.
    View root = inflater.inflate(R.layout.service_item_mini_program_origin, parent, false);
    // The manual add needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemMiniProgramOriginBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it names the failing view when control breaks out.
    int id;
    // Every failed lookup breaks here, jumping to the exception below instead of returning.
    missingId: {
      id = R.id.fl_use;
      LinearLayout flUse = ViewBindings.findChildViewById(rootView, id);
      if (flUse == null) {
        break missingId;
      }

      id = R.id.iv_service_cover;
      RCImageView ivServiceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCover == null) {
        break missingId;
      }

      id = R.id.iv_service_have_a_look;
      ImageView ivServiceHaveALook = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceHaveALook == null) {
        break missingId;
      }

      id = R.id.iv_service_logo;
      ImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      // The root itself is rlItemRoot, so no search is made; a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-id error.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_service_description;
      TextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescription == null) {
        break missingId;
      }

      id = R.id.tv_service_have_a_look;
      TextView tvServiceHaveALook = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHaveALook == null) {
        break missingId;
      }

      id = R.id.tv_service_tag;
      TextView tvServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTag == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // The root appears twice in the argument list, as rootView and as rlItemRoot.
      return new ServiceItemMiniProgramOriginBinding((RelativeLayout) rootView, flUse, ivServiceCover,
          ivServiceHaveALook, ivServiceLogo, rlItemRoot, tvServiceDescription, tvServiceHaveALook,
          tvServiceTag, tvServiceTitle);
    }
    // Lookups run top to bottom, so if both iv_service_logo and tv_service_tag were absent, only
    // iv_service_logo would be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
