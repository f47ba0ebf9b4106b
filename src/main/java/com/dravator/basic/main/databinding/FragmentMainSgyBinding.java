/*
 * Wraps the fragment_main_sgy view tree so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind finds every required id
 * under the root in a fixed order and hands the results to the private constructor, so a
 * successfully built instance never holds a null field. Four of the fields are nested bindings for
 * included layouts. Each is built by calling that layout's own bind on the view found under the
 * include's id. A missing id stops the whole build with a NullPointerException naming that
 * resource.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the bound views of fragment_main_sgy.
 */
public final class FragmentMainSgyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type comes from the cast at the end of
   * bind, so the layout's top element must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonCarouselView bottomCarousel;

  @NonNull
  public final ConstraintLayout clSearchBar;

  /**
   * Not a View but the binding of the included flash layout. Its getRoot is the view found under
   * flash_container, and its own fields cover the views inside that include.
   */
  @NonNull
  public final LayoutSgyFlashBinding flashContainer;

  @NonNull
  public final CommonCarouselView headCarousel;

  @NonNull
  public final ImageView ivLifeCircle;

  @NonNull
  public final ImageView ivNewsMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTopNews;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LayoutSgyPoliticBinding politicContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommonService;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LayoutSgySixShuangBinding shuangContainer;

  @NonNull
  public final ViewFlipper topVf;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LayoutSgyXwmBinding xwmContainer;

  /**
   * Private, so instances come only from bind; it stores the references as given and does no
   * checks of its own.
   */
  private FragmentMainSgyBinding(@NonNull RelativeLayout rootView, @NonNull CommonCarouselView bottomCarousel, @NonNull ConstraintLayout clSearchBar, @NonNull LayoutSgyFlashBinding flashContainer, @NonNull CommonCarouselView headCarousel, @NonNull ImageView ivLifeCircle, @NonNull ImageView ivNewsMore, @NonNull ImageView ivSearch, @NonNull ImageView ivWeather, @NonNull LinearLayout llContainer, @NonNull LinearLayout llTopNews, @NonNull LinearLayout llWeather, @NonNull NestedScrollView nestedScrollView, @NonNull LayoutSgyPoliticBinding politicContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommonService, @NonNull RecyclerView rvService, @NonNull LayoutSgySixShuangBinding shuangContainer, @NonNull ViewFlipper topVf, @NonNull TextView tvSearch, @NonNull TextView tvTemperature, @NonNull View viewBg, @NonNull LayoutSgyXwmBinding xwmContainer) {
    this.rootView = rootView;
    this.bottomCarousel = bottomCarousel;
    this.clSearchBar = clSearchBar;
    this.flashContainer = flashContainer;
    this.headCarousel = headCarousel;
    this.ivLifeCircle = ivLifeCircle;
    this.ivNewsMore = ivNewsMore;
    this.ivSearch = ivSearch;
    this.ivWeather = ivWeather;
    this.llContainer = llContainer;
    this.llTopNews = llTopNews;
    this.llWeather = llWeather;
    this.nestedScrollView = nestedScrollView;
    this.politicContainer = politicContainer;
    this.refreshLayout = refreshLayout;
    this.rvCommonService = rvCommonService;
    this.rvService = rvService;
    this.shuangContainer = shuangContainer;
    this.topVf = topVf;
    this.tvSearch = tvSearch;
    this.tvTemperature = tvTemperature;
    this.viewBg = viewBg;
    this.xwmContainer = xwmContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSgyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no parent to build layout
    // params from, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSgyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is still passed
    // so the root gets layout params suited to it. Attaching is left to addView afterwards because
    // inflate with attachToRoot true would return the parent, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_main_sgy, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSgyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that was not found, and the message below can name it.
    int id;
    // Any failed lookup breaks out of this block to the error path; the block's normal exit is the
    // return, so falling through cannot happen.
    missingId: {
      id = R.id.bottom_carousel;
      // The result is cast to the declared local type, so a view carrying this id but of another
      // class throws ClassCastException here rather than giving the missing-id message.
      CommonCarouselView bottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarousel == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.flash_container;
      // Looked up as a plain View because the include is bound through its own binding class just
      // below.
      View flashContainer = ViewBindings.findChildViewById(rootView, id);
      if (flashContainer == null) {
        break missingId;
      }
      // Binding the include at this point means a missing view inside the flash layout throws from
      // LayoutSgyFlashBinding.bind before any later id of this layout is checked. That bind also
      // casts this view to RelativeLayout.
      LayoutSgyFlashBinding binding_flashContainer = LayoutSgyFlashBinding.bind(flashContainer);

      id = R.id.head_carousel;
      CommonCarouselView headCarousel = ViewBindings.findChildViewById(rootView, id);
      if (headCarousel == null) {
        break missingId;
      }

      id = R.id.iv_life_circle;
      ImageView ivLifeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeCircle == null) {
        break missingId;
      }

      id = R.id.iv_news_more;
      ImageView ivNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_news;
      LinearLayout llTopNews = ViewBindings.findChildViewById(rootView, id);
      if (llTopNews == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.politic_container;
      View politicContainer = ViewBindings.findChildViewById(rootView, id);
      if (politicContainer == null) {
        break missingId;
      }
      // Same pattern as the flash include: LayoutSgyPoliticBinding.bind needs a LinearLayout here
      // holding its four ids.
      LayoutSgyPoliticBinding binding_politicContainer = LayoutSgyPoliticBinding.bind(politicContainer);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.shuang_container;
      View shuangContainer = ViewBindings.findChildViewById(rootView, id);
      if (shuangContainer == null) {
        break missingId;
      }
      // LayoutSgySixShuangBinding.bind needs this view to be a LinearLayout with iv_six_top_img,
      // magic_indicator and view_pager beneath it.
      LayoutSgySixShuangBinding binding_shuangContainer = LayoutSgySixShuangBinding.bind(shuangContainer);

      id = R.id.top_vf;
      ViewFlipper topVf = ViewBindings.findChildViewById(rootView, id);
      if (topVf == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.xwm_container;
      View xwmContainer = ViewBindings.findChildViewById(rootView, id);
      if (xwmContainer == null) {
        break missingId;
      }
      LayoutSgyXwmBinding binding_xwmContainer = LayoutSgyXwmBinding.bind(xwmContainer);

      // Reached only after all twenty-two lookups succeed. The root cast to RelativeLayout is the
      // last step.
      return new FragmentMainSgyBinding((RelativeLayout) rootView, bottomCarousel, clSearchBar, binding_flashContainer, headCarousel, ivLifeCircle, ivNewsMore, ivSearch, ivWeather, llContainer, llTopNews, llWeather, nestedScrollView, binding_politicContainer, refreshLayout, rvCommonService, rvService, binding_shuangContainer, topVf, tvSearch, tvTemperature, viewBg, binding_xwmContainer);
    }
    // getResourceName turns the int id back into a name of the form package:id/bottom_carousel.
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
