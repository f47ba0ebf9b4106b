/*
 * Binds layout_sgy_six_shuang, included in the main fragment under shuang_container. bind looks up
 * an ImageView, a MagicIndicator and a ScrollableViewPager below the LinearLayout root. The root
 * itself fills both getRoot and the shuangRoot field. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handles to the bound views of layout_sgy_six_shuang.
 */
public final class LayoutSgySixShuangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the root for it instead of looking an id up.
   */
  @NonNull
  public final LinearLayout shuangRoot;

  @NonNull
  public final ImageView ivSixTopImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A view under view_pager that is not a ScrollableViewPager fails with ClassCastException at its
   * lookup in bind, not with the missing-id message.
   */
  @NonNull
  public final ScrollableViewPager viewPager;

  private LayoutSgySixShuangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shuangRoot, @NonNull ImageView ivSixTopImg, @NonNull MagicIndicator magicIndicator, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.shuangRoot = shuangRoot;
    this.ivSixTopImg = ivSixTopImg;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSgySixShuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSgySixShuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; any attaching happens
    // in addView below.
    View root = inflater.inflate(R.layout.layout_sgy_six_shuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgySixShuangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_six_top_img;
      ImageView ivSixTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSixTopImg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast once per root parameter; a root that is not a LinearLayout throws
      // ClassCastException here, after all three lookups.
      return new LayoutSgySixShuangBinding((LinearLayout) rootView, (LinearLayout) rootView, ivSixTopImg, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
