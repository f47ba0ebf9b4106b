/*
 * Wraps the feedback_toast layout, a LinearLayout root with two text views and an ImageView, in
 * typed fields. inflate builds the tree and passes it to bind. bind looks up feedback, iv_close
 * and tv_feedback in that order and throws on the first one missing.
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

public final class FeedbackToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from tvFeedback: bind fills the two from different ids, feedback and tv_feedback.
   */
  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFeedback;

  private FeedbackToastBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull ImageView ivClose, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.ivClose = ivClose;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching afterwards with addView keeps the
    // returned root the toast layout itself, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feedback_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackToastBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FeedbackToastBinding((LinearLayout) rootView, feedback, ivClose, tvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
