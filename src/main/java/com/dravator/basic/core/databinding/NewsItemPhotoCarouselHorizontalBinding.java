/*
 * Binds a horizontal photo strip item, a LinearLayout root holding a RecyclerView, to two public
 * fields plus the root. The inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root and then requires rl_photo_horizontal, throwing with that id's name if it is
 * absent. rlItemRoot and getRoot() return the same LinearLayout.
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

public final class NewsItemPhotoCarouselHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final RecyclerView rlPhotoHorizontal;

  private NewsItemPhotoCarouselHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlItemRoot, @NonNull RecyclerView rlPhotoHorizontal) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.rlPhotoHorizontal = rlPhotoHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPhotoCarouselHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPhotoCarouselHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so bind sees the layout's own root; attaching is done by addView
    // below when requested.
    View root = inflater.inflate(R.layout.news_item_photo_carousel_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPhotoCarouselHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.rl_photo_horizontal;
      // Looks only beneath the root; a RecyclerView under this id is required, and a view of
      // another class fails the cast.
      RecyclerView rlPhotoHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoHorizontal == null) {
        break missingId;
      }

      return new NewsItemPhotoCarouselHorizontalBinding((LinearLayout) rootView, rlItemRoot,
          rlPhotoHorizontal);
    }
    // Only the RecyclerView lookup can break out, so the message always names rl_photo_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
