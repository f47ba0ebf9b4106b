/*
 * Binds the fragment_short_video_list layout, a FrameLayout root, to ten typed child views, among
 * them a ViewPager2, a SmartRefreshLayout and an IntegralRewardCountDownRing from the core widget
 * package. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * children one by one and either returns a fully populated binding or throws a
 * NullPointerException for the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.IntegralRewardCountDownRing;
import com.dravator.basic.main.R;

public final class FragmentShortVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the custom ring class, so the element with the reward_ring ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final IntegralRewardCountDownRing rewardRing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, after all ten lookups have succeeded.
   */
  private FragmentShortVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout flLogo, @NonNull FrameLayout flTop,
      @NonNull ImageView icBack, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IntegralRewardCountDownRing rewardRing, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flLogo = flLogo;
    this.flTop = flTop;
    this.icBack = icBack;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.rewardRing = rewardRing;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not the parent, comes back for bind;
    // addView then attaches it when asked. attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup writes its ID to id first, so on a break id identifies the missing view; with
    // iv_close missing, for instance, the four earlier lookups succeed and the five after it never
    // run.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reward_ring;
      IntegralRewardCountDownRing rewardRing = ViewBindings.findChildViewById(rootView, id);
      if (rewardRing == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; otherwise a ClassCastException is
      // thrown even after all lookups have passed.
      return new FragmentShortVideoListBinding((FrameLayout) rootView, emptyView, flLogo, flTop,
          icBack, ivClose, ivShare, refreshLayout, rewardRing, tvTitle, viewPager);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable, such as one ending in id/iv_close for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
