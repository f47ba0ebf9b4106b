/*
 * Wraps the news_item_flash_style_eeds layout in a typed holder for its FrameLayout root, a
 * ViewFlipper, an image and a "more" text view. inflate creates the root View and hands it to
 * bind. bind looks up each child in turn, and builds the holder only if every child is found.
 * rlItemRoot refers to the root itself, so it is always present once the root casts to
 * FrameLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class NewsItemFlashStyleEedsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper homepageNoticeVf;

  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final FrameLayout rlItemRoot;

  @NonNull
  public final TextView tvMore;

  private NewsItemFlashStyleEedsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper homepageNoticeVf, @NonNull ImageView ivNewsPic,
      @NonNull FrameLayout rlItemRoot, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.homepageNoticeVf = homepageNoticeVf;
    this.ivNewsPic = ivNewsPic;
    this.rlItemRoot = rlItemRoot;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFlashStyleEedsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-based layout params and is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFlashStyleEedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it, and it is only added to parent
    // afterwards when asked. Passing true for attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.news_item_flash_style_eeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFlashStyleEedsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The order is homepage_notice_vf, iv_news_pic, then tv_more, and the first absent one ends
    // the block with its ID still in id.
    missingId: {
      id = R.id.homepage_notice_vf;
      ViewFlipper homepageNoticeVf = ViewBindings.findChildViewById(rootView, id);
      if (homepageNoticeVf == null) {
        break missingId;
      }

      id = R.id.iv_news_pic;
      ImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      // This cast sits between two lookups but does not touch id. If tv_more is missing after it,
      // the message still names tv_more, not the root.
      FrameLayout rlItemRoot = (FrameLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. That field and rlItemRoot end up
      // holding the same FrameLayout.
      return new NewsItemFlashStyleEedsBinding((FrameLayout) rootView, homepageNoticeVf, ivNewsPic,
          rlItemRoot, tvMore);
    }
    // Reached only by a break, so id is always the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
