/*
 * Binds the fragment_main_jiyun layout, whose RelativeLayout root holds a CustomTitleBar with a
 * background view, an ImageView, a second plain View, an EmptyLayout and a CpnViewPager. inflate
 * creates the tree and hands it to bind, which resolves all six children by ID before it
 * constructs the object, so a returned binding has every field set. Callers keep the binding and
 * reach the views through its public final fields.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CpnViewPager;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class FragmentMainJiyunBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view passed to bind, cast rather than
   * searched for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final View titleBarBg;

  @NonNull
  public final View vGradientShadow;

  @NonNull
  public final CpnViewPager viewPager;

  private FragmentMainJiyunBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar customTitleBar, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivBlurBg, @NonNull View titleBarBg, @NonNull View vGradientShadow,
      @NonNull CpnViewPager viewPager) {
    this.rootView = rootView;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.ivBlurBg = ivBlurBg;
    this.titleBarBg = titleBarBg;
    this.vGradientShadow = vGradientShadow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainJiyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainJiyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from that parent,
    // while the check below decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_main_jiyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainJiyunBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null result breaks out with id still holding that
    // view's ID.
    missingId: {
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

      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      View titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.v_gradient_shadow;
      View vGradientShadow = ViewBindings.findChildViewById(rootView, id);
      if (vGradientShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CpnViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, so a root that is not a
      // RelativeLayout but has all six children throws ClassCastException here.
      return new FragmentMainJiyunBinding((RelativeLayout) rootView, customTitleBar, emptyView,
          ivBlurBg, titleBarBg, vGradientShadow, viewPager);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/title_bar_bg,
    // and the missing view is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
