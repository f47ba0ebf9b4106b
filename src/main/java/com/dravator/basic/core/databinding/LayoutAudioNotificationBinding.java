/*
 * Binds the layout_audio_notification layout, rooted at a LinearLayout, to fields for its close,
 * next, play and previous image views and its title text. inflate creates the tree and defers to
 * bind, which resolves the children in that order and throws on the first one absent. A returned
 * binding therefore has every field non-null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutAudioNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, obtained by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayout customNotificationLayout;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivAudioNext;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioPrev;

  @NonNull
  public final TextView tvAudioTitle;

  private LayoutAudioNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customNotificationLayout, @NonNull ImageView ivAudioClose,
      @NonNull ImageView ivAudioNext, @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioPrev,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.customNotificationLayout = customNotificationLayout;
    this.ivAudioClose = ivAudioClose;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPrev = ivAudioPrev;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the conditional addView does it
    // instead and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root-backed field comes from a
      // cast. The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout customNotificationLayout = (LinearLayout) rootView;

      id = R.id.iv_audio_close;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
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

      return new LayoutAudioNotificationBinding((LinearLayout) rootView, customNotificationLayout,
          ivAudioClose, ivAudioNext, ivAudioPlay, ivAudioPrev, tvAudioTitle);
    }
    // id still holds the lookup that failed. For example, a missing iv_audio_play gives a message
    // ending in id/iv_audio_play, and iv_audio_prev and tv_audio_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
