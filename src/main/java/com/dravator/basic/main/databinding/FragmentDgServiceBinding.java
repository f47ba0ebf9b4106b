/*
 * Provides typed access to the fragment_dg_service views under a LinearLayout root. Callers reach
 * bind either through inflate, which inflates and optionally attaches the root, or directly with
 * an existing view. bind resolves the six children in a fixed order and returns a holder only when
 * every one was found; otherwise it throws with the missing id's name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/**
 * Holds the views of fragment_dg_service: the header (back home, search, edit), the row of the
 * user's home services and the list of service groups.
 */
public final class FragmentDgServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvHomeService;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvEditService;

  @NonNull
  public final TextView tvSearch;

  private FragmentDgServiceBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvHomeService,
      @NonNull TextView tvBackHome, @NonNull TextView tvEditService, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rlContainer = rlContainer;
    this.rvHomeService = rvHomeService;
    this.tvBackHome = tvBackHome;
    this.tvEditService = tvEditService;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the inflater ignores layout
   * attributes on the root.
   */
  @NonNull
  public static FragmentDgServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDgServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve against
    // it. addView below attaches only when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_dg_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDgServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      // If the view with this id is not a RelativeLayout, the implicit cast on assignment throws
      // ClassCastException rather than the NullPointerException below.
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_home_service;
      RecyclerView rvHomeService = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeService == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_edit_service;
      TextView tvEditService = ViewBindings.findChildViewById(rootView, id);
      if (tvEditService == null) {
        break missingId;
      }

      // tv_search is the last id checked, so a layout missing both it and an earlier id reports
      // only the earlier one.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; every argument passed
      // here has been checked non-null above.
      return new FragmentDgServiceBinding((LinearLayout) rootView, emptyView, rlContainer,
          rvHomeService, tvBackHome, tvEditService, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
