/*
 * Binds the layout_personal_header tree, holding final references to its root and to one ImageView
 * and four TextView children. The inflate overloads create the tree and pass the root to bind,
 * which can also bind an existing view. bind resolves the children in a fixed order: iv_quest_img,
 * qa_status, tv_quest_name, tv_quest_sign and tv_quest_time. It either returns a binding or throws
 * with the first id it could not find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

/**
 * 我的页面 头部布局
 */
public final class LayoutPersonalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout includePersonal;

  @NonNull
  public final ImageView ivQuestImg;

  @NonNull
  public final TextView qaStatus;

  @NonNull
  public final TextView tvQuestName;

  @NonNull
  public final TextView tvQuestSign;

  @NonNull
  public final TextView tvQuestTime;

  /**
   * includePersonal and rootView receive the same view from bind.
   */
  private LayoutPersonalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includePersonal, @NonNull ImageView ivQuestImg,
      @NonNull TextView qaStatus, @NonNull TextView tvQuestName, @NonNull TextView tvQuestSign,
      @NonNull TextView tvQuestTime) {
    this.rootView = rootView;
    this.includePersonal = includePersonal;
    this.ivQuestImg = ivQuestImg;
    this.qaStatus = qaStatus;
    this.tvQuestName = tvQuestName;
    this.tvQuestSign = tvQuestSign;
    this.tvQuestTime = tvQuestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; attaching happens
    // below on request.
    View root = inflater.inflate(R.layout.layout_personal_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any child is searched. No id has been set yet, but none is
      // needed, because this view never leads to the missing-id path.
      ConstraintLayout includePersonal = (ConstraintLayout) rootView;

      // From here on, id is updated just before each search. With several children missing, only
      // the earliest in this order, starting with iv_quest_img, is reported.
      id = R.id.iv_quest_img;
      ImageView ivQuestImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestImg == null) {
        break missingId;
      }

      id = R.id.qa_status;
      TextView qaStatus = ViewBindings.findChildViewById(rootView, id);
      if (qaStatus == null) {
        break missingId;
      }

      id = R.id.tv_quest_name;
      TextView tvQuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestName == null) {
        break missingId;
      }

      id = R.id.tv_quest_sign;
      TextView tvQuestSign = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestSign == null) {
        break missingId;
      }

      id = R.id.tv_quest_time;
      TextView tvQuestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTime == null) {
        break missingId;
      }

      return new LayoutPersonalHeaderBinding((ConstraintLayout) rootView, includePersonal,
          ivQuestImg, qaStatus, tvQuestName, tvQuestSign, tvQuestTime);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
