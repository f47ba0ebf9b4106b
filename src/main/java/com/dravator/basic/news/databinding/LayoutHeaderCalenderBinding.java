/*
 * Binds the layout_header_calender layout: two image views, a RecyclerView and a month text view,
 * under a LinearLayout root. inflate inflates the layout and calls bind, which checks each
 * required id in order and throws on the first one it cannot find. The container field is not
 * found by id; it is the root itself, so root and container are always the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class LayoutHeaderCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llCalendarContainer;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvMonth;

  private LayoutHeaderCalenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llCalendarContainer,
      @NonNull RecyclerView rvDate, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivCalendar = ivCalendar;
    this.llCalendarContainer = llCalendarContainer;
    this.rvDate = rvDate;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookups come first, so a missing iv_all or iv_calendar is reported before
      // rv_date or tv_month.
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The root layout itself is the calendar container
      LinearLayout llCalendarContainer = (LinearLayout) rootView;

      // Only the RecyclerView reference is returned here; bind sets no adapter or layout manager
      // on it.
      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast twice, once for the container field and once here, so both fields
      // reference the same LinearLayout, and changing one changes the other.
      return new LayoutHeaderCalenderBinding((LinearLayout) rootView, ivAll, ivCalendar,
          llCalendarContainer, rvDate, tvMonth);
    }
    // Reached only after a break, so id is one of the four looked-up ids, never the container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
