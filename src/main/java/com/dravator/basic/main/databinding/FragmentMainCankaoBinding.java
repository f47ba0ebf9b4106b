/*
 * Binds the fragment_main_cankao layout to typed fields for its header image, title bar, empty
 * view and a plain androidx ViewPager. Inflate creates the tree and bind resolves each child by
 * id. The binding is constructed only if all four exist; otherwise a NullPointerException names
 * the first missing resource.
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
import com.dravator.basic.main.widget.CustomTitleBar;

public final class FragmentMainCankaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ckIvMainHeader;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * A standard androidx ViewPager rather than a custom subclass. Any view of that class or a
   * subclass with this id satisfies the lookup.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentMainCankaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ckIvMainHeader, @NonNull CustomTitleBar customTitleBar,
      @NonNull EmptyLayout emptyView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ckIvMainHeader = ckIvMainHeader;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCankaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCankaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, and attaching is done by hand below. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main_cankao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCankaoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The check order fixes which id is reported. With ck_iv_main_header present but both
      // custom_title_bar and view_pager absent, the break occurs at custom_title_bar.
      id = R.id.ck_iv_main_header;
      ImageView ckIvMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (ckIvMainHeader == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. It throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentMainCankaoBinding((RelativeLayout) rootView, ckIvMainHeader,
          customTitleBar, emptyView, viewPager);
    }
    // Converts the recorded id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
