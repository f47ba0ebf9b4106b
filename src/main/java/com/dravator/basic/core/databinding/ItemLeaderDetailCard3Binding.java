/*
 * Inflates or wraps the item_leader_detail_card3 layout and keeps typed references to its
 * MaterialCardView root and to the avatar, name and line views inside it. bind resolves the
 * children in the order ivAvatar, tvName, vLine and only then constructs the binding. A missing id
 * ends in a NullPointerException carrying that id's resource name.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemLeaderDetailCard3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RCImageView ivAvatar;

  /**
   * Holds the root card itself, the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView mcvRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemLeaderDetailCard3Binding(@NonNull MaterialCardView rootView,
      @NonNull RCImageView ivAvatar, @NonNull MaterialCardView mcvRoot, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mcvRoot = mcvRoot;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderDetailCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching; attachment happens only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leader_detail_card3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderDetailCard3Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Casting the root here, between the avatar and name lookups, means a root that is not a
      // MaterialCardView throws ClassCastException only once ivAvatar has been found.
      MaterialCardView mcvRoot = (MaterialCardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemLeaderDetailCard3Binding((MaterialCardView) rootView, ivAvatar, mcvRoot,
          tvName, vLine);
    }
    // getResourceName turns the stored int back into its package:type/entry name, so a missing
    // vLine, for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
