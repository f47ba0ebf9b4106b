/*
 * Holds the views of the item_flycard_article layout: two image views, a LinearLayout and four
 * text views, all under a ShadowLayout root. Both inflate overloads build the tree from
 * R.layout.item_flycard_article and pass its root to bind. bind searches ivCover,
 * iv_up_slide_guidance, ll_txt_container, tvDesc, tvDetail, tvTip and tvTitle in that order. It
 * stops at the first one not found and throws a NullPointerException naming it. Only when all are
 * found does it cast the root to ShadowLayout and build the binding, whose fields stay fixed from
 * then on.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dravator.basic.main.R;

public final class ItemFlycardArticleBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpSlideGuidance;

  @NonNull
  public final LinearLayout llTxtContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemFlycardArticleBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivUpSlideGuidance, @NonNull LinearLayout llTxtContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivUpSlideGuidance = ivUpSlideGuidance;
    this.llTxtContainer = llTxtContainer;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlycardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When given, it shapes the root's layout
   * parameters, even though the inflater itself never attaches; addView does that afterwards.
   */
  @NonNull
  public static ItemFlycardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flycard_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlycardArticleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_up_slide_guidance;
      ImageView ivUpSlideGuidance = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSlideGuidance == null) {
        break missingId;
      }

      id = R.id.ll_txt_container;
      LinearLayout llTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTxtContainer == null) {
        break missingId;
      }

      // Example: with tvDesc absent, ivCover, iv_up_slide_guidance and ll_txt_container are found,
      // id becomes R.id.tvDesc, the break fires, and tvDetail, tvTip and tvTitle are never
      // searched.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ShadowLayout cast runs only here, after every lookup succeeded, so a wrong root type
      // surfaces as ClassCastException only when no view is missing.
      return new ItemFlycardArticleBinding((ShadowLayout) rootView, ivCover, ivUpSlideGuidance,
          llTxtContainer, tvDesc, tvDetail, tvTip, tvTitle);
    }
    // Reached only through a break; the message carries the full resource name of the missing id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
