/*
 * Binds the activity_channel_innermodule_46 layout, whose root is a ConstraintLayout, to six typed
 * final fields. inflate builds the tree and passes its root to bind, which looks up each child by
 * ID in a fixed order. bind constructs the binding only when every lookup succeeds. The first
 * missing view ends the lookups and becomes a NullPointerException that names its resource.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CpnViewPager;
import com.dravator.basic.main.widget.MagicIndicator2;

public final class ActivityChannelInnermodule46Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MagicIndicator2 magicIndicator;

  @NonNull
  public final CpnViewPager vpContent;

  private ActivityChannelInnermodule46Binding(@NonNull ConstraintLayout rootView,
      @NonNull View empty, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull MagicIndicator2 magicIndicator,
      @NonNull CpnViewPager vpContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.magicIndicator = magicIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens through addView so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_channel_innermodule_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelInnermodule46Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The cast to MagicIndicator2 happens on assignment, so a view with this ID but another
      // class fails with a ClassCastException instead of reaching the null check.
      MagicIndicator2 magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vpContent;
      CpnViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityChannelInnermodule46Binding((ConstraintLayout) rootView, empty, ivAvatar,
          ivBack, llTitle, magicIndicator, vpContent);
    }
    // Only the first missing view is named; for example, if llTitle and vpContent were both
    // absent, the message names llTitle because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
