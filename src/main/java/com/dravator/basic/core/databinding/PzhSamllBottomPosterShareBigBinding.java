/*
 * Binds the pzh_samll_bottom_poster_share_big layout, whose root is a ConstraintLayout. Both
 * inflate overloads hand the inflated root to bind. bind checks eleven required descendants by ID
 * in a fixed order and builds the holder only when all are found; otherwise it throws, naming the
 * first missing one. The root itself is also exposed as itemRoot, so that field and getRoot return
 * the same object.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class PzhSamllBottomPosterShareBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final ImageView erImg;

  /**
   * The same object as rootView; bind takes it from the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RCImageView posterImg;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPosterTimeDay;

  @NonNull
  public final TextView tvPosterTimeMonth;

  @NonNull
  public final TextView tvPosterTimeYear;

  @NonNull
  public final FrameLayout vPosterBg;

  @NonNull
  public final View viewBackground;

  /**
   * Private so that instances come only from bind, which has already resolved every argument.
   */
  private PzhSamllBottomPosterShareBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appImg, @NonNull ImageView erImg, @NonNull ConstraintLayout itemRoot,
      @NonNull ConstraintLayout layoutBottom, @NonNull RCImageView posterImg,
      @NonNull TextView posterTitle, @NonNull TextView tvLine, @NonNull TextView tvPosterTimeDay,
      @NonNull TextView tvPosterTimeMonth, @NonNull TextView tvPosterTimeYear,
      @NonNull FrameLayout vPosterBg, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.erImg = erImg;
    this.itemRoot = itemRoot;
    this.layoutBottom = layoutBottom;
    this.posterImg = posterImg;
    this.posterTitle = posterTitle;
    this.tvLine = tvLine;
    this.tvPosterTimeDay = tvPosterTimeDay;
    this.tvPosterTimeMonth = tvPosterTimeMonth;
    this.tvPosterTimeYear = tvPosterTimeYear;
    this.vPosterBg = vPosterBg;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PzhSamllBottomPosterShareBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PzhSamllBottomPosterShareBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root rather than the
    // parent. Attaching is done below and calls addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pzh_samll_bottom_poster_share_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PzhSamllBottomPosterShareBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the ID of the first absent view.
    missingId: {
      id = R.id.app_img;
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.er_img;
      ImageView erImg = ViewBindings.findChildViewById(rootView, id);
      if (erImg == null) {
        break missingId;
      }

      // No lookup is done for itemRoot; the root is cast directly. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this step. A missing app_img or
      // er_img is still reported first, but layout_bottom and the later IDs are never checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.poster_img;
      RCImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.poster_title;
      TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_poster_time_day;
      TextView tvPosterTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_poster_time_month;
      TextView tvPosterTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_poster_time_year;
      TextView tvPosterTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTimeYear == null) {
        break missingId;
      }

      id = R.id.v_poster_bg;
      FrameLayout vPosterBg = ViewBindings.findChildViewById(rootView, id);
      if (vPosterBg == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // At this point all eleven lookups have returned non-null views, so every field of the
      // holder is set.
      return new PzhSamllBottomPosterShareBigBinding((ConstraintLayout) rootView, appImg, erImg,
          itemRoot, layoutBottom, posterImg, posterTitle, tvLine, tvPosterTimeDay,
          tvPosterTimeMonth, tvPosterTimeYear, vPosterBg, viewBackground);
    }
    // Reached only through a break. The ID becomes a package:id/entry name, for example one ending
    // in tv_poster_time_year when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
