/*
 * Binds the item_channel_aq layout: a FrameLayout root with a channelName text view and an iv_logo
 * image view. inflate creates the tree and calls bind. bind looks up channelName first and iv_logo
 * second, and throws a NullPointerException naming the first one missing. llContainer is not
 * looked up; it is the root itself, so llContainer and getRoot() return the same FrameLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemChannelAqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout llContainer;

  private ItemChannelAqBinding(@NonNull FrameLayout rootView, @NonNull TextView channelName,
      @NonNull ImageView ivLogo, @NonNull FrameLayout llContainer) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelAqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation;
   * parent otherwise only shapes the root's layout parameters.
   */
  @NonNull
  public static ItemChannelAqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_aq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelAqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills llContainer, so this step can
      // never raise the missing-id exception, only a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout llContainer = (FrameLayout) rootView;

      return new ItemChannelAqBinding((FrameLayout) rootView, channelName, ivLogo, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
