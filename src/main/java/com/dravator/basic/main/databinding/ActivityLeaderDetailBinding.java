/*
 * Binds the activity_leader_detail layout to typed final fields: fifteen views found under a
 * FrameLayout root, among them an app bar with a collapsing toolbar, a MagicIndicator and a
 * ViewPager. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each view by ID in a fixed order and calls the private constructor only when all are present.
 * Otherwise it throws for the first missing one, so a returned instance never holds a null field.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLeaderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to FrameLayout to
   * fill it.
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
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llLeaderDetail;

  /**
   * Typed as the MagicIndicator from the net.lucode.hackware library, so the view with this ID
   * must be that class.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks every argument
   * before this call.
   */
  private ActivityLeaderDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView cardViewImg, @NonNull ConstraintLayout clContainer,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull ImageView ivTitleBg, @NonNull LinearLayout llLeaderDetail,
      @NonNull MagicIndicator magicIndicator, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPost, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardViewImg = cardViewImg;
    this.clContainer = clContainer;
    this.collapsingLayout = collapsingLayout;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivTitleBg = ivTitleBg;
    this.llLeaderDetail = llLeaderDetail;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no parent layout parameters.
   */
  @NonNull
  public static ActivityLeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; this keeps root as the layout root that bind
    // needs, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so once a lookup fails and breaks, it identifies the missing
    // view for the message.
    int id;
    // Each null check breaks out of this block, which skips every later lookup and the constructor
    // call.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the children of rootView and their descendants. The result is
      // cast to AppBarLayout on assignment, so a view with this ID but another class throws
      // ClassCastException instead of returning null.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_leader_detail;
      LinearLayout llLeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderDetail == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Checked last, so it is reported only when all fourteen earlier lookups have succeeded.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityLeaderDetailBinding((FrameLayout) rootView, appbar, cardViewImg,
          clContainer, collapsingLayout, ivBack, ivImg, ivTitleBg, llLeaderDetail, magicIndicator,
          toolbar, tvName, tvPost, tvTitle, vDivider, viewPager);
    }
    // getResourceName turns the stored ID into its full package:type/entry name. For example, if
    // ll_leader_detail and viewPager were both absent, the message names ll_leader_detail, since
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
