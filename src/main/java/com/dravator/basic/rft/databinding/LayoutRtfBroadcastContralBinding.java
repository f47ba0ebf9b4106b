/*
 * Gives typed access to nine child views of the layout_rtf_broadcast_contral layout under a
 * RelativeLayout root: text views, image views, a seek bar and a frame container. Both inflate
 * overloads create the view tree and delegate to bind. bind resolves each child by ID in a fixed
 * order and builds the binding only after all nine are found, so no instance has a null field. The
 * fields are public and final, so callers read the views directly but cannot replace them after
 * binding.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutRtfBroadcastContralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivFastForward15;

  @NonNull
  public final ImageView ivFastRewind15;

  /**
   * The view with ID progress must be a SeekBar or a subclass. The generic lookup result is cast
   * at its assignment in bind, and a different widget type throws ClassCastException there.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RCImageView startNext;

  @NonNull
  public final RCImageView startPre;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  private LayoutRtfBroadcastContralBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView current, @NonNull ImageView ivFastForward15,
      @NonNull ImageView ivFastRewind15, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull RCImageView startNext, @NonNull RCImageView startPre,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.ivFastForward15 = ivFastForward15;
    this.ivFastRewind15 = ivFastRewind15;
    this.progress = progress;
    this.start = start;
    this.startNext = startNext;
    this.startPre = startPre;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtfBroadcastContralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRtfBroadcastContralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rtf_broadcast_contral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtfBroadcastContralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The nine lookups run in field order. The first one that returns null breaks out with id
    // still holding its ID, and the views found before it are dropped. For instance, if start_next
    // is missing, the five earlier views resolve, id is left as R.id.start_next, and the exception
    // names start_next.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward_15;
      ImageView ivFastForward15 = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward15 == null) {
        break missingId;
      }

      id = R.id.iv_fast_rewind_15;
      ImageView ivFastRewind15 = ViewBindings.findChildViewById(rootView, id);
      if (ivFastRewind15 == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_next;
      RCImageView startNext = ViewBindings.findChildViewById(rootView, id);
      if (startNext == null) {
        break missingId;
      }

      id = R.id.start_pre;
      RCImageView startPre = ViewBindings.findChildViewById(rootView, id);
      if (startPre == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the view passed to bind to
      // be a RelativeLayout.
      return new LayoutRtfBroadcastContralBinding((RelativeLayout) rootView, current,
          ivFastForward15, ivFastRewind15, progress, start, startNext, startPre, surfaceContainer,
          total);
    }
    // Resolving the name here, only on failure, means the message shows the entry name rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
