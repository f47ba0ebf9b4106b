/*
 * Binds the item_live_channel layout, a RelativeLayout root holding a RecyclerView and two
 * TextViews. inflate hands the new root to bind. bind resolves recycler_view, then
 * tv_channel_name, then tv_more, and throws a NullPointerException naming the first id it cannot
 * find. The layout root is exposed twice, through getRoot and through the public root field, and
 * both refer to the same RelativeLayout.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class ItemLiveChannelBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView. bind sets it from the root itself rather than from a lookup, so it
   * can never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvMore;

  private ItemLiveChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView tvChannelName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvChannelName = tvChannelName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before tv_channel_name and tv_more are checked. A root of the wrong type
      // therefore fails with ClassCastException even when later ids are also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // tv_more is also an id in fragment_xa_news_paper. Which view is found depends only on the
      // subtree under rootView.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView and root are the same RelativeLayout, so the constructor receives it twice.
      return new ItemLiveChannelBinding((RelativeLayout) rootView, recyclerView, root, tvChannelName,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
