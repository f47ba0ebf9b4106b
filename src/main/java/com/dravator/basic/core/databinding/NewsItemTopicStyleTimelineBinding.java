/*
 * Binds the seven views of the timeline-style topic item layout to typed final fields, so callers
 * reach them without repeated lookups. Each inflate overload inflates
 * R.layout.news_item_topic_style_timeline and hands the root to bind. bind looks up each child by
 * ID in a fixed order and calls the private constructor only after every lookup succeeds, so an
 * instance exists only for a complete layout. The root must be a FrameLayout, and getRoot returns
 * that same instance for the caller to attach or use as the item view.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class NewsItemTopicStyleTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The carousel is the first ID checked, so a layout lacking it reports this ID even when later
   * views are missing too.
   */
  @NonNull
  public final CarouselView2 clView;

  @NonNull
  public final RCImageView ivBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RCRelativeLayout rlContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private NewsItemTopicStyleTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull CarouselView2 clView, @NonNull RCImageView ivBg, @NonNull LinearLayout llHeader,
      @NonNull RCRelativeLayout rlContainer, @NonNull TextView tvLabel, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clView = clView;
    this.ivBg = ivBg;
    this.llHeader = llHeader;
    this.rlContainer = rlContainer;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params from a parent
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static NewsItemTopicStyleTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicStyleTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. With true, the inflater would return the parent rather than the
    // layout root, and bind would then search the wrong view. Attachment is instead done by
    // addView below.
    View root = inflater.inflate(R.layout.news_item_topic_style_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicStyleTimelineBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.clView;
      CarouselView2 clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RCImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RCRelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new NewsItemTopicStyleTimelineBinding((FrameLayout) rootView, clView, ivBg, llHeader,
          rlContainer, tvLabel, tvMore, tvTitle);
    }
    // For example, if ll_header is absent but clView and iv_bg are present, the break lands here
    // with id still equal to R.id.ll_header, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
