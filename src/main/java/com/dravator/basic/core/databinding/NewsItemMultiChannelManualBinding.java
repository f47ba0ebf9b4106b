/*
 * Binds a LinearLayout-rooted item holding an RCImageView and a MarqueeTextView, with the root
 * also stored as rlItemRoot. Both inflate overloads go through bind, which looks up rl_circle and
 * then tv_news_title. It throws NullPointerException naming whichever is missing first and
 * otherwise returns a binding with all fields set.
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

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.MarqueeTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class NewsItemMultiChannelManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView rlCircle;

  /**
   * Same object as rootView and getRoot(), because bind assigns it by casting the root and does
   * not look it up.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final MarqueeTextView tvNewsTitle;

  private NewsItemMultiChannelManualBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView rlCircle, @NonNull LinearLayout rlItemRoot,
      @NonNull MarqueeTextView tvNewsTitle) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
    this.rlItemRoot = rlItemRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMultiChannelManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMultiChannelManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does any attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_multi_channel_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMultiChannelManualBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rl_circle;
      RCImageView rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      // The cast runs only after rl_circle was found, so a missing rl_circle is reported before a
      // wrongly typed root would throw ClassCastException.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.tv_news_title;
      MarqueeTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new NewsItemMultiChannelManualBinding((LinearLayout) rootView, rlCircle, rlItemRoot,
          tvNewsTitle);
    }
    // If rl_circle exists but tv_news_title does not, id still holds tv_news_title's id, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
