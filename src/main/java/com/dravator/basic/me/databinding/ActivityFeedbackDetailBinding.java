/*
 * View binding for the activity_feedback_detail layout, holding typed references to its ScrollView
 * root and seven child views. inflate builds the layout and passes its root to bind. bind looks up
 * each required id in turn and constructs the binding only when all of them are found. A missing
 * view ends the lookup early with a NullPointerException that names the resource.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Holds the views of activity_feedback_detail: the feedback's text, images, time and status, and the reply (or the no-reply placeholders).
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivNoReply;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvReplyContain;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNoReply, @NonNull RecyclerView recyclerViewImage, @NonNull TextView tvNoReply, @NonNull TextView tvReplyContain, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoReply = ivNoReply;
    this.recyclerViewImage = recyclerViewImage;
    this.tvNoReply = tvNoReply;
    this.tvReplyContain = tvReplyContain;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and bind runs on the
    // new root itself. With attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the missing view.
    int id;
    // Labeled block: break leaves it at the first absent view and skips the constructor. Control
    // never falls out of the end, because the block returns.
    missingId: {
      id = R.id.iv_no_reply;
      ImageView ivNoReply = ViewBindings.findChildViewById(rootView, id);
      if (ivNoReply == null) {
        break missingId;
      }

      id = R.id.recycler_view_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_contain;
      TextView tvReplyContain = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContain == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root has another type would throw
      // ClassCastException here.
      return new ActivityFeedbackDetailBinding((ScrollView) rootView, ivNoReply, recyclerViewImage, tvNoReply, tvReplyContain, tvStatus, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
