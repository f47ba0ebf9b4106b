/*
 * Binds the topic item layout, a FrameLayout root holding a background image, two containers, a
 * horizontal refresh layout and a RecyclerView, to typed fields. Both inflate overloads end in
 * bind, which resolves each child by id once, so callers read the fields instead of calling
 * findViewById. Construction only goes through bind, which either returns a fully populated
 * binding or throws.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalRefreshLayout;

public final class TopicItemNewStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CustomHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final FrameLayout rlItemRoot;

  @NonNull
  public final RecyclerView rvTopic;

  private TopicItemNewStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llContainer, @NonNull CustomHorizontalRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlContainer, @NonNull FrameLayout rlItemRoot,
      @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.rlContainer = rlContainer;
    this.rlItemRoot = rlItemRoot;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added by hand only when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_item_new_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemNewStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first child that was not found. Control then falls to the throw below.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // The item root is the bound view itself, cast rather than looked up. Any root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rlItemRoot = (FrameLayout) rootView;

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      return new TopicItemNewStyleBinding((FrameLayout) rootView, ivBg, llContainer, refreshLayout,
          rlContainer, rlItemRoot, rvTopic);
    }
    // getResourceName turns the numeric id into its readable resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
