/*
 * Binds the layout_bottom_container layout, rooted at a LinearLayout, to fields for a collection
 * button, a voice input image, a comment container, and four text views for the comment label and
 * counts. inflate builds the tree and calls bind. bind resolves each child in a fixed order and
 * throws, naming the first id it cannot find. The root is exposed both through getRoot and as the
 * public llBottom field.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the layout must declare this id on an ImageButton or a subclass.
   * findChildViewById returns a generic type, so a mismatch surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageButton ivBottomCollection;

  @NonNull
  public final ImageView ivVoiceInput;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomCommentNum;

  @NonNull
  public final TextView tvBottomPraiseNum;

  @NonNull
  public final TextView tvBottomShareNum;

  private LayoutBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivBottomCollection, @NonNull ImageView ivVoiceInput,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
      @NonNull TextView tvBottomComment, @NonNull TextView tvBottomCommentNum,
      @NonNull TextView tvBottomPraiseNum, @NonNull TextView tvBottomShareNum) {
    this.rootView = rootView;
    this.ivBottomCollection = ivBottomCollection;
    this.ivVoiceInput = ivVoiceInput;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomCommentNum = tvBottomCommentNum;
    this.tvBottomPraiseNum = tvBottomPraiseNum;
    this.tvBottomShareNum = tvBottomShareNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time lets the parent supply layout params while leaving the attach
    // decision to attachToParent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break skips the return and reaches the throw with id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.iv_bottom_collection;
      ImageButton ivBottomCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCollection == null) {
        break missingId;
      }

      id = R.id.iv_voice_input;
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing iv_bottom_collection or iv_voice_input is
      // reported before a wrongly typed root would throw ClassCastException. The root is cast
      // rather than searched because the child search skips the root.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment;
      TextView tvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment_num;
      TextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_praise_num;
      TextView tvBottomPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share_num;
      TextView tvBottomShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShareNum == null) {
        break missingId;
      }

      return new LayoutBottomContainerBinding((LinearLayout) rootView, ivBottomCollection,
          ivVoiceInput, llBottom, llComment, tvBottomComment, tvBottomCommentNum, tvBottomPraiseNum,
          tvBottomShareNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
