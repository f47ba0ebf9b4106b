/*
 * Binds the layout_check_in_clock_in layout, whose root is a RelativeLayout, to two image views, a
 * LinearLayout and three text views. The inflate overloads inflate the layout, optionally add it
 * to a parent, and then call bind. bind checks the six ids in order and builds the holder only
 * when every one is found. Otherwise it throws with the resource name of the first missing id.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class LayoutCheckInClockInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoCheckIn;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckInClockInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopHead, @NonNull LinearLayout llSignIn, @NonNull TextView tvContent,
      @NonNull TextView tvGoCheckIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopHead = ivTopHead;
    this.llSignIn = llSignIn;
    this.tvContent = tvContent;
    this.tvGoCheckIn = tvGoCheckIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it; addView below adds it once, and only when asked.
    View root = inflater.inflate(R.layout.layout_check_in_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInClockInBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if only tv_go_check_in is missing, four lookups pass and the message reports
    // tv_go_check_in; tv_title is never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopHead;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_check_in;
      TextView tvGoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout must match the layout's top element, or it fails with
      // ClassCastException.
      return new LayoutCheckInClockInBinding((RelativeLayout) rootView, ivClose, ivTopHead,
          llSignIn, tvContent, tvGoCheckIn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
