/*
 * Binds the recommendation list layout. bind casts the root to RelativeLayout, looks up the
 * refresh layout, recycler view, nested scroll view and empty view by id, and passes all five to
 * the private constructor. getRoot returns the RelativeLayout stored as baseRoot, which is also
 * exposed as a public field.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.news.R;

/**
 * Holds the views of R.layout.fragment_recommend_news_list: the recommendation list under its
 * refresh layout, and the empty view over it.
 */
public final class FragmentRecommendNewsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout baseRoot;

  @NonNull
  public final RecommendSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EmptyLayout emptyView;

  private FragmentRecommendNewsListBinding(@NonNull RelativeLayout baseRoot,
      @NonNull RecommendSmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull EmptyLayout emptyView) {
    this.baseRoot = baseRoot;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return baseRoot;
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // done by hand so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recommend_news_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument overload passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendNewsListBinding bind(@NonNull View rootView) {
    // The generic return type of findViewById lets each lookup fill its typed parameter without a
    // cast. The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new FragmentRecommendNewsListBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.refreshLayout), rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.nestedScrollView), rootView.findViewById(R.id.emptyView));
  }
}
