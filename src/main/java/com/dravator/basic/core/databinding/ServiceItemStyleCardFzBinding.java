/*
 * Binds the service_item_style_card_fz layout: a LinearLayout root, a
 * CustomHorizontalRefreshLayout and a RecyclerView. inflate creates the tree and hands it to bind.
 * bind checks both children by id, then returns the holder or throws naming the missing id.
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

public final class ServiceItemStyleCardFzBinding implements ViewBinding {
  /**
   * Same object as rlItemRoot; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final RecyclerView rvServiceContent;

  private ServiceItemStyleCardFzBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalRefreshLayout refreshLayout, @NonNull LinearLayout rlItemRoot,
      @NonNull RecyclerView rvServiceContent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlItemRoot = rlItemRoot;
    this.rvServiceContent = rvServiceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemStyleCardFzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemStyleCardFzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned for bind; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.service_item_style_card_fz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemStyleCardFzBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out to the throw; id then holds that view's id.
    missingId: {
      id = R.id.refreshLayout;
      CustomHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root fails with
      // ClassCastException and id stays at refreshLayout.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.rv_service_content;
      RecyclerView rvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceContent == null) {
        break missingId;
      }

      return new ServiceItemStyleCardFzBinding((LinearLayout) rootView, refreshLayout, rlItemRoot,
          rvServiceContent);
    }
    // If only rv_service_content is absent, the message carries its package:id/rv_service_content
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
