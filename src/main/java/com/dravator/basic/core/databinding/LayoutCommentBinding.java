/*
 * Binds the layout_comment layout, whose LinearLayout root contains a divider, a hot-comment
 * container, an LRecyclerView for comments and three TextViews. inflate creates the tree, and bind
 * resolves the children by id, stopping at the first one that is absent. The root is stored twice,
 * as rootView and as rlCommentList, so getRoot() and rlCommentList return the same LinearLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any type under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llHotCommentContainer;

  @NonNull
  public final LRecyclerView recyclerviewComment;

  /**
   * Same object as rootView, so changes made through either field affect the root layout.
   */
  @NonNull
  public final LinearLayout rlCommentList;

  @NonNull
  public final TextView tvCommentList;

  @NonNull
  public final TextView tvHotComment;

  @NonNull
  public final TextView tvNoComment;

  private LayoutCommentBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llHotCommentContainer,
      @NonNull LRecyclerView recyclerviewComment, @NonNull LinearLayout rlCommentList,
      @NonNull TextView tvCommentList, @NonNull TextView tvHotComment,
      @NonNull TextView tvNoComment) {
    this.rootView = rootView;
    this.divider = divider;
    this.llHotCommentContainer = llHotCommentContainer;
    this.recyclerviewComment = recyclerviewComment;
    this.rlCommentList = rlCommentList;
    this.tvCommentList = tvCommentList;
    this.tvHotComment = tvHotComment;
    this.tvNoComment = tvNoComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used for layout params. addView attaches
    // the root afterwards only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: divider, llHotCommentContainer, recyclerview_comment,
   * tv_comment_list, tv_hot_comment, tv_no_comment. The first absent id is the one reported.
   */
  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llHotCommentContainer;
      LinearLayout llHotCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotCommentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_comment;
      LRecyclerView recyclerviewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComment == null) {
        break missingId;
      }

      // The root layout itself is the comment list container.
      LinearLayout rlCommentList = (LinearLayout) rootView;

      // rlCommentList needed no lookup, so id still holds recyclerview_comment's id until it is
      // overwritten here. A root that is not a LinearLayout throws ClassCastException at the cast
      // above, not a missing-id error.
      id = R.id.tv_comment_list;
      TextView tvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentList == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment;
      TextView tvHotComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHotComment == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComment == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same root, so it cannot fail once rlCommentList
      // has been assigned.
      return new LayoutCommentBinding((LinearLayout) rootView, divider, llHotCommentContainer,
          recyclerviewComment, rlCommentList, tvCommentList, tvHotComment, tvNoComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
