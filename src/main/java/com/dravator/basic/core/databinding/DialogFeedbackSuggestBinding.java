/*
 * Wraps the dialog_feedback_suggest layout in typed references to its root, one EditText and two
 * text views. inflate builds the layout and hands it to bind. bind resolves each id in turn and
 * either returns a fully populated instance or throws naming the first missing view.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class DialogFeedbackSuggestBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it gets to ConstraintLayout, so binding
   * a view of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFeedbackLength;

  private DialogFeedbackSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedback, @NonNull TextView tvConfirm,
      @NonNull TextView tvFeedbackLength) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.tvConfirm = tvConfirm;
    this.tvFeedbackLength = tvFeedbackLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches by hand, so root is always
    // the layout's own top view. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_feedback_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feedback_length;
      TextView tvFeedbackLength = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLength == null) {
        break missingId;
      }

      return new DialogFeedbackSuggestBinding((ConstraintLayout) rootView, etFeedback, tvConfirm,
          tvFeedbackLength);
    }
    // The id left by the last assignment is the first one not found. For example, if et_feedback
    // exists but tv_confirm does not, the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
