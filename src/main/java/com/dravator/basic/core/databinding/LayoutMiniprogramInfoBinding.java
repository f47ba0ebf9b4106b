/*
 * Wraps the layout_miniprogram_info view tree so callers get typed references to its logo
 * ImageView, three TextViews and a plain View without repeated lookups. Both inflate methods build
 * the tree and hand it to bind. bind resolves every child by ID and fails at the first one it
 * cannot find, naming that ID in the exception. getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutMiniprogramInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private LayoutMiniprogramInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniprogramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniprogramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that suit the
    // parent's type. Attaching is a separate step below, so the same root reaches bind either way.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_miniprogram_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniprogramInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing ID.
    // Lookups run in the order ivLogo, tvInfo, tvName, tvTag, vLine and stop at the first miss.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a ConstraintLayout, even if every
      // child was found.
      return new LayoutMiniprogramInfoBinding((ConstraintLayout) rootView, ivLogo, tvInfo, tvName,
          tvTag, vLine);
    }
    // Converts the int ID to its full resource name, so a missing tvTag gives a message ending in
    // id/tvTag rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
