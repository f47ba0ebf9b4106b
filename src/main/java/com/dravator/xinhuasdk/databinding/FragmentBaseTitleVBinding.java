/*
 * Binds fragment_base_title_v, the layout HBaseTitleFragment builds its pages on. inflate creates
 * the tree and passes it to bind, which looks up the empty view, content frame, title bar,
 * view_content frame and divider below the root. It then casts the root to LinearLayout. All five
 * views are required, and the first one missing ends the lookup with a NullPointerException naming
 * its resource id.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Holds the views of fragment_base_title_v: the title bar, its divider and the content frame the
 * subclass root goes into.
 */
public final class FragmentBaseTitleVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout errorEmptyLayout;

  /**
   * HBaseTitleFragment inflates the page's own layout into this frame.
   */
  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final TitleBar navTitleBar;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final View viewGradientDivider;

  private FragmentBaseTitleVBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout errorEmptyLayout, @NonNull FrameLayout layContent, @NonNull TitleBar navTitleBar,
      @NonNull FrameLayout viewContent, @NonNull View viewGradientDivider) {
    this.rootView = rootView;
    this.errorEmptyLayout = errorEmptyLayout;
    this.layContent = layContent;
    this.navTitleBar = navTitleBar;
    this.viewContent = viewContent;
    this.viewGradientDivider = viewGradientDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; it is passed even when not attaching so
    // the root's layout params are resolved.
    View root = inflater.inflate(R.layout.fragment_base_title_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleVBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // error_empty_layout is missing, the message names it and lay_content is never checked.
    missingId: {
      id = R.id.error_empty_layout;
      EmptyLayout errorEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyLayout == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.nav_title_bar;
      TitleBar navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_gradient_divider;
      View viewGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientDivider == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentBaseTitleVBinding((LinearLayout) rootView, errorEmptyLayout, layContent, navTitleBar,
          viewContent, viewGradientDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
