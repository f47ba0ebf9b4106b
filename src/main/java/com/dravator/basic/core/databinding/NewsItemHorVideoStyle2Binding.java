/*
 * Wraps the news_item_hor_video_style_2 layout in a typed holder for its ConstraintLayout root,
 * title and cover text views, a video container and an XYVideoPlayer. It also holds two nested
 * holders for the bottom bar and the operation bar. inflate makes the root View and hands it to
 * bind. bind finds each child by ID and builds the holder only when all six are found. The two bar
 * views are passed to their own classes' bind, so callers reach the bars' inner views through
 * NewsItemBottomBinding and LayoutListItemNewsBottomOprBinding, not through raw Views.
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

public final class NewsItemHorVideoStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private NewsItemHorVideoStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NewsItemBottomBinding llBottomContainer2,
      @NonNull LayoutListItemNewsBottomOprBinding llOprBar, @NonNull TextView rlSmallCover,
      @NonNull TextView tvNewsTitle, @NonNull ConstraintLayout videoContainer,
      @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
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
  public static NewsItemHorVideoStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorVideoStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so this returns the layout root. The parent, when given, only
    // shapes the root's layout params, and the addView below needs it to be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_hor_video_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorVideoStyle2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so whichever of the six views is first missing is the one
    // reported. For example, if ll_opr_bar is absent, lookups stop there and rl_small_cover is
    // never searched.
    missingId: {
      id = R.id.ll_bottom_container2;
      View llBottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer2 == null) {
        break missingId;
      }
      // The found bar view is bound at once with NewsItemBottomBinding.bind, before the next
      // lookup. Any failure inside that call comes from the nested class, not from this block's
      // missing-ID path.
      NewsItemBottomBinding binding_llBottomContainer2 = NewsItemBottomBinding.bind(llBottomContainer2);

      id = R.id.ll_opr_bar;
      View llOprBar = ViewBindings.findChildViewById(rootView, id);
      if (llOprBar == null) {
        break missingId;
      }
      // Same nesting for the operation bar: the field keeps the
      // LayoutListItemNewsBottomOprBinding, not the View it was built from.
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

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here
      // instead of the missing-view exception.
      return new NewsItemHorVideoStyle2Binding((ConstraintLayout) rootView, binding_llBottomContainer2,
          binding_llOprBar, rlSmallCover, tvNewsTitle, videoContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
