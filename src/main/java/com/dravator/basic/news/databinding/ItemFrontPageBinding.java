/*
 * Wraps the item_front_page layout, rooted at a ConstraintLayout, and exposes an RCRelativeLayout
 * and two TextViews as final fields. The inflate overloads inflate the layout and defer to bind.
 * bind checks rl_circle, tv_title and tv_title_help in that order and constructs the binding only
 * if all three resolve. A missing view ends in a NullPointerException carrying that view's
 * resource name.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class ItemFrontPageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCRelativeLayout rlCircle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHelp;

  /**
   * Private: instances come only from bind, which guarantees that no argument is null.
   */
  private ItemFrontPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCRelativeLayout rlCircle, @NonNull TextView tvTitle, @NonNull TextView tvTitleHelp) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.tvTitle = tvTitle;
    this.tvTitleHelp = tvTitleHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrontPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following step, so the root returned here is the item view itself,
    // never the parent.
    View root = inflater.inflate(R.layout.item_front_page, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrontPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // tv_title is also used in item_flash_hot_news and item_live_channel_news, so it shares one
    // R.id value with them. Only the rootView subtree being searched keeps the lookups apart.
    missingId: {
      id = R.id.rl_circle;
      RCRelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_help;
      TextView tvTitleHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFrontPageBinding((ConstraintLayout) rootView, rlCircle, tvTitle, tvTitleHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
