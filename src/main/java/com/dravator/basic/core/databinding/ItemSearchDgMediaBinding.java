/*
 * Gives typed access to the views of the item_search_dg_media layout: a LinearLayout root with a
 * FollowButton, an RCImageView, an ImageView and a TextView below it. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child, casts the root and calls
 * the private constructor. bind can also wrap a tree that was inflated elsewhere. All fields are
 * final and set once, so an instance stays tied to the one tree it was built from.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemSearchDgMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final ImageView ivLogoV;

  @NonNull
  public final TextView tvName;

  private ItemSearchDgMediaBinding(@NonNull LinearLayout rootView, @NonNull FollowButton followBtn,
      @NonNull RCImageView ivImg, @NonNull ImageView ivLogoV, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.ivImg = ivImg;
    this.ivLogoV = ivLogoV;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDgMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout_ attributes from XML are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDgMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params, and addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_dg_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDgMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first miss leaves the block, so the error names the
    // first absent view even when several are absent.
    missingId: {
      id = R.id.follow_btn;
      FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_logo_v;
      ImageView ivLogoV = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoV == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchDgMediaBinding((LinearLayout) rootView, followBtn, ivImg, ivLogoV,
          tvName);
    }
    // Example: a tree without iv_img fails the second check, and getResourceName gives a name
    // ending in id/iv_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
