/*
 * Binds the fragment_main_news layout, a LinearLayout holding an ImageView, a MagicIndicator2, a
 * TextView, a divider View, an EmptyLayout and a ViewPager. inflate builds the tree from that
 * layout and passes its root to bind, which finds the six children by ID and wraps them in an
 * object with final fields. getRoot returns the LinearLayout for the caller to display.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MagicIndicator2;

public final class FragmentMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChannelIv;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final MagicIndicator2 magicIndicatorSearch;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addChannelIv,
      @NonNull EmptyLayout emptyView, @NonNull MagicIndicator2 magicIndicatorSearch,
      @NonNull TextView tvFilter, @NonNull View viewDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addChannelIv = addChannelIv;
    this.emptyView = emptyView;
    this.magicIndicatorSearch = magicIndicatorSearch;
    this.tvFilter = tvFilter;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the inflater has no container to build
    // root layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
    if (attachToParent) {
      // Attaching happens here only when asked; with attachToParent true a null parent throws on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the ID of the first view not found; the six lookups run in
    // field order and stop at the first null.
    missingId: {
      id = R.id.add_channel_iv;
      ImageView addChannelIv = ViewBindings.findChildViewById(rootView, id);
      if (addChannelIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator_search;
      MagicIndicator2 magicIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorSearch == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentMainNewsBinding((LinearLayout) rootView, addChannelIv, emptyView,
          magicIndicatorSearch, tvFilter, viewDivider, viewPager);
    }
    // Example: with every view present except view_divider, four lookups succeed before it and the
    // message reports the resource name for R.id.view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
