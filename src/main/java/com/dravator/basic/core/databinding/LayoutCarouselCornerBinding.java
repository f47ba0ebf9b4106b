/*
 * Binds layout_carousel_corner to a holder of five final view fields, one of which, rlContainer,
 * is the RCRelativeLayout root itself. Each inflate overload builds the tree without attaching it,
 * attaches only on request, and hands the root to bind. bind looks up the other four views in
 * declaration order and stops at the first one it cannot find, reporting that view's resource name
 * in a NullPointerException.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class LayoutCarouselCornerBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final RCRelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RCRelativeLayout videoPlayerContainer;

  private LayoutCarouselCornerBinding(@NonNull RCRelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RCImageView ivImg,
      @NonNull RCRelativeLayout rlContainer, @NonNull TextView tvTitle,
      @NonNull RCRelativeLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivImg = ivImg;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind gets its root; parent, if given, only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_carousel_corner, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselCornerBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error message. With fl_container present and both ivImg and tvTitle
    // absent, the break after ivImg leaves id at R.id.ivImg, so only ivImg is reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RCImageView ivImg = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is taken between lookups, and the cast fails with ClassCastException for a root
      // of any other type.
      RCRelativeLayout rlContainer = (RCRelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      // videoPlayerContainer is a separate descendant of the same class as the root, found by its
      // own id.
      RCRelativeLayout videoPlayerContainer =
          (RCRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      return new LayoutCarouselCornerBinding((RCRelativeLayout) rootView, flContainer, ivImg,
          rlContainer, tvTitle, videoPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
