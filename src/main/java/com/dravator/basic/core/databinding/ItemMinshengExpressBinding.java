/*
 * Inflates or wraps the item_minsheng_express layout and holds its ConstraintLayout root with four
 * SpannableTextView children for answer, ask, depart and time. inflate delegates to bind, which
 * resolves the four ids in the order tv_answer, tv_ask, tv_depart, tv_time. The first missing id
 * aborts the lookups and is reported by resource name in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;

public final class ItemMinshengExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpannableTextView tvAnswer;

  @NonNull
  public final SpannableTextView tvAsk;

  @NonNull
  public final SpannableTextView tvDepart;

  @NonNull
  public final SpannableTextView tvTime;

  /**
   * Fields are final and set only here, so a binding keeps the same views for its lifetime.
   */
  private ItemMinshengExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpannableTextView tvAnswer, @NonNull SpannableTextView tvAsk,
      @NonNull SpannableTextView tvDepart, @NonNull SpannableTextView tvTime) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvDepart = tvDepart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinshengExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinshengExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, while false defers attaching to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_minsheng_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinshengExpressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_answer;
      SpannableTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      SpannableTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      SpannableTextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      // Example: with tv_answer, tv_ask and tv_depart present and tv_time absent, id ends as
      // R.id.tv_time and the message names it.
      id = R.id.tv_time;
      SpannableTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMinshengExpressBinding((ConstraintLayout) rootView, tvAnswer, tvAsk, tvDepart,
          tvTime);
    }
    // Reached only through a break, so id always holds the id of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
