/*
 * Binds the layout_header_district layout's weather image and select text view under a
 * LinearLayout root. Callers get an instance through inflate, which inflates the layout and
 * delegates to bind, or through bind on an existing view. bind returns a holder only when both ids
 * are found.
 */
package com.dravator.basic.news.databinding;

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

import com.dravator.basic.news.R;

public final class LayoutHeaderDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icWeather;

  @NonNull
  public final TextView tvSelect;

  private LayoutHeaderDistrictBinding(@NonNull LinearLayout rootView, @NonNull ImageView icWeather,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.icWeather = icWeather;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ic_weather is missing, the break happens with id still equal to R.id.ic_weather, and
      // tv_select is never looked up.
      id = R.id.ic_weather;
      ImageView icWeather = ViewBindings.findChildViewById(rootView, id);
      if (icWeather == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutHeaderDistrictBinding((LinearLayout) rootView, icWeather, tvSelect);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
