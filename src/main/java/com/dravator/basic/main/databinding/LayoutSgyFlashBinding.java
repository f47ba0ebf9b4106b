/*
 * Binds layout_sgy_flash, which FragmentMainSgyBinding reaches through its flash_container
 * include. bind finds three child ids beneath the root and throws on the first one missing. The
 * root itself is exposed twice, through getRoot and through the rlItemRoot field.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

/**
 * Typed handles to the bound views of layout_sgy_flash.
 */
public final class LayoutSgyFlashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both parameters and does no lookup for it.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final RecyclerView rvFlash;

  @NonNull
  public final TextView tvMore;

  private LayoutSgyFlashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItemRoot, @NonNull ImageView ivNewsPic, @NonNull RecyclerView rvFlash, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.ivNewsPic = ivNewsPic;
    this.rvFlash = rvFlash;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSgyFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSgyFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-specific layout params
    // yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_sgy_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgyFlashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id naming the absent view.
      id = R.id.iv_news_pic;
      ImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      id = R.id.rv_flash;
      RecyclerView rvFlash = ViewBindings.findChildViewById(rootView, id);
      if (rvFlash == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView is cast twice, once for each root parameter. When bound from the main fragment,
      // this is the view found under flash_container, so that view must be a RelativeLayout.
      return new LayoutSgyFlashBinding((RelativeLayout) rootView, (RelativeLayout) rootView, ivNewsPic, rvFlash, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
