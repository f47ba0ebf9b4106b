/*
 * Binds the letters detail layout. bind casts the inflated root to FrameLayout, and the private
 * constructor looks up each of the ten child views by id from that root. Both inflate overloads
 * inflate the layout and hand its root to bind, so every path to an instance runs the same lookups
 * once.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView;

/**
 * Holds the views of R.layout.fragment_letters_detail: the blurred background, the letters
 * carousel with its date and counter, the top buttons and the opening animation over it all.
 */
public final class FragmentLettersDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView tvTimeMd;
  @NonNull
  public final TextView tvTimeY;
  @NonNull
  public final ImageView ivAutoPlay;
  @NonNull
  public final CarouselView carouselView;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvNumAll;
  @NonNull
  public final ImageView ivGif;

  private FragmentLettersDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the whole tree under the root, so these views may be nested at any
    // depth. The fields are final, so they are set only here.
    ivBg = rootView.findViewById(R.id.iv_bg);
    ivBack = rootView.findViewById(R.id.iv_back);
    ivMore = rootView.findViewById(R.id.iv_more);
    tvTimeMd = rootView.findViewById(R.id.tv_time_md);
    tvTimeY = rootView.findViewById(R.id.tv_time_y);
    ivAutoPlay = rootView.findViewById(R.id.iv_auto_play);
    carouselView = rootView.findViewById(R.id.carousel_view);
    tvNum = rootView.findViewById(R.id.tv_num);
    tvNumAll = rootView.findViewById(R.id.tv_num_all);
    ivGif = rootView.findViewById(R.id.iv_gif);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLettersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching by
    // hand keeps the layout's own root as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_letters_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument overload passes null with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLettersDetailBinding bind(@NonNull View rootView) {
    // The layout's root must be a FrameLayout; otherwise this cast throws ClassCastException
    // before any child view is looked up.
    return new FragmentLettersDetailBinding((FrameLayout) rootView);
  }
}
