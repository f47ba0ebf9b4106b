/*
 * Binds the bottom_poster_share_big3 layout's FrameLayout root and twelve ID'd child views to
 * typed public fields. An inflate overload creates the tree and passes it to bind, or bind takes a
 * tree the caller already has. bind looks up every child in a fixed order, throws on the first
 * missing ID, and only then builds the instance. Here the poster container is an RCRelativeLayout,
 * and the date is split into separate day, month and year text views.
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
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

/**
 * View binding for the {@code bottom_poster_share_big3} layout.
 *
 * @see ViewBinding
 */
public final class BottomPosterShareBig3Binding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout's cl_poster must be an RCRelativeLayout or subclass, because bind's typed lookup
   * casts to it.
   */
  @NonNull
  public final RCRelativeLayout clPoster;

  @NonNull
  public final ImageView erImg;

  @NonNull
  public final ImageView ivSlogan;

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
   * A ConstraintLayout here, so the v_poster_bg element must keep that type; changing one without
   * the other breaks bind's cast.
   */
  @NonNull
  public final ConstraintLayout vPosterBg;

  @NonNull
  public final View viewBackground;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private BottomPosterShareBig3Binding(@NonNull FrameLayout rootView,
      @NonNull RCRelativeLayout clPoster, @NonNull ImageView erImg, @NonNull ImageView ivSlogan,
      @NonNull ConstraintLayout layoutBottom, @NonNull RCImageView posterImg,
      @NonNull TextView posterTitle, @NonNull TextView tvLine, @NonNull TextView tvPosterTimeDay,
      @NonNull TextView tvPosterTimeMonth, @NonNull TextView tvPosterTimeYear,
      @NonNull ConstraintLayout vPosterBg, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.erImg = erImg;
    this.ivSlogan = ivSlogan;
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

  /**
   * No parent and no attach: the caller owns placing getRoot() into a hierarchy.
   */
  @NonNull
  public static BottomPosterShareBig3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPosterShareBig3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for correct LayoutParams but attaches manually below. attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_poster_share_big3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomPosterShareBig3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before every lookup, so breaking out leaves it at the first ID that was not found.
    missingId: {
      id = R.id.cl_poster;
      // The generic lookup casts to the declared type; a view of the wrong class under this ID
      // throws ClassCastException instead of breaking out.
      RCRelativeLayout clPoster = ViewBindings.findChildViewById(rootView, id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.er_img;
      ImageView erImg = ViewBindings.findChildViewById(rootView, id);
      if (erImg == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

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
      ConstraintLayout vPosterBg = ViewBindings.findChildViewById(rootView, id);
      if (vPosterBg == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // All twelve children exist at this point; a root that is not a FrameLayout still throws
      // ClassCastException here.
      return new BottomPosterShareBig3Binding((FrameLayout) rootView, clPoster, erImg, ivSlogan,
          layoutBottom, posterImg, posterTitle, tvLine, tvPosterTimeDay, tvPosterTimeMonth,
          tvPosterTimeYear, vPosterBg, viewBackground);
    }
    // Example: every lookup through tv_poster_time_month succeeds but tv_poster_time_year does
    // not, so id is R.id.tv_poster_time_year and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
