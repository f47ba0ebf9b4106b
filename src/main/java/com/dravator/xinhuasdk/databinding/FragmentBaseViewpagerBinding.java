/*
 * Binds the fragment_base_viewpager layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the pager and the tab bar, and fails with the missing view's
 * resource name if either is absent. The root must be a LinearLayout, or the cast in bind throws.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.xinhuasdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_base_viewpager: tabs over a pager.
 */
public final class FragmentBaseViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager baseViewPager;

  @NonNull
  public final TabLayout tabNav;

  private FragmentBaseViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager baseViewPager, @NonNull TabLayout tabNav) {
    this.rootView = rootView;
    this.baseViewPager = baseViewPager;
    this.tabNav = tabNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply the root's layout
    // params, and it returns the root itself rather than the parent. When attachToParent is true,
    // parent must be non-null because the root is then added by hand.
    View root = inflater.inflate(R.layout.fragment_base_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseViewpagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failure it holds the id that was not found.
    // The pager is checked before the tab bar, so a layout missing both reports the pager.
    int id = R.id.base_view_pager;
    ViewPager baseViewPager = ViewBindings.findChildViewById(rootView, id);
    if (baseViewPager != null) {
      id = R.id.tab_nav;
      TabLayout tabNav = ViewBindings.findChildViewById(rootView, id);
      if (tabNav != null) {
        return new FragmentBaseViewpagerBinding((LinearLayout) rootView, baseViewPager, tabNav);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
