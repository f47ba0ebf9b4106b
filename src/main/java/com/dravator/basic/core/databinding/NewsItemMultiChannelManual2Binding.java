/*
 * Binds a ConstraintLayout-rooted layout with two inner ConstraintLayouts, a DashView, an
 * RCImageView, three TextViews and a plain background View, and keeps each one in a final field.
 * Both inflate overloads go through bind, which looks up the children in declaration order and
 * stops at the first missing id, then throws NullPointerException naming it. The root is exposed
 * twice, through getRoot() and clRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.DashView;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemMultiChannelManual2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  /**
   * Same object as rootView, because bind assigns it from the root cast and does not search for
   * it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final DashView dashLine;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final TextView tvTextTitle;

  /**
   * Declared as plain View, so a view of any type under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private NewsItemMultiChannelManual2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clText, @NonNull DashView dashLine, @NonNull RCImageView ivImg,
      @NonNull TextView tvDate, @NonNull TextView tvImgTitle, @NonNull TextView tvTextTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.clRoot = clRoot;
    this.clText = clText;
    this.dashLine = dashLine;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvImgTitle = tvImgTitle;
    this.tvTextTitle = tvTextTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMultiChannelManual2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMultiChannelManual2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and addView below does
    // the attaching when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.news_item_multi_channel_manual2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMultiChannelManual2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_img;
      // The generic result is cast to the assigned type, so a view of another type under cl_img
      // throws ClassCastException here instead of taking the missing-id break.
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast and
      // can never cause the break; the cast runs only after cl_img was found, so a missing cl_img
      // is reported first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field passed on is non-null.
      return new NewsItemMultiChannelManual2Binding((ConstraintLayout) rootView, clImg, clRoot,
          clText, dashLine, ivImg, tvDate, tvImgTitle, tvTextTitle, viewBg);
    }
    // For example, if cl_img through tv_img_title are found but tv_text_title is absent, id still
    // holds tv_text_title's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
