/*
 * Gives typed access to the seven child views and the ConstraintLayout root of the
 * item_live_on_live layout, so callers do not repeat id lookups. Either inflate overload inflates
 * that layout and passes the root to bind, and bind can also be called directly on a view that
 * already exists. bind looks up the children by id in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. All
 * references are final and set once, so a holder never changes after bind returns.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemLiveOnLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvLiveContainer;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTvLiving;

  @NonNull
  public final MaterialCardView mcvCover;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveOnLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvLiveContainer, @NonNull RCImageView ivImage,
      @NonNull ImageView ivState, @NonNull ImageView ivTvLiving,
      @NonNull MaterialCardView mcvCover, @NonNull TextView tvLiving, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLiveContainer = cvLiveContainer;
    this.ivImage = ivImage;
    this.ivState = ivState;
    this.ivTvLiving = ivTvLiving;
    this.mcvCover = mcvCover;
    this.tvLiving = tvLiving;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOnLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOnLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; because
    // attachToRoot is false, attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_live_on_live, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOnLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if iv_state is absent, the first two lookups pass, id
    // equals R.id.iv_state at the break, and the exception names that entry.
    missingId: {
      id = R.id.cvLiveContainer;
      LinearLayout cvLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_tv_living;
      ImageView ivTvLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivTvLiving == null) {
        break missingId;
      }

      id = R.id.mcv_cover;
      MaterialCardView mcvCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvCover == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveOnLiveBinding((ConstraintLayout) rootView, cvLiveContainer, ivImage,
          ivState, ivTvLiving, mcvCover, tvLiving, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
