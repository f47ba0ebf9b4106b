/*
 * Binds the largest of these layouts: a RelativeLayout root holding an app bar, two carousels, a
 * title bar, an empty-state view, a tab indicator, several images, a flash-news row with a
 * flipper, a refresh layout, a channel container, two recycler views, a tab background, and a
 * pager. Callers get an instance from either inflate method or from bind on an already inflated
 * view. Bind walks eighteen child IDs one at a time and takes the root itself as mainFragmentRoot.
 * The private constructor runs only once every view has been found, and the first ID that cannot
 * be found is reported in a NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainZwBinding implements ViewBinding {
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
  public final ImageView ivFlashNews;

  @NonNull
  public final LinearLayout llFlashNews;

  /**
   * Is the root view itself, cast in bind, and so is identical to what getRoot returns. It is not
   * a separately found child.
   */
  @NonNull
  public final RelativeLayout mainFragmentRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChannelContainer;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvMidService;

  @NonNull
  public final View vTabBg;

  @NonNull
  public final ViewFlipper vfFlashNews;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after each argument has passed its null check, which is what
   * keeps every public field non-null.
   */
  private FragmentMainZwBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CommonCarouselView bottomCarousel,
      @NonNull CustomTitleBar customTitleBar, @NonNull EmptyLayout emptyView,
      @NonNull CommonCarouselView headCarousel, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBg, @NonNull ImageView ivFlashNews,
      @NonNull LinearLayout llFlashNews, @NonNull RelativeLayout mainFragmentRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlChannelContainer,
      @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvMidService, @NonNull View vTabBg,
      @NonNull ViewFlipper vfFlashNews, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomCarousel = bottomCarousel;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.headCarousel = headCarousel;
    this.indicator = indicator;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivFlashNews = ivFlashNews;
    this.llFlashNews = llFlashNews;
    this.mainFragmentRoot = mainFragmentRoot;
    this.refreshLayout = refreshLayout;
    this.rlChannelContainer = rlChannelContainer;
    this.rvFunction = rvFunction;
    this.rvMidService = rvMidService;
    this.vTabBg = vTabBg;
    this.vfFlashNews = vfFlashNews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainZwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainZwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. A true
    // value with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_zw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainZwBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this block.
    // For example, if refreshLayout were the first absent view, id would equal R.id.refreshLayout
    // when control reaches the error code below, and later views such as rv_function would not be
    // checked at all.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_carousel;
      // The two carousels share a type but are told apart only by their separate IDs,
      // bottom_carousel and head_carousel. The same holds for the two recycler views further down.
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

      id = R.id.iv_flashNews;
      ImageView ivFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashNews == null) {
        break missingId;
      }

      id = R.id.ll_flashNews;
      LinearLayout llFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (llFlashNews == null) {
        break missingId;
      }

      // Done without a lookup because this field is the root. The cast sits in the middle of the
      // sequence, so a wrong root type is detected only after the lookups above it succeed.
      RelativeLayout mainFragmentRoot = (RelativeLayout) rootView;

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

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_mid_service;
      RecyclerView rvMidService = ViewBindings.findChildViewById(rootView, id);
      if (rvMidService == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.vf_flashNews;
      ViewFlipper vfFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (vfFlashNews == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, giving it the same object as
      // mainFragmentRoot.
      return new FragmentMainZwBinding((RelativeLayout) rootView, appbarLayout, bottomCarousel,
          customTitleBar, emptyView, headCarousel, indicator, ivAdd, ivBg, ivFlashNews, llFlashNews,
          mainFragmentRoot, refreshLayout, rlChannelContainer, rvFunction, rvMidService, vTabBg,
          vfFlashNews, viewPager);
    }
    // getResourceName converts the failed ID into a package:type/name string. This is the only
    // path out of the block other than the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
