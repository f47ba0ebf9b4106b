/*
 * Holds typed references to the views of the fragment_search_url layout so callers use fields
 * instead of repeated lookups. Instances come only from bind, called either on a view that is
 * already inflated or through the inflate overloads, which inflate the layout and pass its root to
 * bind. bind requires all seven child views and throws a NullPointerException naming the first one
 * it cannot find. The root itself must be a FrameLayout for the final cast to succeed.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

public final class FragmentSearchUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FragmentContainerView flUrlContainer;

  @NonNull
  public final FragmentContainerView flUrlContainer2;

  @NonNull
  public final RecyclerView rvNewsList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNews;

  /**
   * Private so that bind is the only way to build an instance, which means every field has been
   * checked non-null first.
   */
  private FragmentSearchUrlBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull EmptyLayout emptyView,
      @NonNull FragmentContainerView flUrlContainer,
      @NonNull FragmentContainerView flUrlContainer2, @NonNull RecyclerView rvNewsList,
      @NonNull TextView tvMore, @NonNull TextView tvNews) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.emptyView = emptyView;
    this.flUrlContainer = flUrlContainer;
    this.flUrlContainer2 = flUrlContainer2;
    this.rvNewsList = rvNewsList;
    this.tvMore = tvMore;
    this.tvNews = tvNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater create layout params
    // for that parent while still returning the inflated root rather than the parent; attaching is
    // then done by hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUrlBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing:
    // if cl_container is found but empty_view is not, id is R.id.empty_view and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flUrlContainer;
      FragmentContainerView flUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer == null) {
        break missingId;
      }

      id = R.id.flUrlContainer2;
      FragmentContainerView flUrlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flUrlContainer2 == null) {
        break missingId;
      }

      id = R.id.rvNewsList;
      RecyclerView rvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      return new FragmentSearchUrlBinding((FrameLayout) rootView, clContainer, emptyView,
          flUrlContainer, flUrlContainer2, rvNewsList, tvMore, tvNews);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // which for the case above ends in id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
