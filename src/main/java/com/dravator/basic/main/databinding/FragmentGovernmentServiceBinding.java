/*
 * Collects the ten named children of fragment_government_service into one holder of final fields.
 * They are a toolbar with title and search icon, a header background, a banner carousel in its
 * container, a service category icon and name, a nested scroll area and an empty-state view. Both
 * inflate overloads end in bind, which finds each child by id in the order the fields are
 * declared. It stops at the first absent child and throws an exception carrying its resource name.
 * Only a fully resolved holder is returned, so its fields can be read without null checks.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import carousel.ServiceCarouselView;

/**
 * Holds the children of fragment_government_service, rooted at a FrameLayout.
 */
public final class FragmentGovernmentServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Must be a ServiceCarouselView in the layout; any other view at cv_banner makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ServiceCarouselView cvBanner;
  @NonNull
  public final EmptyLayout emptyView;
  @NonNull
  public final ImageView ivHeadBg;
  @NonNull
  public final ImageView ivSearch;
  @NonNull
  public final ImageView ivServiceCategoryIcon;
  @NonNull
  public final LinearLayout llToolBar;
  @NonNull
  public final NestedScrollView nestScrollView;
  @NonNull
  public final RelativeLayout rlBannerContainer;
  @NonNull
  public final TextView tvServiceCategoryName;
  @NonNull
  public final TextView tvTitle;

  private FragmentGovernmentServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ServiceCarouselView cvBanner, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivSearch,
      @NonNull ImageView ivServiceCategoryIcon, @NonNull LinearLayout llToolBar,
      @NonNull NestedScrollView nestScrollView, @NonNull RelativeLayout rlBannerContainer,
      @NonNull TextView tvServiceCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.emptyView = emptyView;
    this.ivHeadBg = ivHeadBg;
    this.ivSearch = ivSearch;
    this.ivServiceCategoryIcon = ivServiceCategoryIcon;
    this.llToolBar = llToolBar;
    this.nestScrollView = nestScrollView;
    this.rlBannerContainer = rlBannerContainer;
    this.tvServiceCategoryName = tvServiceCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step, so the
    // returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_government_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces ten nested ifs: any failed lookup breaks out, skipping the return
    // and falling through to the throw.
    missingId: {
      id = R.id.cv_banner;
      ServiceCarouselView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }
      id = R.id.iv_service_category_icon;
      ImageView ivServiceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCategoryIcon == null) {
        break missingId;
      }
      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }
      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }
      id = R.id.rl_banner_container;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }
      id = R.id.tv_service_category_name;
      TextView tvServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryName == null) {
        break missingId;
      }
      // Last lookup; an absent tv_title is reported only when all nine earlier ids were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast relies on the layout's root being a FrameLayout, and the argument order must
      // match the constructor's parameter list exactly.
      return new FragmentGovernmentServiceBinding((FrameLayout) rootView, cvBanner, emptyView,
          ivHeadBg, ivSearch, ivServiceCategoryIcon, llToolBar, nestScrollView, rlBannerContainer,
          tvServiceCategoryName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
