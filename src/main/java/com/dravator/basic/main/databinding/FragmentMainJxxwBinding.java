/*
 * Gives typed access to the fragment_main_jxxw layout, a RelativeLayout page with an AppBarLayout
 * and CollapsingToolbarLayout, two CommonCarouselViews, a ViewFlipper, two RecyclerViews, a
 * MagicIndicator, a SmartRefreshLayout and a ViewPager among its views. The inflate overloads
 * create the tree and pass it to bind, which resolves eighteen children by ID and takes the
 * nineteenth view, rlContainer, from the root itself. Because bind returns only after every lookup
 * succeeds, each field read from a returned binding is non-null. Lookups follow field order, so on
 * failure the reported ID is the first absent one in that order.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainJxxwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CommonCarouselView bottomCarousel;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final CommonCarouselView headCarousel;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final LinearLayout llTopNews;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChannelContainer;

  /**
   * Exposes the root itself under this name, not a nested RelativeLayout found by ID.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvCommonService;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewFlipper topVf;

  @NonNull
  public final View vTabBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentMainJxxwBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CommonCarouselView bottomCarousel,
      @NonNull CustomTitleBar customTitleBar, @NonNull EmptyLayout emptyView,
      @NonNull CommonCarouselView headCarousel, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBg, @NonNull ImageView ivNewsPic,
      @NonNull LinearLayout llTopNews, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChannelContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvCommonService, @NonNull RecyclerView rvService,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewFlipper topVf,
      @NonNull View vTabBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomCarousel = bottomCarousel;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.headCarousel = headCarousel;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivNewsPic = ivNewsPic;
    this.llTopNews = llTopNews;
    this.refreshLayout = refreshLayout;
    this.rlChannelContainer = rlChannelContainer;
    this.rlContainer = rlContainer;
    this.rvCommonService = rvCommonService;
    this.rvService = rvService;
    this.toolbarLayout = toolbarLayout;
    this.topVf = topVf;
    this.vTabBg = vTabBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainJxxwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not resolved against a container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainJxxwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; the addView below does the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_jxxw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainJxxwBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the code after the block can report which lookup
    // failed.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches beneath rootView, so the root view itself is never the match
      // for one of these IDs.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_carousel;
      CommonCarouselView bottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarousel == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      CustomTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_carousel;
      CommonCarouselView headCarousel = ViewBindings.findChildViewById(rootView, id);
      if (headCarousel == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_news_pic;
      ImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      id = R.id.ll_top_news;
      LinearLayout llTopNews = ViewBindings.findChildViewById(rootView, id);
      if (llTopNews == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlChannelContainer;
      RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelContainer == null) {
        break missingId;
      }

      // The root is taken as rlContainer by cast, without a lookup; a root that is not a
      // RelativeLayout throws ClassCastException here once the twelve earlier lookups have passed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv_common_service;
      RecyclerView rvCommonService = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonService == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_vf;
      ViewFlipper topVf = ViewBindings.findChildViewById(rootView, id);
      if (topVf == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; rootView is passed twice, once cast as the
      // private root and once as rlContainer.
      return new FragmentMainJxxwBinding((RelativeLayout) rootView, appbarLayout, bottomCarousel,
          customTitleBar, emptyView, headCarousel, indicator, ivAdd, ivBg, ivNewsPic, llTopNews,
          refreshLayout, rlChannelContainer, rlContainer, rvCommonService, rvService, toolbarLayout,
          topVf, vTabBg, viewPager);
    }
    // Example: if head_carousel is absent, the block exits after four successful lookups with id
    // equal to R.id.head_carousel, and the message names that resource in the form
    // package:id/head_carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
