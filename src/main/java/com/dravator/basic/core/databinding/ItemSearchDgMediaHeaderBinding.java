/*
 * Gives typed access to the item_search_dg_media_header layout: a RelativeLayout root, two plain
 * Views, a RecyclerView and two TextViews. The inflate overloads create the tree and hand it to
 * bind, which finds the children one by one and throws if any is absent; bind alone serves trees
 * inflated elsewhere. flRoot is not looked up but is the root itself, so flRoot and getRoot()
 * return the same object.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemSearchDgMediaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemSearchDgMediaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flRoot, @NonNull View line, @NonNull View line1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.line = line;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDgMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes get no params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDgMediaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only through the addView call below. That
    // call runs on parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_dg_media_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDgMediaHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // the children of rootView and would not match the root itself. A root that is not a
      // RelativeLayout fails here with ClassCastException before any child is checked.
      RelativeLayout flRoot = (RelativeLayout) rootView;

      // line is checked first, so if line and tv_more are both absent the message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchDgMediaHeaderBinding((RelativeLayout) rootView, flRoot, line, line1,
          recyclerView, tvMore, tvName);
    }
    // getResourceName turns the int id into a readable package:id/name form, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
