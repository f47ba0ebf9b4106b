/*
 * Binds a LinearLayout-rooted item with two OnScreenCarouselViews, an RCImageView, a RecyclerView
 * and a ViewPager2, and keeps the root also as rlItemRoot. Both inflate overloads end in bind,
 * which looks up the five children in a fixed order. It either returns a binding whose fields are
 * all non-null or throws NullPointerException naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemMultiChannelV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two carousel fields share a type and differ only by id, so swapping the ids in the layout
   * swaps which field holds which view, with no error.
   */
  @NonNull
  public final OnScreenCarouselView cvPhotoBottom;

  @NonNull
  public final OnScreenCarouselView cvPhotoTop;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private NewsItemMultiChannelV2Binding(@NonNull LinearLayout rootView,
      @NonNull OnScreenCarouselView cvPhotoBottom, @NonNull OnScreenCarouselView cvPhotoTop,
      @NonNull RCImageView ivImage, @NonNull LinearLayout rlItemRoot,
      @NonNull RecyclerView rvIndicator, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cvPhotoBottom = cvPhotoBottom;
    this.cvPhotoTop = cvPhotoTop;
    this.ivImage = ivImage;
    this.rlItemRoot = rlItemRoot;
    this.rvIndicator = rvIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMultiChannelV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMultiChannelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only contributes layout parameters, and addView below
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.news_item_multi_channel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMultiChannelV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_photo_bottom;
      OnScreenCarouselView cvPhotoBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoBottom == null) {
        break missingId;
      }

      id = R.id.cv_photo_top;
      OnScreenCarouselView cvPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic lookup result is cast to RCImageView at this assignment, so a different view
      // type under iv_image throws ClassCastException instead of breaking.
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById covers only
      // descendants; the cast waits until the three earlier lookups succeed, so their absence is
      // reported first.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new NewsItemMultiChannelV2Binding((LinearLayout) rootView, cvPhotoBottom, cvPhotoTop,
          ivImage, rlItemRoot, rvIndicator, viewPager2);
    }
    // For example, with both carousels, iv_image and rvIndicator present but viewPager2 absent, id
    // still holds viewPager2's id, so the exception names viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
