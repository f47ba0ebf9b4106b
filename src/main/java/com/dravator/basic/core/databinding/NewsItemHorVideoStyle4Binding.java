/*
 * Wraps the news_item_hor_video_style_4 layout in a typed holder with a RelativeLayout root. The
 * holder exposes a rounded image, the bottom-bar sub-holder, cover and title text views, a video
 * container and an XYVideoPlayer. inflate turns the layout into a View and hands it to bind. bind
 * resolves the six children in order and wraps the bottom bar in NewsItemBottomBinding. If any
 * child is absent it throws and names that ID, and no holder is built.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemHorVideoStyle4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivNewsPic;

  @NonNull
  public final NewsItemBottomBinding llBottomContainer2;

  @NonNull
  public final TextView rlSmallCover;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final XYVideoPlayer videoView;

  private NewsItemHorVideoStyle4Binding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivNewsPic, @NonNull NewsItemBottomBinding llBottomContainer2,
      @NonNull TextView rlSmallCover, @NonNull TextView tvNewsTitle,
      @NonNull ConstraintLayout videoContainer, @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivNewsPic = ivNewsPic;
    this.llBottomContainer2 = llBottomContainer2;
    this.rlSmallCover = rlSmallCover;
    this.tvNewsTitle = tvNewsTitle;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHorVideoStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorVideoStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so this returns the root itself. A true attachToParent then adds it
    // manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_item_hor_video_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorVideoStyle4Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order is iv_news_pic, ll_bottom_container2, rl_small_cover, tv_news_title,
    // video_container, video_view. id is reassigned before each lookup, so a missing tv_news_title
    // leaves id at R.id.tv_news_title and skips the last two lookups.
    missingId: {
      id = R.id.iv_news_pic;
      RCImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container2;
      View llBottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer2 == null) {
        break missingId;
      }
      // The bottom bar is turned into its own binding right away, so its inner views are reached
      // through NewsItemBottomBinding. Any exception from that call comes from the nested class.
      NewsItemBottomBinding binding_llBottomContainer2 = NewsItemBottomBinding.bind(llBottomContainer2);

      id = R.id.rl_small_cover;
      TextView rlSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallCover == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, unlike the ConstraintLayout
      // roots of the other video item holders.
      return new NewsItemHorVideoStyle4Binding((RelativeLayout) rootView, ivNewsPic,
          binding_llBottomContainer2, rlSmallCover, tvNewsTitle, videoContainer, videoView);
    }
    // Turns the numeric ID into its package:type/name string so the thrown message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
