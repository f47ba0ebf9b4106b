/*
 * Binds the views of the layout_audio_bottom_wakeup layout, whose root must be a FrameLayout, to
 * typed fields. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order, then either returns a binding holding all eight children
 * or throws, naming the first one it could not find. The constructor is private and sets every
 * field once, so a binding exists only when each child was found.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYPlayButton;

public final class LayoutAudioBottomWakeupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final MaterialCardView flStart;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llCollapse;

  @NonNull
  public final MotionLayout mlAudio;

  @NonNull
  public final XYPlayButton start;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvPlayState;

  private LayoutAudioBottomWakeupBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull MaterialCardView flStart,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llCollapse, @NonNull MotionLayout mlAudio,
      @NonNull XYPlayButton start, @NonNull TextView tvAudioTitle, @NonNull TextView tvPlayState) {
    this.rootView = rootView;
    this.clExpand = clExpand;
    this.flStart = flStart;
    this.ivLeft = ivLeft;
    this.llCollapse = llCollapse;
    this.mlAudio = mlAudio;
    this.start = start;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlayState = tvPlayState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBottomWakeupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBottomWakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only builds
    // layout params. Attaching is done separately by addView, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_audio_bottom_wakeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBottomWakeupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the id just looked up, skipping the return
    // and reaching the throw below.
    missingId: {
      id = R.id.clExpand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.fl_start;
      MaterialCardView flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.llCollapse;
      LinearLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.mlAudio;
      MotionLayout mlAudio = ViewBindings.findChildViewById(rootView, id);
      if (mlAudio == null) {
        break missingId;
      }

      id = R.id.start;
      XYPlayButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayState;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it only runs
      // after all eight lookups succeed.
      return new LayoutAudioBottomWakeupBinding((FrameLayout) rootView, clExpand, flStart, ivLeft,
          llCollapse, mlAudio, start, tvAudioTitle, tvPlayState);
    }
    // For example, if tv_audio_title is absent while the six views before it exist, id is
    // R.id.tv_audio_title here and the message ends in id/tv_audio_title. Views after it are never
    // checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
