/*
 * Binds the fragment_child_channel_nuanrongrong layout, whose root is a FrameLayout. bind resolves
 * eleven required children: an AppBarLayout, a CommonCarouselView banner, an EmptyLayout, the
 * MagicIndicator with its RelativeLayout container, an ImageView and TextView pair, a
 * LinearLayout, a MotionLayout, a RecyclerView and a ScrollableViewPager. inflate builds the tree
 * from the layout and hands the root to bind. bind walks the IDs in the same order as the fields
 * and either returns a fully filled holder or throws a NullPointerException naming the first ID it
 * could not find. Adding or removing one of these views in the layout must be matched here, or
 * bind fails at runtime.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentChildChannelNuanrongrongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommonCarouselView banner;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RelativeLayout flMagicIndicatorContainer;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llChildChannelNavigation;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerViewChildChannel;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final ScrollableViewPager viewPager;

  private FragmentChildChannelNuanrongrongBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CommonCarouselView banner,
      @NonNull EmptyLayout emptyView, @NonNull RelativeLayout flMagicIndicatorContainer,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llChildChannelNavigation,
      @NonNull MagicIndicator magicIndicator, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView recyclerViewChildChannel, @NonNull TextView tvNavigation,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.emptyView = emptyView;
    this.flMagicIndicatorContainer = flMagicIndicatorContainer;
    this.ivNavigation = ivNavigation;
    this.llChildChannelNavigation = llChildChannelNavigation;
    this.magicIndicator = magicIndicator;
    this.motionLayout = motionLayout;
    this.recyclerViewChildChannel = recyclerViewChildChannel;
    this.tvNavigation = tvNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildChannelNuanrongrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildChannelNuanrongrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without the inflater attaching it. The attach below
    // runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_channel_nuanrongrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildChannelNuanrongrongBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the eleven lookups. If, say, app_bar and view_pager are
    // both absent, the break at app_bar leaves id on app_bar, and that is the only name reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // Each child is assigned to its declared class. A view under this ID that is not a
      // CommonCarouselView throws ClassCastException, not the missing-view exception.
      CommonCarouselView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_magic_indicator_container;
      // The indicator container and the indicator itself are looked up separately by their own
      // IDs. Both must exist, even though one is meant to hold the other.
      RelativeLayout flMagicIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMagicIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_child_channel_navigation;
      LinearLayout llChildChannelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llChildChannelNavigation == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // The MotionLayout is searched for among the root's descendants like any other child, so it
      // may sit at any depth below the root.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_child_channel;
      RecyclerView recyclerViewChildChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildChannel == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all eleven children are found. A root of
      // another type throws ClassCastException at this point.
      return new FragmentChildChannelNuanrongrongBinding((FrameLayout) rootView, appBar, banner,
          emptyView, flMagicIndicatorContainer, ivNavigation, llChildChannelNavigation,
          magicIndicator, motionLayout, recyclerViewChildChannel, tvNavigation, viewPager);
    }
    // Reached only by a break. Because id still holds the failed lookup, getResourceName yields
    // that view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
