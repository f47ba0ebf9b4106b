/*
 * Binds the pzh_bottom_poster_share_big layout, whose root is a FrameLayout. inflate builds the
 * tree and passes it to bind, which looks up eleven required descendants by id and also takes the
 * root as itemRoot. Any absent lookup ends binding with a NullPointerException naming that id. A
 * successful binding gives the caller non-null references for the app image, the image at er_img,
 * the poster image and title, the line text and the year, month and day texts.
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

public final class PzhBottomPosterShareBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final ImageView erImg;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it, so
   * it has no missing-view check.
   */
  @NonNull
  public final FrameLayout itemRoot;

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

  /**
   * Unlike viewBackground, this one must be a FrameLayout, so a view of another class with this id
   * fails the assignment cast.
   */
  @NonNull
  public final FrameLayout vPosterBg;

  @NonNull
  public final View viewBackground;

  private PzhBottomPosterShareBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImg,
      @NonNull ImageView erImg, @NonNull FrameLayout itemRoot,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PzhBottomPosterShareBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PzhBottomPosterShareBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root, not parent; parent gives layout params only, and addView
    // attaches the root if attachToParent is set.
    View root = inflater.inflate(R.layout.pzh_bottom_poster_share_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PzhBottomPosterShareBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id at the failed lookup, so only the first absent view is named. If
    // app_img is missing, the later lookups never run.
    missingId: {
      id = R.id.app_img;
      // The found view is cast to ImageView on assignment; a view of another class with this id
      // throws ClassCastException rather than the missing-view message.
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.er_img;
      ImageView erImg = ViewBindings.findChildViewById(rootView, id);
      if (erImg == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, even when later views are missing.
      FrameLayout itemRoot = (FrameLayout) rootView;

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

      // This second cast of the same root cannot fail, because itemRoot already passed it.
      return new PzhBottomPosterShareBigBinding((FrameLayout) rootView, appImg, erImg, itemRoot,
          layoutBottom, posterImg, posterTitle, tvLine, tvPosterTimeDay, tvPosterTimeMonth,
          tvPosterTimeYear, vPosterBg, viewBackground);
    }
    // Only a break gets here; getResourceName turns the id into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
