/*
 * Binds the five required children of layout_activity_sign_in to typed fields. inflate inflates
 * the layout without attaching it, adds it to the parent if asked, and passes the root to bind.
 * bind checks each child in turn inside a labelled block. The first missing one breaks out with
 * its ID still in id, and the code after the block throws a NullPointerException naming it. Only
 * the inflate overload that takes a parent is offered, so callers always supply that argument.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Holds the views of layout_activity_sign_in: the sign-in card (situation text, sign-in button,
 * the week's days and the more-activities entry).
 */
public final class LayoutActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMoreSignInActivity;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvActivitySignIn;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInSituation;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayoutActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMoreSignInActivity, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvActivitySignIn, @NonNull TextView tvSignIn,
      @NonNull TextView tvSignInSituation) {
    this.rootView = rootView;
    this.flMoreSignInActivity = flMoreSignInActivity;
    this.rlContainer = rlContainer;
    this.rvActivitySignIn = rvActivitySignIn;
    this.tvSignIn = tvSignIn;
    this.tvSignInSituation = tvSignInSituation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout's root rather than the parent;
    // attaching happens in the step that follows.
    View root = inflater.inflate(R.layout.layout_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySignInBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so the failing ID survives the break and reaches the
    // throw below.
    int id;
    // The labelled block flattens the checks. Any break jumps past the return to the throw, and
    // the block's end is only ever left through that return.
    missingId: {
      id = R.id.fl_more_sign_in_activity;
      FrameLayout flMoreSignInActivity = ViewBindings.findChildViewById(rootView, id);
      if (flMoreSignInActivity == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_activity_sign_in;
      RecyclerView rvActivitySignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitySignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_situation;
      TextView tvSignInSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInSituation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to RelativeLayout, so any
      // other root type throws here.
      return new LayoutActivitySignInBinding((RelativeLayout) rootView, flMoreSignInActivity,
          rlContainer, rvActivitySignIn, tvSignIn, tvSignInSituation);
    }
    // Resolves the missing ID's resource name only on failure, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
