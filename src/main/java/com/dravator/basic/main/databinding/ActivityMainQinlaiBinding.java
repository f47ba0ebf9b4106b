/*
 * Binds the activity_main_qinlai layout, whose root is a DrawerLayout containing a FrameLayout
 * with id flFastHome. inflate loads the layout and passes its root to bind. bind casts the root,
 * looks up that single child, and then builds the binding.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ActivityMainQinlaiBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFastHome;

  private ActivityMainQinlaiBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flFastHome) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flFastHome = flFastHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainQinlaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainQinlaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since the branch below calls
    // addView on it.
    View root = inflater.inflate(R.layout.activity_main_qinlai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainQinlaiBinding bind(@NonNull View rootView) {
    // The root itself serves as drawerLayout, so that field and getRoot return the same object.
    // This cast runs before the lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // A missing child view breaks out so its resource name can be reported.
    int id;
    // With only one lookup, a break here always reports flFastHome.
    missingId: {
      id = R.id.flFastHome;
      FrameLayout flFastHome = ViewBindings.findChildViewById(rootView, id);
      if (flFastHome == null) {
        break missingId;
      }

      return new ActivityMainQinlaiBinding((DrawerLayout) rootView, drawerLayout, flFastHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
