/*
 * Binds the fragment_beihai_minsheng layout, whose root is a FrameLayout holding an EmptyLayout, a
 * tab FrameLayout, a MagicIndicator and a HuiZhouHomeViewPager. inflate creates the tree and bind
 * resolves the four children by ID in field order. It returns a holder only when all four exist,
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBeihaiMinshengBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HuiZhouHomeViewPager viewPager;

  private FragmentBeihaiMinshengBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout flTabContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull HuiZhouHomeViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flTabContainer = flTabContainer;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeihaiMinshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeihaiMinshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params, then added manually only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_beihai_minsheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeihaiMinshengBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup result is cast to the declared type on assignment. A view with this ID of
      // another class throws ClassCastException here rather than breaking out as missing.
      HuiZhouHomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups pass. Its type is not checked
      // earlier.
      return new FragmentBeihaiMinshengBinding((FrameLayout) rootView, emptyView, flTabContainer,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
