/*
 * Wraps the dialog_miniprogram_info layout, a ConstraintLayout root holding a MaterialCardView and
 * two text views, in typed fields. inflate creates the view tree and passes it to bind. bind looks
 * up cvKown, tvInfo and tvTag in that order and returns an instance only when all three exist.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;

public final class DialogMiniprogramInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvKown;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTag;

  private DialogMiniprogramInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvKown, @NonNull TextView tvInfo, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cvKown = cvKown;
    this.tvInfo = tvInfo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniprogramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniprogramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so the returned root is the
    // dialog's own top view. It is added below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_miniprogram_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniprogramInfoBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.cvKown;
      MaterialCardView cvKown = ViewBindings.findChildViewById(rootView, id);
      if (cvKown == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new DialogMiniprogramInfoBinding((ConstraintLayout) rootView, cvKown, tvInfo, tvTag);
    }
    // The message carries the resource name of the first id that failed, in package:id/name form,
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
