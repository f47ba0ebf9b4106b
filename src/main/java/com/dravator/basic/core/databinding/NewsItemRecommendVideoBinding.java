/*
 * Binds a recommended video item, a LinearLayout root holding a RecyclerView and a
 * CustomHorizontalRefreshLayout, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up recyclerView and then refreshLayout, and throws naming the
 * first one missing. The root is also exposed as rlItemRoot.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalRefreshLayout;

public final class NewsItemRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up separately from recyclerView; bind does not check how the two are nested, only that
   * both ids exist beneath the root.
   */
  @NonNull
  public final CustomHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlItemRoot;

  /**
   * Private; bind calls it only once both lookups have succeeded.
   */
  private NewsItemRecommendVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomHorizontalRefreshLayout refreshLayout,
      @NonNull LinearLayout rlItemRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.news_item_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so missing ids are reported before a wrong root
      // type.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      return new NewsItemRecommendVideoBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          rlItemRoot);
    }
    // id holds whichever of the two lookups broke out, e.g. refreshLayout when only the refresh
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
