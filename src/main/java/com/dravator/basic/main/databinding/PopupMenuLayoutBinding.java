/*
 * Binds the popup menu layout. Its LinearLayout root doubles as the locationItem field, and a
 * ListView is found by id. The inflate overloads inflate the layout and call bind, which needs
 * only the location_list lookup to succeed.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class PopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout locationItem;

  @NonNull
  public final ListView locationList;

  private PopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationItem, @NonNull ListView locationList) {
    this.rootView = rootView;
    this.locationItem = locationItem;
    this.locationList = locationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching by hand below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayoutBinding bind(@NonNull View rootView) {
    // The root layout itself is the location item
    LinearLayout locationItem = (LinearLayout) rootView;

    int id;
    // Only location_list is looked up. The root cast above runs before it, so a non-LinearLayout
    // root fails with ClassCastException before any id is checked.
    missingId: {
      id = R.id.location_list;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      // rootView and locationItem are the same object, so getRoot() and locationItem return one
      // LinearLayout.
      return new PopupMenuLayoutBinding((LinearLayout) rootView, locationItem, locationList);
    }
    // Reached only when location_list is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
