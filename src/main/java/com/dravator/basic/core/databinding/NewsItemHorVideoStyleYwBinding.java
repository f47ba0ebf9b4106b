/*
 * Wraps the news_item_hor_video_style_yw layout in a typed holder for its ConstraintLayout root
 * and seven children. The children are an RCRelativeLayout container, bottom-bar and operation-bar
 * sub-holders, cover and title text views, a video container and an XYVideoPlayer. inflate creates
 * the root View and passes it to bind. bind resolves every child in a fixed order and turns both
 * bar views into their own binding classes. It builds the holder only if all seven are present,
 * and otherwise throws naming the first absent ID.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class NewsItemHorVideoStyleYwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final NewsItemBottomBinding llBottomContainer2;

  @NonNull
  public final LayoutListItemNewsBottomOprBinding llOprBar;

  @NonNull
  public final TextView rlSmallCover;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final XYVideoPlayer videoView;

  private NewsItemHorVideoStyleYwBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCRelativeLayout container, @NonNull NewsItemBottomBinding llBottomContainer2,
      @NonNull LayoutListItemNewsBottomOprBinding llOprBar, @NonNull TextView rlSmallCover,
      @NonNull TextView tvNewsTitle, @NonNull ConstraintLayout videoContainer,
      @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.container = container;
    this.llBottomContainer2 = llBottomContainer2;
    this.llOprBar = llOprBar;
    this.rlSmallCover = rlSmallCover;
    this.tvNewsTitle = tvNewsTitle;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHorVideoStyleYwBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorVideoStyleYwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so this call returns the layout's root. The parent only shapes
    // layout params, and when attachToParent is true the addView below attaches the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_hor_video_style_yw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorVideoStyleYwBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // container is checked first, so if container and video_view are both missing, only container
    // is named. id always holds the ID of the lookup that stopped the block.
    missingId: {
      id = R.id.container;
      RCRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container2;
      View llBottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer2 == null) {
        break missingId;
      }
      // The bottom bar View is wrapped at once by NewsItemBottomBinding.bind. The field keeps that
      // binding, and errors from inside it do not pass through this block's ID message.
      NewsItemBottomBinding binding_llBottomContainer2 = NewsItemBottomBinding.bind(llBottomContainer2);

      id = R.id.ll_opr_bar;
      View llOprBar = ViewBindings.findChildViewById(rootView, id);
      if (llOprBar == null) {
        break missingId;
      }
      // Same treatment for the operation bar, which is wrapped by
      // LayoutListItemNewsBottomOprBinding before the text views are looked up.
      LayoutListItemNewsBottomOprBinding binding_llOprBar = LayoutListItemNewsBottomOprBinding.bind(llOprBar);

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

      // The root is cast to ConstraintLayout here, so a layout with another root type ends in
      // ClassCastException rather than the missing-view message.
      return new NewsItemHorVideoStyleYwBinding((ConstraintLayout) rootView, container,
          binding_llBottomContainer2, binding_llOprBar, rlSmallCover, tvNewsTitle, videoContainer,
          videoView);
    }
    // Only a break reaches this point. id then holds the failing ID, which getResourceName expands
    // to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
