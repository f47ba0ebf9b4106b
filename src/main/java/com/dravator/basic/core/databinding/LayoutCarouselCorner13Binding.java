/*
 * Binds layout_carousel_corner13 to a holder with the image ivImg and the root under two names,
 * getRoot and rlContainer. Both inflate paths end in bind, which checks the single required child
 * and, if it is missing, throws with its resource name.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class LayoutCarouselCorner13Binding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final RCRelativeLayout rlContainer;

  private LayoutCarouselCorner13Binding(@NonNull RCRelativeLayout rootView,
      @NonNull RCImageView ivImg, @NonNull RCRelativeLayout rlContainer) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselCorner13Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselCorner13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_carousel_corner13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselCorner13Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's image id is ivImg, not iv_img as in layout_carousel_combination. If the
      // layout holds no view with this id, the lookup returns null and bind throws.
      id = R.id.ivImg;
      RCImageView ivImg = (RCImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // rlContainer is the root itself, so it is cast rather than looked up; a root of the wrong
      // type throws ClassCastException here.
      RCRelativeLayout rlContainer = (RCRelativeLayout) rootView;

      return new LayoutCarouselCorner13Binding((RCRelativeLayout) rootView, ivImg, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
