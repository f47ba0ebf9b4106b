/*
 * Turns the fragment_main_beihai layout into typed view references. Inflate builds the view tree
 * and passes it to bind, which looks up seven required children by id and hands them to the
 * private constructor. A binding exists only once every lookup succeeds, so its public fields are
 * never null. A missing child instead raises a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBeihaiBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivEarnSeashell;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutHomeHeader;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HuiZhouHomeViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentMainBeihaiBinding(@NonNull FrameLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivEarnSeashell, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutHomeHeader, @NonNull MagicIndicator magicIndicator,
      @NonNull HuiZhouHomeViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEarnSeashell = ivEarnSeashell;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.layoutHomeHeader = layoutHomeHeader;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBeihaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBeihaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False keeps
    // the root detached here, and attaching happens below instead. A true attachToParent therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_beihai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBeihaiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it naming the view just found
      // missing. For example, with empty_view and iv_earn_seashell present but iv_scan absent, the
      // break happens with id equal to R.id.iv_scan.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_earn_seashell;
      ImageView ivEarnSeashell = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnSeashell == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      id = R.id.view_pager;
      HuiZhouHomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentMainBeihaiBinding((FrameLayout) rootView, emptyView, ivEarnSeashell,
          ivScan, ivSearch, layoutHomeHeader, magicIndicator, viewPager);
    }
    // Gives the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
