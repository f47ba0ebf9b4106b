/*
 * Inflates or wraps the item_jcsp_style layout and holds typed references to its ConstraintLayout
 * root and three named children: an ImageView, a RecyclerView and a TextView. Both inflate
 * overloads end in bind. bind resolves each child by id and either builds the binding or throws
 * naming the first id it could not find, so every instance has all fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

/**
 * Instances come only from bind, through the private constructor, so the public fields stay fixed
 * for the life of the binding.
 */
public final class ItemJcspStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rlJcsp;

  @NonNull
  public final TextView tvMore;

  private ItemJcspStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rlJcsp, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rlJcsp = rlJcsp;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJcspStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJcspStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // detached, so the addView below is the only attach; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_jcsp_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJcspStyleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run iv_title, rl_jcsp, tv_more; if iv_title and rl_jcsp resolve but tv_more does
    // not, id still holds R.id.tv_more and the exception names it.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rl_jcsp;
      RecyclerView rlJcsp = ViewBindings.findChildViewById(rootView, id);
      if (rlJcsp == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemJcspStyleBinding((ConstraintLayout) rootView, ivTitle, rlJcsp, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
