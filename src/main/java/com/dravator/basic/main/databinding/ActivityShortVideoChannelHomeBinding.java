/*
 * Binds activity_short_video_channel_home, whose LinearLayout root holds a header (channel logo,
 * name, close button) above a refreshable list. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or from bind on an existing view. bind resolves six
 * children in order and returns a holder only when all are present. The fields are final and
 * public, so callers read the views directly without further lookups.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the bound views of activity_short_video_channel_home.
 */
public final class ActivityShortVideoChannelHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelLogoIv;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView closePageIv;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Looked up by R.id.recyclerView; a layout that renames this id makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShortVideoChannelHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelLogoIv, @NonNull TextView channelNameTv, @NonNull ImageView closePageIv, @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.channelLogoIv = channelLogoIv;
    this.channelNameTv = channelNameTv;
    this.closePageIv = closePageIv;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params instead of those a real
   * container would supply.
   */
  @NonNull
  public static ActivityShortVideoChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoChannelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video_channel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoChannelHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_logo_iv;
      ImageView channelLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoIv == null) {
        break missingId;
      }

      id = R.id.channel_name_tv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      id = R.id.close_page_iv;
      ImageView closePageIv = ViewBindings.findChildViewById(rootView, id);
      if (closePageIv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Lookups run in this order, so when several ids are missing the exception names only the
      // first one reached.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityShortVideoChannelHomeBinding((LinearLayout) rootView, channelLogoIv, channelNameTv, closePageIv, headerLayout, recyclerView, refreshLayout);
    }
    // Reached only when a lookup breaks out of the block; the message is built from the id left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
