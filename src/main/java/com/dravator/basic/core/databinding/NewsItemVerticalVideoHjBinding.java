/*
 * Binds a compact vertical video item that has only a picture, a play icon and content text inside
 * a ConstraintLayout root. inflate builds R.layout.news_item_vertical_video_hj and passes the root
 * to bind. bind looks up the three children in order and constructs the binding only after all of
 * them are found. getRoot returns the root that was passed in.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemVerticalVideoHjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first, so its ID is the one reported whenever it is missing, even if the other views
   * are missing too.
   */
  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvContent;

  private NewsItemVerticalVideoHjBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivPic, @NonNull ImageView ivPlay, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVerticalVideoHjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVerticalVideoHjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root, not the parent, is what bind
    // searches. It is attached by addView only on request.
    View root = inflater.inflate(R.layout.news_item_vertical_video_hj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVerticalVideoHjBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before the null test, which is how the code after the block
    // knows which view failed.
    missingId: {
      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown here after the
      // three successful lookups.
      return new NewsItemVerticalVideoHjBinding((ConstraintLayout) rootView, ivPic, ivPlay,
          tvContent);
    }
    // For example, with iv_pic and iv_play present but tv_content absent, id equals
    // R.id.tv_content and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
