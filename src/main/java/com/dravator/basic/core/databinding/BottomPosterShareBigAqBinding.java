/*
 * Binds the bottom_poster_share_big_aq layout's FrameLayout root and thirteen ID'd child views to
 * typed public fields. Either inflate overload produces the tree and hands it to bind. bind can
 * also take an existing tree. It searches for each child in a fixed order, throws on the first
 * missing ID, and constructs the binding only when all are found. Unlike the other poster bindings
 * here, the poster container is an AqPosterFrameLayout and the slogan is text rather than an
 * image.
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
import com.dravator.basic.core.widget.AqPosterFrameLayout;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * View binding for the {@code bottom_poster_share_big_aq} layout.
 *
 * @see ViewBinding
 */
public final class BottomPosterShareBigAqBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appImg;

  /**
   * The cl_poster element must be an AqPosterFrameLayout or subclass, since the typed lookup in
   * bind casts to this class.
   */
  @NonNull
  public final AqPosterFrameLayout clPoster;

  @NonNull
  public final ImageView erImg;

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
   * A TextView, so the layout's tv_slogan must be a TextView or subclass.
   */
  @NonNull
  public final TextView tvSlogan;

  /**
   * Typed FrameLayout; the v_poster_bg element must keep that type for bind's cast to succeed.
   */
  @NonNull
  public final FrameLayout vPosterBg;

  @NonNull
  public final View viewBackground;

  /**
   * Private; bind is the only caller and supplies only views it has checked are non-null.
   */
  private BottomPosterShareBigAqBinding(@NonNull FrameLayout rootView, @NonNull ImageView appImg,
      @NonNull AqPosterFrameLayout clPoster, @NonNull ImageView erImg,
      @NonNull ConstraintLayout layoutBottom, @NonNull RCImageView posterImg,
      @NonNull TextView posterTitle, @NonNull TextView tvLine, @NonNull TextView tvPosterTimeDay,
      @NonNull TextView tvPosterTimeMonth, @NonNull TextView tvPosterTimeYear,
      @NonNull TextView tvSlogan, @NonNull FrameLayout vPosterBg, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.clPoster = clPoster;
    this.erImg = erImg;
    this.layoutBottom = layoutBottom;
    this.posterImg = posterImg;
    this.posterTitle = posterTitle;
    this.tvLine = tvLine;
    this.tvPosterTimeDay = tvPosterTimeDay;
    this.tvPosterTimeMonth = tvPosterTimeMonth;
    this.tvPosterTimeYear = tvPosterTimeYear;
    this.tvSlogan = tvSlogan;
    this.vPosterBg = vPosterBg;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root without parent-derived LayoutParams and
   * unattached.
   */
  @NonNull
  public static BottomPosterShareBigAqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPosterShareBigAqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so LayoutParams match its type, but attaching happens through addView below.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_poster_share_big_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static BottomPosterShareBigAqBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every lookup assigns id first, so a break leaves id pointing at the view that was missing
    // and the throw below reports it.
    missingId: {
      id = R.id.app_img;
      // The generic lookup casts to ImageView; a view with this ID but another class throws
      // ClassCastException rather than breaking out.
      ImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.cl_poster;
      AqPosterFrameLayout clPoster = ViewBindings.findChildViewById(rootView, id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.er_img;
      ImageView erImg = ViewBindings.findChildViewById(rootView, id);
      if (erImg == null) {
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

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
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

      // Reached only when all thirteen lookups succeeded; the root must still be a FrameLayout or
      // this cast throws.
      return new BottomPosterShareBigAqBinding((FrameLayout) rootView, appImg, clPoster, erImg,
          layoutBottom, posterImg, posterTitle, tvLine, tvPosterTimeDay, tvPosterTimeMonth,
          tvPosterTimeYear, tvSlogan, vPosterBg, viewBackground);
    }
    // Example: app_img is checked first, so if it is missing, id is R.id.app_img and the message
    // names it even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
