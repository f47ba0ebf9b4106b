/*
 * Holds typed references to the views of the fragment_main_huizhou layout and builds them either
 * by inflating that layout or by binding a view tree that is already inflated. Both inflate
 * overloads end in bind, which looks up each required child by ID in a fixed order and stops at
 * the first one it cannot find. A successful bind yields one object with final fields exposing the
 * header, indicator, pager, empty-state and bottom ad views. getRoot returns the top FrameLayout
 * for the caller to display.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainHuizhouBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind fills both this and rootView with
   * the same FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout clHomeBottomAd;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView icWeather;

  @NonNull
  public final RCImageView ivHomeBottomAd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutHomeHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not found by a child lookup: bind casts the root view itself, so this is the same object as
   * root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View vHomeBottomClose;

  @NonNull
  public final HuiZhouHomeViewPager viewPager;

  private FragmentMainHuizhouBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout clHomeBottomAd, @NonNull EmptyLayout emptyView,
      @NonNull ImageView icWeather, @NonNull RCImageView ivHomeBottomAd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutHomeHeader,
      @NonNull MagicIndicator magicIndicator, @NonNull FrameLayout rootView,
      @NonNull View vHomeBottomClose, @NonNull HuiZhouHomeViewPager viewPager) {
    this.root = root;
    this.clHomeBottomAd = clHomeBottomAd;
    this.emptyView = emptyView;
    this.icWeather = icWeather;
    this.ivHomeBottomAd = ivHomeBottomAd;
    this.ivSearch = ivSearch;
    this.layoutHomeHeader = layoutHomeHeader;
    this.magicIndicator = magicIndicator;
    this.rootView = rootView;
    this.vHomeBottomClose = vHomeBottomClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainHuizhouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHuizhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main_huizhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHuizhouBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; views after it are not checked.
    missingId: {
      id = R.id.clHomeBottomAd;
      ConstraintLayout clHomeBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (clHomeBottomAd == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ic_weather;
      ImageView icWeather = ViewBindings.findChildViewById(rootView, id);
      if (icWeather == null) {
        break missingId;
      }

      id = R.id.ivHomeBottomAd;
      RCImageView ivHomeBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBottomAd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_home_header;
      LinearLayout layoutHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHeader == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root view is cast here, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error, once the seven earlier lookups have
      // passed.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.vHomeBottomClose;
      View vHomeBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (vHomeBottomClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HuiZhouHomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainHuizhouBinding((FrameLayout) rootView, clHomeBottomAd, emptyView,
          icWeather, ivHomeBottomAd, ivSearch, layoutHomeHeader, magicIndicator, rootView2,
          vHomeBottomClose, viewPager);
    }
    // Example: if empty_view is absent, the block exits after one successful lookup with id equal
    // to R.id.empty_view, and the message ends with its full resource name of the form
    // package:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
