/*
 * Binds one layout_carousel_topic_video tree, whose root is a MaterialCardView rather than a
 * layout group, holding a ConstraintLayout, an ImageView, a Marquee3TextView, a plain View and an
 * XYVideoPlayer. inflate creates the tree and passes it to bind. bind resolves the five children
 * in a fixed order and throws on the first absent one, so only a complete binding reaches the
 * constructor and getRoot returns the card itself.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee3TextView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

public final class LayoutCarouselTopicVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final Marquee3TextView tvTitle;

  @NonNull
  public final View vCover;

  @NonNull
  public final XYVideoPlayer videoView;

  private LayoutCarouselTopicVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout containerVideo, @NonNull ImageView ivPlay,
      @NonNull Marquee3TextView tvTitle, @NonNull View vCover, @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.containerVideo = containerVideo;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the card's layout params stay unset until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; the
    // addView below attaches once, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_carousel_topic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselTopicVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run container_video, ivPlay, tvTitle, vCover, video_view; id is stored before each,
    // so a break leaves it on the first failure.
    missingId: {
      id = R.id.container_video;
      ConstraintLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Marquee3TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView here, since that is the root type this binding stores;
      // any other view type throws ClassCastException.
      return new LayoutCarouselTopicVideoBinding((MaterialCardView) rootView, containerVideo, ivPlay,
          tvTitle, vCover, videoView);
    }
    // For example, if only video_view is absent, id equals R.id.video_view and the message ends
    // with a name such as package:id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
