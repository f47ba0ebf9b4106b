/*
 * Binds a search layout whose root is a LinearLayout holding a tab indicator and a pager. The
 * indicator and the pager are exposed as final fields. Either inflate method inflates the layout
 * and passes the root to bind. Bind finds both children by ID and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MagicIndicator2;

public final class FragmentSearchMainHuizhouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator2 magicIndicatorSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSearchMainHuizhouBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator2 magicIndicatorSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicatorSearch = magicIndicatorSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root joins parent through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_main_huizhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainHuizhouBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the pager. If both are missing, only magic_indicator_search
    // is reported.
    missingId: {
      id = R.id.magic_indicator_search;
      MagicIndicator2 magicIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type,
      // after both children have been found.
      return new FragmentSearchMainHuizhouBinding((LinearLayout) rootView, magicIndicatorSearch,
          viewPager);
    }
    // id still holds the ID that failed to resolve. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
