/*
 * Binds the activity_main layout to typed fields. inflate loads the layout and hands its root to
 * bind. bind looks up seven child views by resource id and passes them, with the root cast to
 * RelativeLayout, to the private constructor. The object then holds the root and those seven views
 * in final fields, so callers read views from the binding instead of repeating findViewById. bind
 * is the one place that checks the layout's contents; inflate only adds the optional attach step
 * before delegating to it.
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

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind requires the layout's top element to be a
   * RelativeLayout; any other type fails with ClassCastException at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorMain;

  @NonNull
  public final View tabGradientDivider;

  @NonNull
  public final ImageView viewAcr;

  @NonNull
  public final ImageView viewAcrEerduosi;

  @NonNull
  public final View viewAcrShadow;

  @NonNull
  public final View viewAcrShadowEerduosi;

  @NonNull
  public final NoScrollViewPager viewPagerMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicatorMain, @NonNull View tabGradientDivider,
      @NonNull ImageView viewAcr, @NonNull ImageView viewAcrEerduosi, @NonNull View viewAcrShadow,
      @NonNull View viewAcrShadowEerduosi, @NonNull NoScrollViewPager viewPagerMain) {
    this.rootView = rootView;
    this.magicIndicatorMain = magicIndicatorMain;
    this.tabGradientDivider = tabGradientDivider;
    this.viewAcr = viewAcr;
    this.viewAcrEerduosi = viewAcrEerduosi;
    this.viewAcrShadow = viewAcrShadow;
    this.viewAcrShadowEerduosi = viewAcrShadowEerduosi;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachment is left to
    // the branch below. When attachToParent is true, parent must be non-null or the addView call
    // throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Each step stores its id in id before searching, so after a break id still names the first
    // view that was not found. Checks run in field order: if view_acr and view_pager_main are both
    // absent, the message names only view_acr.
    missingId: {
      id = R.id.magic_indicator_main;
      // The generic lookup returns the view at the declared type. An element with this id but a
      // different class throws ClassCastException on assignment, not the missing-view error.
      MagicIndicator magicIndicatorMain = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorMain == null) {
        break missingId;
      }

      id = R.id.tab_gradient_divider;
      View tabGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabGradientDivider == null) {
        break missingId;
      }

      id = R.id.view_acr;
      ImageView viewAcr = ViewBindings.findChildViewById(rootView, id);
      if (viewAcr == null) {
        break missingId;
      }

      id = R.id.view_acr_eerduosi;
      ImageView viewAcrEerduosi = ViewBindings.findChildViewById(rootView, id);
      if (viewAcrEerduosi == null) {
        break missingId;
      }

      id = R.id.view_acr_shadow;
      View viewAcrShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewAcrShadow == null) {
        break missingId;
      }

      id = R.id.view_acr_shadow_eerduosi;
      View viewAcrShadowEerduosi = ViewBindings.findChildViewById(rootView, id);
      if (viewAcrShadowEerduosi == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      NoScrollViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A missing id is therefore
      // reported before a wrong root type could raise ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, magicIndicatorMain,
          tabGradientDivider, viewAcr, viewAcrEerduosi, viewAcrShadow, viewAcrShadowEerduosi,
          viewPagerMain);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
