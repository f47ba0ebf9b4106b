/*
 * Wraps a layout whose only view is a TextView. bind casts the inflated root to TextView and
 * stores it as both rootView and tvLabel, so the two fields are one object. With no child lookups
 * there is no missing-ID path.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class NewsItemTopicVideoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private NewsItemTopicVideoTagBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by addView only when attachToParent is
    // set, so bind receives the TextView itself.
    View root = inflater.inflate(R.layout.news_item_topic_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicVideoTagBinding bind(@NonNull View rootView) {
    // This explicit null check is the only guard, since there are no children to find. The only
    // other failure is the cast below, which throws ClassCastException for a root that is not a
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvLabel = (TextView) rootView;

    return new NewsItemTopicVideoTagBinding((TextView) rootView, tvLabel);
  }
}
