/*
 * Binds layout_channel_video_item, a FrameLayout root with two ImageViews and a TextView, to typed
 * fields. Both inflate overloads finish in bind. bind finds the three ids in order and throws a
 * NullPointerException naming the first missing one, so an instance always carries all three
 * views.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/**
 * Typed handles to the bound views of layout_channel_video_item.
 */
public final class LayoutChannelVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView likeNumTv;

  /**
   * Reached only through bind, which passes the views in the same order as the fields.
   */
  private LayoutChannelVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverIv, @NonNull ImageView likeIv, @NonNull TextView likeNumTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.likeIv = likeIv;
    this.likeNumTv = likeNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps inflate returning the item root, which bind needs; attaching, if
    // asked for, is done by addView afterwards.
    View root = inflater.inflate(R.layout.layout_channel_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cover_iv, like_iv, like_num_tv; with more than one missing, the earliest in
      // this order is the one reported.
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all three lookups, so a root of another class fails
      // with ClassCastException only here.
      return new LayoutChannelVideoItemBinding((FrameLayout) rootView, coverIv, likeIv, likeNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
