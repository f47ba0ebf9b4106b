/*
 * Binds the bottom_poster_share_3_aq layout's FrameLayout root and fifteen of its ID'd child views
 * to typed public fields, so callers reach them without their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind can also be given a tree inflated elsewhere. It
 * resolves every child in a fixed order and throws on the first ID it cannot find. Instances come
 * only from bind, so each field is set once and holds a view that was found.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * View binding for the {@code bottom_poster_share_3_aq} layout.
 *
 * @see ViewBinding
 */
public final class BottomPosterShare3AqBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ImageView erImg;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed RCImageView, so the layout's poster_img element must be that class or a subclass, or
   * bind fails when assigning it.
   */
  @NonNull
  public final RCImageView posterImg;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPosterTextOne;

  @NonNull
  public final TextView tvPosterTextTwo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vPosterBg;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ImageView viewFullScreen;

  /**
   * Private, so bind is the only caller, and it passes a view only after checking it is non-null.
   */
  private BottomPosterShare3AqBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clPoster,
      @NonNull ImageView erImg, @NonNull ImageView ivSlogan, @NonNull LinearLayout llTime,
      @NonNull RCImageView posterImg, @NonNull TextView posterTitle, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvPosterTextOne,
      @NonNull TextView tvPosterTextTwo, @NonNull TextView tvTime, @NonNull View vPosterBg,
      @NonNull View viewBackground, @NonNull ImageView viewFullScreen) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clPoster = clPoster;
    this.erImg = erImg;
    this.ivSlogan = ivSlogan;
    this.llTime = llTime;
    this.posterImg = posterImg;
    this.posterTitle = posterTitle;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvPosterTextOne = tvPosterTextOne;
    this.tvPosterTextTwo = tvPosterTextTwo;
    this.tvTime = tvTime;
    this.vPosterBg = vPosterBg;
    this.viewBackground = viewBackground;
    this.viewFullScreen = viewFullScreen;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to build LayoutParams from, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomPosterShare3AqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPosterShare3AqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach, so LayoutParams still match parent's type
    // while attaching stays under the explicit addView below. A null parent with attachToParent
    // true reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_poster_share_3_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a child is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomPosterShare3AqBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // missing view; only the return at the block's end skips the throw.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById is generic, so a view with this ID but of another class fails the cast
      // to ConstraintLayout here instead of being reported as missing.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_poster;
      ConstraintLayout clPoster = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_poster_text_one;
      TextView tvPosterTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTextOne == null) {
        break missingId;
      }

      id = R.id.tv_poster_text_two;
      TextView tvPosterTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_poster_bg;
      View vPosterBg = ViewBindings.findChildViewById(rootView, id);
      if (vPosterBg == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_full_screen;
      ImageView viewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreen == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root itself must still be a
      // FrameLayout or this cast throws ClassCastException.
      return new BottomPosterShare3AqBinding((FrameLayout) rootView, clContainer, clPoster, erImg,
          ivSlogan, llTime, posterImg, posterTitle, tvDay, tvMonth, tvPosterTextOne,
          tvPosterTextTwo, tvTime, vPosterBg, viewBackground, viewFullScreen);
    }
    // Example: cl_container found but cl_poster missing leaves id at R.id.cl_poster, and
    // getResourceName turns it into the full name ending in id/cl_poster for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
