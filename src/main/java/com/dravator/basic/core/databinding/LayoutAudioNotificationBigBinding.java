/*
 * Binds the views of the layout_audio_notification_big layout, whose root must be a
 * RelativeLayout, to typed fields. inflate builds the tree and passes it to bind, which checks the
 * five image views and the title in order. bind returns a binding only when all are present, and
 * otherwise throws with the first missing id. The root is exposed twice: privately for getRoot and
 * publicly as customNotificationLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutAudioNotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout customNotificationLayout;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivAudioCover;

  @NonNull
  public final ImageView ivAudioNext;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioPrev;

  @NonNull
  public final TextView tvAudioTitle;

  private LayoutAudioNotificationBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customNotificationLayout, @NonNull ImageView ivAudioClose,
      @NonNull ImageView ivAudioCover, @NonNull ImageView ivAudioNext,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioPrev,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.customNotificationLayout = customNotificationLayout;
    this.ivAudioClose = ivAudioClose;
    this.ivAudioCover = ivAudioCover;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPrev = ivAudioPrev;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when requested, happens on the next
    // line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioNotificationBigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw below with id left at the failing lookup.
    missingId: {
      // The root is cast instead of looked up because findChildViewById searches only the root's
      // children, not the root itself. This cast runs first, so a root of another type throws
      // ClassCastException before any id is checked.
      RelativeLayout customNotificationLayout = (RelativeLayout) rootView;

      id = R.id.iv_audio_close;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover;
      ImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.iv_audio_next;
      ImageView ivAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioNext == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_prev;
      ImageView ivAudioPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPrev == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      return new LayoutAudioNotificationBigBinding((RelativeLayout) rootView,
          customNotificationLayout, ivAudioClose, ivAudioCover, ivAudioNext, ivAudioPlay, ivAudioPrev,
          tvAudioTitle);
    }
    // If, say, iv_audio_next is missing, the close and cover lookups have already passed, id
    // equals R.id.iv_audio_next, and the NullPointerException message ends in id/iv_audio_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
