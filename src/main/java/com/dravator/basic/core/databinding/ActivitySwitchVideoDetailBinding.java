/*
 * View binding for activity_switch_video_detail. It inflates the layout, attaches the root only on
 * request, then finds the single required SwitchVideo child by id and keeps it together with the
 * FrameLayout root.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.SwitchVideo;

/**
 * Typed handles to the bound views of activity_switch_video_detail.
 */
public final class ActivitySwitchVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchVideo switchVideo;

  private ActivitySwitchVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull SwitchVideo switchVideo) {
    this.rootView = rootView;
    this.switchVideo = switchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards means bind always receives the layout
    // root, whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_switch_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchVideoDetailBinding bind(@NonNull View rootView) {
    int id = R.id.switch_video;
    // Searches the root's children for switch_video. When the view is missing, the id's resource
    // name goes into the exception message, so the failing layout can be identified.
    SwitchVideo switchVideo = ViewBindings.findChildViewById(rootView, id);
    if (switchVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so any other root type fails here with a
    // ClassCastException.
    return new ActivitySwitchVideoDetailBinding((FrameLayout) rootView, switchVideo);
  }
}
