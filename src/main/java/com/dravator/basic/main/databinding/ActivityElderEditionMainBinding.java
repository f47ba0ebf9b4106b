/*
 * Turns the activity_elder_edition_main layout into a typed holder of its root LinearLayout and
 * two child views. Callers can go through either inflate overload, both of which end in bind, or
 * can hand an already inflated view to bind directly. bind looks up each child by id and throws if
 * any is absent, so a returned instance always has every field set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Holds the views of activity_elder_edition_main that the screen uses: the search entry and the
 * button back to the standard edition. The column list (recyclerView, refreshLayout) is looked up
 * by its ids by the list base class.
 */
public final class ActivityElderEditionMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btEnter;

  @NonNull
  public final ImageView ivSearchBar;

  private ActivityElderEditionMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btEnter,
      @NonNull ImageView ivSearchBar) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.ivSearchBar = ivSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it. Attaching happens below only on request, and with a null parent and
    // attachToParent true, addView would throw.
    View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElderEditionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_enter;
      TextView btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.iv_search_bar;
      ImageView ivSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBar == null) {
        break missingId;
      }

      return new ActivityElderEditionMainBinding((LinearLayout) rootView, btEnter, ivSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
