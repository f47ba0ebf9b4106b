/*
 * View binding for a layout whose FrameLayout root is also the fragment container. Inflation never
 * attaches through the inflater; the root is added to the parent only when asked. bind wraps the
 * root with no id lookup.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.core.R;

/**
 * Typed handles to the bound views of activity_short_video_detail.
 */
public final class ActivityShortVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityShortVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root itself comes back; when attachToParent is
    // true, a non-null parent must be given for the manual add.
    View root = inflater.inflate(R.layout.activity_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the fragment container.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    // Both fields receive the same view, so getRoot and fragmentContainer return one object.
    return new ActivityShortVideoDetailBinding(fragmentContainer, fragmentContainer);
  }
}
