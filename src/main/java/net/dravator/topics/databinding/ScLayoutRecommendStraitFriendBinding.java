/*
 * Binds the recommended-users header, a LinearLayout root holding the change-a-batch text and a
 * list. bind finds both children by ID, text first, and builds the binding only if neither is
 * missing.
 */
package net.dravator.topics.databinding;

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
import net.dravator.topics.R;

/**
 * Holds the views of sc_layout_recommend_strait_friend: the header of recommended users with the change-a-batch button.
 */
public final class ScLayoutRecommendStraitFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeABatch;

  /**
   * Found through R.id.recyclerView, the same ID name the follow list and release layouts use; the
   * search covers only this root's tree, so those views are never picked up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ScLayoutRecommendStraitFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangeABatch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvChangeABatch = tvChangeABatch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutRecommendStraitFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutRecommendStraitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_recommend_strait_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutRecommendStraitFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Checked first, so when both views are absent the message names tv_change_a_batch, not
    // recyclerView.
    id = R.id.tv_change_a_batch;
      TextView tvChangeABatch = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeABatch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Both fields are non-null from here on; the root must be a LinearLayout or the cast throws.
      return new ScLayoutRecommendStraitFriendBinding((LinearLayout) rootView, tvChangeABatch, recyclerView);
    }
    // id holds whichever of the two IDs failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
