/*
 * Binds the item_calendar_week layout, a LinearLayout root, to typed fields for five required
 * descendants: a MaterialCardView, a LinearLayout and three TextViews. inflate builds the view
 * tree and hands its root to bind. bind resolves the five ids in order and creates the instance
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.news.R;

public final class ItemCalendarWeekBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final MaterialCardView mcvDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvWeek;

  /**
   * Reached only from bind, which passes references that are already checked for null.
   */
  private ItemCalendarWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDay,
      @NonNull MaterialCardView mcvDay, @NonNull TextView tvDay, @NonNull TextView tvLunar,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDay = llDay;
    this.mcvDay = mcvDay;
    this.tvDay = tvDay;
    this.tvLunar = tvLunar;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the item root itself. Attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_calendar_week, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarWeekBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // R.id holds ids from every layout in the module, so an id that exists there but not in
    // item_calendar_week still compiles. It only fails here, at runtime.
    missingId: {
      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.mcvDay;
      MaterialCardView mcvDay = ViewBindings.findChildViewById(rootView, id);
      if (mcvDay == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type. Otherwise this cast throws
      // ClassCastException.
      return new ItemCalendarWeekBinding((LinearLayout) rootView, llDay, mcvDay, tvDay, tvLunar,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
