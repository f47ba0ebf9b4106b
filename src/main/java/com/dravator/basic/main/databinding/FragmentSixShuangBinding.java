/*
 * Gives typed access to eleven child views of fragment_six_shuang: three ImageViews, one plain
 * View and seven TextViews under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind checks the eleven ids in a fixed order and throws on the first one
 * absent, so callers get either a fully filled instance or an exception, never a partly filled
 * one.
 */
package com.dravator.basic.main.databinding;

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
import com.dravator.basic.main.R;

/**
 * Typed handles to the bound views of fragment_six_shuang.
 */
public final class FragmentSixShuangBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, typed LinearLayout because of the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeAtlasOne;

  @NonNull
  public final ImageView ivHomeAtlasThree;

  @NonNull
  public final ImageView ivHomeAtlasTwo;

  /**
   * Typed as plain View, so any view class under text_bg satisfies the lookup.
   */
  @NonNull
  public final View textBg;

  @NonNull
  public final TextView tvBigLongTitle;

  @NonNull
  public final TextView tvBigShortTitle;

  @NonNull
  public final TextView tvSmallBottomLongTitle;

  @NonNull
  public final TextView tvSmallBottomShortTitle;

  @NonNull
  public final TextView tvSmallTopLongTitle;

  @NonNull
  public final TextView tvSmallTopShortTitle;

  @NonNull
  public final TextView tvTab;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the TextView
   * type, so swapping two of them would still compile yet bind the wrong views to the fields.
   */
  private FragmentSixShuangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeAtlasOne, @NonNull ImageView ivHomeAtlasThree, @NonNull ImageView ivHomeAtlasTwo, @NonNull View textBg, @NonNull TextView tvBigLongTitle, @NonNull TextView tvBigShortTitle, @NonNull TextView tvSmallBottomLongTitle, @NonNull TextView tvSmallBottomShortTitle, @NonNull TextView tvSmallTopLongTitle, @NonNull TextView tvSmallTopShortTitle, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivHomeAtlasOne = ivHomeAtlasOne;
    this.ivHomeAtlasThree = ivHomeAtlasThree;
    this.ivHomeAtlasTwo = ivHomeAtlasTwo;
    this.textBg = textBg;
    this.tvBigLongTitle = tvBigLongTitle;
    this.tvBigShortTitle = tvBigShortTitle;
    this.tvSmallBottomLongTitle = tvSmallBottomLongTitle;
    this.tvSmallBottomShortTitle = tvSmallBottomShortTitle;
    this.tvSmallTopLongTitle = tvSmallTopLongTitle;
    this.tvSmallTopShortTitle = tvSmallTopShortTitle;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixShuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixShuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the view returned is the layout root
    // and not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_six_shuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixShuangBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to that lookup's resource id.
    missingId: {
      id = R.id.iv_home_atlas_one;
      ImageView ivHomeAtlasOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasOne == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so iv_home_atlas_three is checked before
      // iv_home_atlas_two. When several ids are missing, the one reported is the first in this
      // order.
      id = R.id.iv_home_atlas_three;
      ImageView ivHomeAtlasThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasThree == null) {
        break missingId;
      }

      id = R.id.iv_home_atlas_two;
      ImageView ivHomeAtlasTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAtlasTwo == null) {
        break missingId;
      }

      id = R.id.text_bg;
      View textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.tv_big_long_title;
      TextView tvBigLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_big_short_title;
      TextView tvBigShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_bottom_long_title;
      TextView tvSmallBottomLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBottomLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_bottom_short_title;
      TextView tvSmallBottomShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBottomShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_top_long_title;
      TextView tvSmallTopLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTopLongTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_top_short_title;
      TextView tvSmallTopShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTopShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, last.
      return new FragmentSixShuangBinding((LinearLayout) rootView, ivHomeAtlasOne, ivHomeAtlasThree, ivHomeAtlasTwo, textBg, tvBigLongTitle, tvBigShortTitle, tvSmallBottomLongTitle, tvSmallBottomShortTitle, tvSmallTopLongTitle, tvSmallTopShortTitle, tvTab);
    }
    // Example: if only tv_tab were absent, the message would end with a name of the form
    // package:id/tv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
