/*
 * Binds the views of layout_leader_stylecard to typed fields: inflate builds the tree from that
 * layout and calls bind, which looks up each required child by ID and throws on the first one
 * missing. The root LinearLayout is returned by getRoot() and is also exposed as rlItemRoot. Below
 * it, bind requires three RecyclerViews and a title TextView.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutLeaderStylecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylcer;

  /**
   * The root itself, taken by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvTitle;

  private LayoutLeaderStylecardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylcer, @NonNull LinearLayout rlItemRoot,
      @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recylcer = recylcer;
    this.rlItemRoot = rlItemRoot;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderStylecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaderStylecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; attaching is handled on
    // the next lines.
    View root = inflater.inflate(R.layout.layout_leader_stylecard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderStylecardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This lookup runs before the root cast. If rootView is not a ViewGroup at all,
      // findChildViewById returns null, so the error names recylcer instead of a cast failure.
      id = R.id.recylcer;
      RecyclerView recylcer = ViewBindings.findChildViewById(rootView, id);
      if (recylcer == null) {
        break missingId;
      }

      // Reached only once recylcer is found, so a root that is a ViewGroup but not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLeaderStylecardBinding((LinearLayout) rootView, recylcer, rlItemRoot,
          rvBottom, rvTop, tvTitle);
    }
    // Names the first missing child, in the order recylcer, rv_bottom, rv_top, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
