/*
 * Binds layout_middle_nav_dg_activity to typed fields: inflate builds the tree from that layout,
 * and bind looks up each required child, throwing on the first miss. The root LinearLayout is
 * returned by getRoot() and is also exposed as rlItemRoot. It must hold a MagicIndicator, a
 * RecyclerView and a ViewPager2, each found by its own ID.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutMiddleNavDgActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicatorBottom;

  /**
   * Same object as the root, set by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final RecyclerView rvMidChannel;

  @NonNull
  public final ViewPager2 viewPager2ChannelBottom;

  private LayoutMiddleNavDgActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicatorBottom, @NonNull LinearLayout rlItemRoot,
      @NonNull RecyclerView rvMidChannel, @NonNull ViewPager2 viewPager2ChannelBottom) {
    this.rootView = rootView;
    this.indicatorBottom = indicatorBottom;
    this.rlItemRoot = rlItemRoot;
    this.rvMidChannel = rvMidChannel;
    this.viewPager2ChannelBottom = viewPager2ChannelBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiddleNavDgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiddleNavDgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params; attaching is done by hand below if
    // requested.
    View root = inflater.inflate(R.layout.layout_middle_nav_dg_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiddleNavDgActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked first; findChildViewById looks only below the root, so an indicator_bottom ID on
      // the root itself would not count.
      id = R.id.indicator_bottom;
      MagicIndicator indicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBottom == null) {
        break missingId;
      }

      // Runs after the indicator is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.rv_mid_channel;
      RecyclerView rvMidChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMidChannel == null) {
        break missingId;
      }

      // The ID is viewPager2_channel_bottom, with its mixed case kept as is. If it and
      // rv_mid_channel are both missing, only rv_mid_channel is reported.
      id = R.id.viewPager2_channel_bottom;
      ViewPager2 viewPager2ChannelBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2ChannelBottom == null) {
        break missingId;
      }

      return new LayoutMiddleNavDgActivityBinding((LinearLayout) rootView, indicatorBottom,
          rlItemRoot, rvMidChannel, viewPager2ChannelBottom);
    }
    // The message names the failed ID's resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
