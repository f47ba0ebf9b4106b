/*
 * Binds the item_header_leader_bh layout, a LinearLayout root with two RCImageViews, three nested
 * LinearLayouts and two RecyclerViews. Callers either inflate it, with or without a parent, or
 * pass an existing root to bind. Either way, bind resolves the seven children by ID in declaration
 * order and creates the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemHeaderLeaderBhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView image1;

  @NonNull
  public final RCImageView image2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPolicyLive;

  @NonNull
  public final RecyclerView rvMiddleNav;

  @NonNull
  public final RecyclerView rvPolicyLive;

  private ItemHeaderLeaderBhBinding(@NonNull LinearLayout rootView, @NonNull RCImageView image1,
      @NonNull RCImageView image2, @NonNull LinearLayout llContainer, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llPolicyLive, @NonNull RecyclerView rvMiddleNav,
      @NonNull RecyclerView rvPolicyLive) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.llContainer = llContainer;
    this.llMore = llMore;
    this.llPolicyLive = llPolicyLive;
    this.rvMiddleNav = rvMiddleNav;
    this.rvPolicyLive = rvPolicyLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLeaderBhBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams, so the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderLeaderBhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflation itself never attaches. addView
    // below is the only place the root joins parent, which must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_header_leader_bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLeaderBhBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so the error can name the missing view.
    int id;
    // There are seven lookups in a row. If image1 and image2 are found but ll_container is not,
    // the block exits at the third check and the message names ll_container, not a later view.
    missingId: {
      id = R.id.image1;
      RCImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RCImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_policy_live;
      LinearLayout llPolicyLive = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyLive == null) {
        break missingId;
      }

      id = R.id.rv_middle_nav;
      // RecyclerViews are only found and stored here; no adapter or layout manager is set on them.
      RecyclerView rvMiddleNav = ViewBindings.findChildViewById(rootView, id);
      if (rvMiddleNav == null) {
        break missingId;
      }

      id = R.id.rv_policy_live;
      RecyclerView rvPolicyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicyLive == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ItemHeaderLeaderBhBinding((LinearLayout) rootView, image1, image2, llContainer,
          llMore, llPolicyLive, rvMiddleNav, rvPolicyLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
