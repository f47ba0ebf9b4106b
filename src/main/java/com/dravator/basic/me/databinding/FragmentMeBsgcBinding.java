/*
 * Binds the views of the fragment_me_bsgc layout to typed fields. inflate inflates the layout
 * without attaching it and hands its root to bind. bind looks up each of the eight required
 * children by ID and builds the binding only when all of them are found. The root must be a
 * RelativeLayout, because bind casts it. A missing child ends the lookup at once and throws a
 * NullPointerException naming that ID, so a caller gets either a complete binding or none.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Holds the views of fragment_me_bsgc: the user header (avatar, name, edit), the favorites and
 * comments entries and the list of other functions.
 */
public final class FragmentMeBsgcBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding contract yields the layout's top
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout meClHeader;

  @NonNull
  public final ImageView meIvBack;

  @NonNull
  public final ImageView meIvEdit;

  @NonNull
  public final ImageView meIvPerson;

  @NonNull
  public final LinearLayout meLlCollect;

  @NonNull
  public final LinearLayout meLlComment;

  @NonNull
  public final RecyclerView meRvOtherFunction;

  @NonNull
  public final TextView meTvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMeBsgcBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout meClHeader,
      @NonNull ImageView meIvBack, @NonNull ImageView meIvEdit, @NonNull ImageView meIvPerson,
      @NonNull LinearLayout meLlCollect, @NonNull LinearLayout meLlComment,
      @NonNull RecyclerView meRvOtherFunction, @NonNull TextView meTvName) {
    this.rootView = rootView;
    this.meClHeader = meClHeader;
    this.meIvBack = meIvBack;
    this.meIvEdit = meIvEdit;
    this.meIvPerson = meIvPerson;
    this.meLlCollect = meLlCollect;
    this.meLlComment = meLlComment;
    this.meRvOtherFunction = meRvOtherFunction;
    this.meTvName = meTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBsgcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBsgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params. With
    // true, inflate would return the parent instead of the layout's root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_me_bsgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBsgcBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so when a check fails the code after the nested ifs
    // still knows which view was missing. For example, if me_iv_edit is absent, id equals
    // R.id.me_iv_edit at the throw.
    int id = R.id.me_cl_header;
    ConstraintLayout meClHeader = ViewBindings.findChildViewById(rootView, id);
    if (meClHeader != null) {
      id = R.id.me_iv_back;
      ImageView meIvBack = ViewBindings.findChildViewById(rootView, id);
      if (meIvBack != null) {
        id = R.id.me_iv_edit;
        ImageView meIvEdit = ViewBindings.findChildViewById(rootView, id);
        if (meIvEdit != null) {
          id = R.id.me_iv_person;
          ImageView meIvPerson = ViewBindings.findChildViewById(rootView, id);
          if (meIvPerson != null) {
            id = R.id.me_ll_collect;
            LinearLayout meLlCollect = ViewBindings.findChildViewById(rootView, id);
            if (meLlCollect != null) {
              id = R.id.me_ll_comment;
              LinearLayout meLlComment = ViewBindings.findChildViewById(rootView, id);
              if (meLlComment != null) {
                id = R.id.me_rv_other_function;
                RecyclerView meRvOtherFunction = ViewBindings.findChildViewById(rootView, id);
                if (meRvOtherFunction != null) {
                  id = R.id.me_tv_name;
                  TextView meTvName = ViewBindings.findChildViewById(rootView, id);
                  if (meTvName != null) {
                    // Reached only when all eight lookups succeeded. A layout whose root is not a
                    // RelativeLayout fails here with a ClassCastException.
                    return new FragmentMeBsgcBinding((RelativeLayout) rootView, meClHeader, meIvBack,
                        meIvEdit, meIvPerson, meLlCollect, meLlComment, meRvOtherFunction, meTvName);
                  }
                }
              }
            }
          }
        }
      }
    }
    // The resource name is looked up only on failure and appended to the message, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
