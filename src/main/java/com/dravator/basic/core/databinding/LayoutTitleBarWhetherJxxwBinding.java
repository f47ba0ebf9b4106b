/*
 * Binds the layout_title_bar_whether_jxxw tree, holding its RelativeLayout root, an ImageView and
 * two TextView children. The inflate overloads build the tree and hand its root to bind, which can
 * also be used on an existing view. bind looks up iv_weather, tv_temp_txt and tv_temperature in
 * turn. It returns a binding only if all three exist; otherwise it throws with the first id it
 * could not find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutTitleBarWhetherJxxwBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so any other root type raises a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvTempTxt;

  @NonNull
  public final TextView tvTemperature;

  private LayoutTitleBarWhetherJxxwBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvTempTxt,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvTempTxt = tvTempTxt;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarWhetherJxxwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarWhetherJxxwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; attachToRoot is false and
    // attaching happens below.
    View root = inflater.inflate(R.layout.layout_title_bar_whether_jxxw, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarWhetherJxxwBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before every lookup, so after a break it names the first child not found.
    // With tv_temp_txt and tv_temperature both missing, tv_temp_txt is reported.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_temp_txt;
      TextView tvTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTxt == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      return new LayoutTitleBarWhetherJxxwBinding((RelativeLayout) rootView, ivWeather, tvTempTxt,
          tvTemperature);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
