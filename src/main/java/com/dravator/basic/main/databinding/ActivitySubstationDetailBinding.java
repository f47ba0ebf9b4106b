/*
 * Builds a typed holder for activity_substation_detail, whose root is a SmartRefreshLayout rather
 * than a plain layout, so getRoot returns that type. Instances come from bind, reached directly or
 * through inflate. bind resolves six children by id in order and throws a NullPointerException
 * naming the first one missing. The carousel field is typed with NewsItemBean, so code reading
 * carouselView gets it already parameterised for news items without a cast.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_substation_detail: a refresh layout over an app bar (carousel, channel grid, divider, tabs) and the tabs' pager.
 */
public final class ActivitySubstationDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The item type is fixed only by this declaration; the lookup in bind returns whatever view has
   * the id, so because of type erasure the NewsItemBean parameter is not checked at runtime.
   */
  @NonNull
  public final CommonCarouselView<NewsItemBean> carouselView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slidingTab;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySubstationDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull CommonCarouselView<NewsItemBean> carouselView, @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout slidingTab, @NonNull View vDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.carouselView = carouselView;
    this.recyclerView = recyclerView;
    this.slidingTab = slidingTab;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_substation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.carousel_view;
      CommonCarouselView<NewsItemBean> carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout; if the layout's top element is something else,
      // this line throws ClassCastException after all lookups have succeeded.
      return new ActivitySubstationDetailBinding((SmartRefreshLayout) rootView, appBar, carouselView, recyclerView, slidingTab, vDivider, viewPager);
    }
    // Runs only after a break; id still holds the resource id of the view that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
