/*
 * Binds a layout whose root is a LinearLayout holding a FrameLayout, a RecyclerView and a
 * TextView, and exposes each one as a final field. Both inflate overloads end in bind, which looks
 * up the three children in a fixed order. It either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class NewsItemMultiChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  private NewsItemMultiChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMore, @NonNull RecyclerView recyclerView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMultiChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMultiChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, so the parent only supplies
    // layout parameters and addView does the attaching; passing true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.news_item_multi_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMultiChannelListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found, so a root that is not a
      // LinearLayout surfaces as ClassCastException instead of the missing-id message.
      return new NewsItemMultiChannelListBinding((LinearLayout) rootView, flMore, recyclerView,
          tvMore);
    }
    // id holds the last value assigned before the break; for example, with fl_more and
    // recyclerView present but tv_more absent, the name resolved here is tv_more's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
