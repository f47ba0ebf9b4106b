/*
 * Binds the layout_header_eerduosi layout's two text views and a divider view under a LinearLayout
 * root. The inflate overloads inflate the layout, attach it to parent only when asked, and then
 * call bind. bind checks the three ids in order, then either builds the holder or throws for the
 * first missing one.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class LayoutHeaderEerduosiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentSubChannel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View viewDivider;

  private LayoutHeaderEerduosiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentSubChannel, @NonNull TextView tvSelect,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvCurrentSubChannel = tvCurrentSubChannel;
    this.tvSelect = tvSelect;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderEerduosiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps the layout params it was inflated with and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderEerduosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_eerduosi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderEerduosiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_current_sub_channel;
      TextView tvCurrentSubChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSubChannel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The divider is held as a plain View, so any view type under that id satisfies the lookup.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new LayoutHeaderEerduosiBinding((LinearLayout) rootView, tvCurrentSubChannel,
          tvSelect, viewDivider);
    }
    // Names the first missing id in the thrown NullPointerException; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
