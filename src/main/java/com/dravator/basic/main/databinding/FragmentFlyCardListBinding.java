/*
 * Wraps fragment_fly_card_list: a FrameLayout root with a ViewPager2 and an empty-state
 * RelativeLayout. bind looks up both children, the empty view before the pager, and throws naming
 * the first missing id. The inflate overloads just produce the root and pass it to bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.main.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the fragment_fly_card_list layout, looked up once.
 */
public final class FragmentFlyCardListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast; bind casts the incoming root to
   * this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFlyCardListBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlEmpty, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent, so this call never attaches the
   * result anywhere.
   */
  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fly_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // If the id is present but belongs to a view of another type, the lookup fails with
      // ClassCastException here, not with the missing-id exception.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentFlyCardListBinding((FrameLayout) rootView, rlEmpty, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
