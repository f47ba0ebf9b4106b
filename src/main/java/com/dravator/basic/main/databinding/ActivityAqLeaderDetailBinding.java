/*
 * Binds the activity_aq_leader_detail layout to typed final fields, so callers can reach its views
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds sixteen child views by ID in a fixed order and hands them, with the root, to
 * the private constructor. If any lookup returns null, bind throws rather than return a partly
 * filled object, so every field of a returned instance is non-null.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.main.R;

public final class ActivityAqLeaderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; it is a FrameLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardViewImg;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJobIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private ActivityAqLeaderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView cardViewImg,
      @NonNull ConstraintLayout clContainer, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull FragmentContainerView flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull ImageView ivTitleBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvJobIntro, @NonNull TextView tvName, @NonNull TextView tvPost,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardViewImg = cardViewImg;
    this.clContainer = clContainer;
    this.collapsingLayout = collapsingLayout;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ivTitleBg = ivTitleBg;
    this.toolbar = toolbar;
    this.tvJobIntro = tvJobIntro;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout parameters from a parent and is
   * returned unattached.
   */
  @NonNull
  public static ActivityAqLeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAqLeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout parameters here;
    // attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_aq_leader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAqLeaderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out of it to the error path after the block, skipping
    // the remaining lookups and the constructor call.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the children of rootView and their descendants for this ID. The
      // result is cast to the declared type on assignment, so a view with this ID but another
      // class fails with a ClassCastException rather than null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_view_img;
      MaterialCardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_job_intro;
      TextView tvJobIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvJobIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityAqLeaderDetailBinding((FrameLayout) rootView, appbar, cardViewImg,
          clContainer, collapsingLayout, flContainer, ivBack, ivBg, ivImg, ivTitleBg, toolbar,
          tvJobIntro, tvName, tvPost, tvSign, tvTitle, vDivider);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    // For example, if iv_img and tv_name were both absent, id still holds iv_img's ID because
    // iv_img is checked first, so only iv_img is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so a caller of bind or inflate sees a missing view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
