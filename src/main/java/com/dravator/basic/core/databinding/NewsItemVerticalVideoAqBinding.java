/*
 * Binds the alternate vertical video item: two RCImageViews, a content TextView, a visit TextView
 * and the ConstraintLayout root, which is also exposed as recommendLayout. inflate builds
 * R.layout.news_item_vertical_video_aq and passes the root to bind. bind looks up iv_pic,
 * iv_text_bg, tv_content and tv_visit in order, and it casts the root between the second and third
 * lookups. The binding is constructed only when all four children are found.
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

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemVerticalVideoAqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final RCImageView ivTextBg;

  /**
   * This field holds the same ConstraintLayout as rootView, so changes made through either field
   * affect the one root view.
   */
  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVisit;

  private NewsItemVerticalVideoAqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivPic, @NonNull RCImageView ivTextBg,
      @NonNull ConstraintLayout recommendLayout, @NonNull TextView tvContent,
      @NonNull TextView tvVisit) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivTextBg = ivTextBg;
    this.recommendLayout = recommendLayout;
    this.tvContent = tvContent;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVerticalVideoAqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVerticalVideoAqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root reaches bind. It is added to
    // parent by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_vertical_video_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVerticalVideoAqBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_text_bg;
      RCImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type causes ClassCastException only after
      // iv_pic and iv_text_bg were found. id keeps R.id.iv_text_bg here, which does no harm
      // because the next lookup reassigns it before any break.
      ConstraintLayout recommendLayout = (ConstraintLayout) rootView;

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

      // All four lookups succeeded here, and the root is passed twice, as rootView and as
      // recommendLayout.
      return new NewsItemVerticalVideoAqBinding((ConstraintLayout) rootView, ivPic, ivTextBg,
          recommendLayout, tvContent, tvVisit);
    }
    // For example, when only tv_visit is absent, the three earlier checks pass, id becomes
    // R.id.tv_visit, and that resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
