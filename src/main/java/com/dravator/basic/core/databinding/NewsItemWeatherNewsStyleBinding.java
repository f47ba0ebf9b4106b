/*
 * Binds the news_item_weather_news_style layout. inflate creates the view tree, and bind looks up
 * eight required child views by id, throwing a NullPointerException that names the first one it
 * cannot find. The resulting object holds final references to those views and to the
 * RelativeLayout root. The root is exposed twice, as getRoot() and as rlItemRoot. Callers either
 * inflate a fresh tree or call bind on a tree already built from the same layout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class NewsItemWeatherNewsStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitleContainer;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup, so it has no
   * missing-view check of its own.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFirst;

  private NewsItemWeatherNewsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCenter, @NonNull FrameLayout flEnd, @NonNull FrameLayout flFirst,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTitleContainer,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvCenter, @NonNull TextView tvEnd,
      @NonNull TextView tvFirst) {
    this.rootView = rootView;
    this.flCenter = flCenter;
    this.flEnd = flEnd;
    this.flFirst = flFirst;
    this.ivClose = ivClose;
    this.llTitleContainer = llTitleContainer;
    this.rlItemRoot = rlItemRoot;
    this.tvCenter = tvCenter;
    this.tvEnd = tvEnd;
    this.tvFirst = tvFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWeatherNewsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWeatherNewsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than parent; parent, if given, only
    // supplies layout params until addView attaches the root on request.
    View root = inflater.inflate(R.layout.news_item_weather_news_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWeatherNewsStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. Lookups run in the
    // order written, so if both fl_end and tv_end are absent, fl_end is the one reported.
    missingId: {
      id = R.id.fl_center;
      // The lookup result is cast to the declared type, so a view that has this id but a different
      // class throws ClassCastException, not the missing-view message.
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.fl_first;
      FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      // This view is the root itself, so it is cast rather than searched for; a root that is not a
      // RelativeLayout fails here.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      return new NewsItemWeatherNewsStyleBinding((RelativeLayout) rootView, flCenter, flEnd,
          flFirst, ivClose, llTitleContainer, rlItemRoot, tvCenter, tvEnd, tvFirst);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
