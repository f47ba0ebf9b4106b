/*
 * Gives typed access to the mini_program_nav_bar layout, whose ConstraintLayout root holds back,
 * home, more and close icons, two divider views, two LinearLayout containers and a title text.
 * inflate creates that tree and hands the root to bind, which must find all nine children by id
 * before the private constructor runs. The fields are public and final, so callers read the views
 * directly but cannot replace them. A layout missing any of these ids, or one whose root is not a
 * ConstraintLayout, fails in bind.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class MiniProgramNavBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final ImageView leftHome;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView rightClose;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView rightMore;

  @NonNull
  public final TextView titleText;

  private MiniProgramNavBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftBack,
      @NonNull LinearLayout leftContainer, @NonNull ImageView leftHome, @NonNull View leftLine,
      @NonNull ImageView rightClose, @NonNull LinearLayout rightContainer, @NonNull View rightLine,
      @NonNull ImageView rightMore, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.leftContainer = leftContainer;
    this.leftHome = leftHome;
    this.leftLine = leftLine;
    this.rightClose = rightClose;
    this.rightContainer = rightContainer;
    this.rightLine = rightLine;
    this.rightMore = rightMore;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProgramNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProgramNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always receives the inflated ConstraintLayout,
    // never the parent.
    View root = inflater.inflate(R.layout.mini_program_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProgramNavBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.leftBack;
      // Each lookup's result is cast to the declared type on assignment. For example, a view with
      // id leftBack that is not an ImageView throws ClassCastException here instead of breaking
      // out.
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftHome;
      ImageView leftHome = ViewBindings.findChildViewById(rootView, id);
      if (leftHome == null) {
        break missingId;
      }

      id = R.id.leftLine;
      // leftLine and rightLine are typed as plain View, so any widget carrying these ids is
      // accepted.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightClose;
      ImageView rightClose = ViewBindings.findChildViewById(rootView, id);
      if (rightClose == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rightMore;
      ImageView rightMore = ViewBindings.findChildViewById(rootView, id);
      if (rightMore == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MiniProgramNavBarBinding((ConstraintLayout) rootView, leftBack, leftContainer,
          leftHome, leftLine, rightClose, rightContainer, rightLine, rightMore, titleText);
    }
    // id holds the id whose lookup failed. Ids are checked in field order, so if leftHome and
    // titleText are both missing, only leftHome is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
