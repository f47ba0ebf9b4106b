/*
 * Binds a LinearLayout-rooted item with two OnScreenCarouselViews, a MagicIndicator, an
 * RCImageView, an inner LinearLayout and two ViewPager2s, and keeps the root also as rlItemRoot.
 * Both inflate overloads route through bind, which searches for seven children in a fixed order
 * and stops at the first missing one. It then throws NullPointerException naming that id, so a
 * returned binding always has every field non-null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NewsItemMultiChannelV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnScreenCarouselView cvPhotoBottom;

  @NonNull
  public final OnScreenCarouselView cvPhotoTop;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RCImageView ivImage;

  /**
   * A looked-up descendant, unlike rlItemRoot, which is the root itself; both share the
   * LinearLayout type, so only their ids tell them apart.
   */
  @NonNull
  public final LinearLayout llNavContainer;

  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Shares its type with viewPager2 and is told apart only by the viewPager2_channel id, so mixing
   * up the two ids in the layout swaps the fields silently.
   */
  @NonNull
  public final ViewPager2 viewPager2Channel;

  private NewsItemMultiChannelV4Binding(@NonNull LinearLayout rootView,
      @NonNull OnScreenCarouselView cvPhotoBottom, @NonNull OnScreenCarouselView cvPhotoTop,
      @NonNull MagicIndicator indicator, @NonNull RCImageView ivImage,
      @NonNull LinearLayout llNavContainer, @NonNull LinearLayout rlItemRoot,
      @NonNull ViewPager2 viewPager2, @NonNull ViewPager2 viewPager2Channel) {
    this.rootView = rootView;
    this.cvPhotoBottom = cvPhotoBottom;
    this.cvPhotoTop = cvPhotoTop;
    this.indicator = indicator;
    this.ivImage = ivImage;
    this.llNavContainer = llNavContainer;
    this.rlItemRoot = rlItemRoot;
    this.viewPager2 = viewPager2;
    this.viewPager2Channel = viewPager2Channel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMultiChannelV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMultiChannelV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only lends layout parameters, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_multi_channel_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMultiChannelV4Binding bind(@NonNull View rootView) {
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

      id = R.id.indicator;
      // The generic result is cast to MagicIndicator at this assignment, so a view of another type
      // under indicator throws ClassCastException rather than taking the break.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_nav_container;
      LinearLayout llNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNavContainer == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast instead of looked up; the
      // cast runs after the first five lookups, and a missing one of those is reported before a
      // wrongly typed root.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPager2_channel;
      ViewPager2 viewPager2Channel = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Channel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field passed to the constructor is
      // null.
      return new NewsItemMultiChannelV4Binding((LinearLayout) rootView, cvPhotoBottom, cvPhotoTop,
          indicator, ivImage, llNavContainer, rlItemRoot, viewPager2, viewPager2Channel);
    }
    // For example, if everything through viewPager2 is found but viewPager2_channel is absent, id
    // still holds viewPager2_channel's id, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
