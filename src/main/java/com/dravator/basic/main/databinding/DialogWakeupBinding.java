/*
 * Binds the dialog_wakeup layout, whose root is a ConstraintLayout. bind looks up a
 * MaterialCardView, a close ImageView and a RecyclerView. inflate is the usual entry: it inflates
 * the layout, attaches the root when asked, and hands the root to bind. A missing view stops bind
 * with a NullPointerException carrying that view's resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.main.R;

public final class DialogWakeupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogWakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cvTitle = cvTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and attaching is manual. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wakeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWakeupBinding bind(@NonNull View rootView) {
    // The lookups run cvTitle, ivClose, recyclerView. If ivClose is missing, cvTitle has already
    // been found, and id holds ivClose when the break jumps to the throw.
    int id;
    missingId: {
      id = R.id.cvTitle;
      MaterialCardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last. A root of another type throws ClassCastException,
      // but only after every child ID was found.
      return new DialogWakeupBinding((ConstraintLayout) rootView, cvTitle, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
