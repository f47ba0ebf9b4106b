/*
 * View binding for activity_my_ckxx_msg_detail, a LinearLayout root with four TextViews. bind
 * checks tv_check, tv_content, tv_time and tv_title in that order. It stops at the first view not
 * found and throws with that view's resource name; only when all four are found does it build the
 * binding. Both inflate overloads end in bind.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Holds the views of activity_my_ckxx_msg_detail: the message's kind, time and text, and the link to what it is about.
 */
public final class ActivityMyCkxxMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyCkxxMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCkxxMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCkxxMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the new root itself. With attachToParent true
    // the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_my_ckxx_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCkxxMsgDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it is the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The constructor is private and called only here with four found views, so every binding
      // built has all four.
      return new ActivityMyCkxxMsgDetailBinding((LinearLayout) rootView, tvCheck, tvContent, tvTime, tvTitle);
    }
    // Reached only through a break. The message is the fixed prefix plus the resource name, for
    // example ending in id/tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
