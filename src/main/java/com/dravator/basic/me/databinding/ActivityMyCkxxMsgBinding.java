/*
 * View binding for activity_my_ckxx_msg, a LinearLayout holding a MagicIndicator and a ViewPager.
 * inflate creates the layout and hands it to bind. bind finds msg_magic_indicator and then
 * view_page_msg, and builds the binding only when both exist. Otherwise it throws for the first
 * view that is absent.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dravator.basic.me.R;

/**
 * Holds the views of activity_my_ckxx_msg: the tab indicator and the message pages.
 */
public final class ActivityMyCkxxMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator msgMagicIndicator;

  @NonNull
  public final ViewPager viewPageMsg;

  private ActivityMyCkxxMsgBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator msgMagicIndicator, @NonNull ViewPager viewPageMsg) {
    this.rootView = rootView;
    this.msgMagicIndicator = msgMagicIndicator;
    this.viewPageMsg = viewPageMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is added by hand below. attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_my_ckxx_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCkxxMsgBinding bind(@NonNull View rootView) {
    // The order of lookups decides which id a failure reports: the indicator is checked before the
    // pager.
    int id;
    missingId: {
      id = R.id.msg_magic_indicator;
      MagicIndicator msgMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (msgMagicIndicator == null) {
        break missingId;
      }

      id = R.id.view_page_msg;
      ViewPager viewPageMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewPageMsg == null) {
        break missingId;
      }

      // Reached only when both views are found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityMyCkxxMsgBinding((LinearLayout) rootView, msgMagicIndicator, viewPageMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
