/*
 * Binds the views of layout_jy_zaobao to typed fields in the same way: inflate builds the tree and
 * hands it to bind, which checks the required children one at a time and throws on the first gap.
 * The root RelativeLayout doubles as fragmentContainer, and the children it must contain are the
 * logo ImageView and the source, time and title TextViews.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutJyZaobaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself; it is filled in by a cast in bind, not by a lookup.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutJyZaobaoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull ImageView ivLogo,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivLogo = ivLogo;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJyZaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller must add getRoot() to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJyZaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout params; addView below attaches only
    // on request.
    View root = inflater.inflate(R.layout.layout_jy_zaobao, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, since parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJyZaobaoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any lookup runs.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      // Lookups search below the root only and stop at the first miss, so the order of these
      // blocks decides which ID the error names.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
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

      return new LayoutJyZaobaoBinding((RelativeLayout) rootView, fragmentContainer, ivLogo,
          tvSource, tvTime, tvTitle);
    }
    // id still holds the ID whose lookup failed, so the message names it, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
