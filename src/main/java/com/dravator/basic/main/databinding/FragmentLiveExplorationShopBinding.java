/*
 * Binds the fragment_live_exploration_shop layout, whose root is itself a SmartRefreshLayout.
 * inflate creates the tree and bind gathers a FragmentContainerView, a RecyclerView, a plain touch
 * View and a TextView by ID. The refresh layout is the root rather than a child, so rootView and
 * refreshLayout hold the same object. A missing child stops bind with a NullPointerException
 * naming that ID.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.main.R;

public final class FragmentLiveExplorationShopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FragmentContainerView fcVideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlLive;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvSlideUpToView;

  private FragmentLiveExplorationShopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FragmentContainerView fcVideo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlLive, @NonNull View touchView, @NonNull TextView tvSlideUpToView) {
    this.rootView = rootView;
    this.fcVideo = fcVideo;
    this.refreshLayout = refreshLayout;
    this.rlLive = rlLive;
    this.touchView = touchView;
    this.tvSlideUpToView = tvSlideUpToView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach the root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_live_exploration_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveExplorationShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fc_video is checked before the root is cast. A layout missing it therefore throws the
      // missing-view exception, even if its root is not a SmartRefreshLayout.
      id = R.id.fc_video;
      FragmentContainerView fcVideo = ViewBindings.findChildViewById(rootView, id);
      if (fcVideo == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the root is cast to get the refresh
      // layout. This cast throws ClassCastException for any other root type, once fc_video has
      // been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_live;
      RecyclerView rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.touch_view;
      // touch_view is typed as a plain View, so any view class under this ID is accepted. It can
      // fail only by being absent.
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_slide_up_to_view;
      TextView tvSlideUpToView = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideUpToView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This always succeeds here, because the same
      // cast on the same object already passed above.
      return new FragmentLiveExplorationShopBinding((SmartRefreshLayout) rootView, fcVideo,
          refreshLayout, rlLive, touchView, tvSlideUpToView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
