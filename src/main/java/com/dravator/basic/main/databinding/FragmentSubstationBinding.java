/*
 * Creates and binds the fragment_substation tree and exposes six child views as final fields, with
 * the RelativeLayout root reached through getRoot. Both inflate overloads end in bind. bind
 * resolves the ids in a fixed order inside a labeled block. The first id not found under the root
 * stops binding and is reported by resource name in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds fragment_substation: the column's top image with back and search buttons, the channel tabs, their pager and the empty view.
 */
public final class FragmentSubstationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainColumnBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayout slidingTab;

  /**
   * The view_pager id also appears in layout_sgy_six_shuang, where it is looked up as a
   * ScrollableViewPager. Each lookup is confined to its own root, so the two do not collide.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only by bind; it assigns the already-found views without checks.
   */
  private FragmentSubstationBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivBack, @NonNull ImageView ivMainColumnBg, @NonNull ImageView ivSearch, @NonNull SlidingTabLayout slidingTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.ivMainColumnBg = ivMainColumnBg;
    this.ivSearch = ivSearch;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root. Were it true, inflate
    // would return parent, and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.fragment_substation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is stored before each lookup so the failure branch after the block can
      // name it.
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_main_column_bg;
      ImageView ivMainColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColumnBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups passed; the cast of rootView to RelativeLayout happens only now.
      return new FragmentSubstationBinding((RelativeLayout) rootView, emptyLayout, ivBack, ivMainColumnBg, ivSearch, slidingTab, viewPager);
    }
    // Only the first absent id in lookup order is named. For example, if every view were missing,
    // the message would name empty_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
