/*
 * Inflates or wraps the item_leader_detail_card layout, whose CardView root holds a
 * ConstraintLayout container, a head image and two TextViews for name and intro. bind looks the
 * children up in the order cl_container, iv_head, tv_intro, tv_name, and the root cast sits
 * between the first and second lookups. Every instance therefore has all six references non-null,
 * and cvContainer and getRoot refer to the same CardView.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemLeaderDetailCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not a child lookup: bind assigns the root view here.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  private ItemLeaderDetailCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvContainer,
      @NonNull RCImageView ivHead, @NonNull TextView tvIntro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvContainer = cvContainer;
    this.ivHead = ivHead;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only contributes layout params;
    // attachToParent set to true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_leader_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderDetailCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Runs after cl_container is found, so a root of the wrong type throws ClassCastException
      // only when that child exists; a missing cl_container is reported first.
      CardView cvContainer = (CardView) rootView;

      id = R.id.iv_head;
      RCImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Example: if every earlier view resolves and tv_name does not, id is R.id.tv_name at the
      // break and the message names it.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLeaderDetailCardBinding((CardView) rootView, clContainer, cvContainer, ivHead,
          tvIntro, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
