/*
 * Binds the item_channel layout, whose LinearLayout root holds a TextView with id channelName.
 * bind looks that view up and throws a NullPointerException naming channelName if it is absent.
 * Otherwise it returns a binding in which llContainer and getRoot() both give the root
 * LinearLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final LinearLayout llContainer;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView channelName,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout parameters, but never lets the inflater attach. The root
   * is added by addView only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // The root is reused as llContainer instead of being searched, so channelName is the only
      // view that can be reported missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new ItemChannelBinding((LinearLayout) rootView, channelName, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
