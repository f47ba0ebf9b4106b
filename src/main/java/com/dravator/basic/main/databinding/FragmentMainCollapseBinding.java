/*
 * Binds the fragment_main_collapse layout, a FrameLayout root holding a coordinator, app bar and
 * collapsing toolbar, to typed fields. Inflate creates the view tree and passes it to bind, which
 * finds eight children by id in field order. Only when none is missing does bind call the private
 * constructor. Otherwise it throws a NullPointerException naming the first absent id. Because
 * every field is filled before construction, callers may use any of them right after inflate or
 * bind returns.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.carousel.ScrollableViewPager;

public final class FragmentMainCollapseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Material app bar found inside the layout. Bind requires it, like the collapsing toolbar below.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View titleBarBg;

  /**
   * Typed as ImageView, so a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView titleBarMask;

  @NonNull
  public final CoordinatorLayout viewCoordinatorlayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Called only from bind once all eight lookups have returned views.
   */
  private FragmentMainCollapseBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout ctl, @NonNull CustomTitleBar customTitleBar,
      @NonNull EmptyLayout emptyView, @NonNull View titleBarBg, @NonNull ImageView titleBarMask,
      @NonNull CoordinatorLayout viewCoordinatorlayout, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ctl = ctl;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.titleBarBg = titleBarBg;
    this.titleBarMask = titleBarMask;
    this.viewCoordinatorlayout = viewCoordinatorlayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false leaves attaching to the addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCollapseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are recorded before each lookup, so the first gap is reported. If app_bar exists but
      // ctl and view_pager are both missing, the break happens at ctl with id equal to R.id.ctl.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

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

      id = R.id.title_bar_bg;
      View titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_mask;
      ImageView titleBarMask = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMask == null) {
        break missingId;
      }

      id = R.id.view_coordinatorlayout;
      CoordinatorLayout viewCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new FragmentMainCollapseBinding((FrameLayout) rootView, appBar, ctl, customTitleBar,
          emptyView, titleBarBg, titleBarMask, viewCoordinatorlayout, viewPager);
    }
    // Resolves the recorded id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
