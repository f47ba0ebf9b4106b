/*
 * Binds sc_activity_post_comment: inflate produces the tree, and bind requires the fragment frame
 * and then the BottomBar below the LinearLayout root. A missing view ends in a
 * NullPointerException that names its resource, so no binding is ever returned with a null field.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.BottomBar;
import net.dravator.topics.R;

/**
 * Holds the views of sc_activity_post_comment: the comment list frame and the comment bar under it.
 */
public final class ScActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scFragmentContainer;

  @NonNull
  public final BottomBar scBbBottom;

  private ScActivityPostCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout scFragmentContainer, @NonNull BottomBar scBbBottom) {
    this.rootView = rootView;
    this.scFragmentContainer = scFragmentContainer;
    this.scBbBottom = scBbBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root gets that parent's layout
    // params; the explicit addView below then attaches it once.
    View root = inflater.inflate(R.layout.sc_activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPostCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.sc_fragment_container;
      FrameLayout scFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFragmentContainer == null) {
        break missingId;
      }

      id = R.id.sc_bb_bottom;
      // The lookup's result is cast to BottomBar, so a different view class under sc_bb_bottom
      // throws ClassCastException rather than the missing-view error.
      BottomBar scBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (scBbBottom == null) {
        break missingId;
      }
      // Both children were found; the root, cast to LinearLayout, becomes the value of getRoot.
      return new ScActivityPostCommentBinding((LinearLayout) rootView, scFragmentContainer, scBbBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
