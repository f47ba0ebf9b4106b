/*
 * Wraps the dialog_user_authorization layout in typed references to a LinearLayout root, six text
 * views and two plain views. A caller obtains it through inflate, which builds the tree and calls
 * bind, or through bind on an existing tree. bind checks the eight ids in a fixed order, so the
 * exception it throws always names the earliest missing one. An instance it returns has every
 * field non-null.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class DialogUserAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreeAndAuthorize;

  @NonNull
  public final TextView tvGetPhoneNum;

  @NonNull
  public final TextView tvGetRealName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotAuthorizedTemporarily;

  @NonNull
  public final TextView tvUserBasicsInfo;

  /**
   * Typed as a plain View because bind looks it up as View, so only View methods are available
   * through this field.
   */
  @NonNull
  public final View vGetPhoneNum;

  @NonNull
  public final View vUserBasicsInfo;

  private DialogUserAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgreeAndAuthorize, @NonNull TextView tvGetPhoneNum,
      @NonNull TextView tvGetRealName, @NonNull TextView tvName,
      @NonNull TextView tvNotAuthorizedTemporarily, @NonNull TextView tvUserBasicsInfo,
      @NonNull View vGetPhoneNum, @NonNull View vUserBasicsInfo) {
    this.rootView = rootView;
    this.tvAgreeAndAuthorize = tvAgreeAndAuthorize;
    this.tvGetPhoneNum = tvGetPhoneNum;
    this.tvGetRealName = tvGetRealName;
    this.tvName = tvName;
    this.tvNotAuthorizedTemporarily = tvNotAuthorizedTemporarily;
    this.tvUserBasicsInfo = tvUserBasicsInfo;
    this.vGetPhoneNum = vGetPhoneNum;
    this.vUserBasicsInfo = vUserBasicsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that produces a detached root with no parent. The caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while the returned view
    // stays the layout root. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_user_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAuthorizationBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_agree_and_authorize;
      TextView tvAgreeAndAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAndAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_get_phone_num;
      TextView tvGetPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_get_real_name;
      TextView tvGetRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRealName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_authorized_temporarily;
      TextView tvNotAuthorizedTemporarily = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuthorizedTemporarily == null) {
        break missingId;
      }

      id = R.id.tv_user_basics_info;
      TextView tvUserBasicsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBasicsInfo == null) {
        break missingId;
      }

      id = R.id.v_get_phone_num;
      View vGetPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (vGetPhoneNum == null) {
        break missingId;
      }

      id = R.id.v_user_basics_info;
      View vUserBasicsInfo = ViewBindings.findChildViewById(rootView, id);
      if (vUserBasicsInfo == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout here, so a view of another type
      // throws ClassCastException instead of the missing-view exception.
      return new DialogUserAuthorizationBinding((LinearLayout) rootView, tvAgreeAndAuthorize,
          tvGetPhoneNum, tvGetRealName, tvName, tvNotAuthorizedTemporarily, tvUserBasicsInfo,
          vGetPhoneNum, vUserBasicsInfo);
    }
    // If, say, tv_name is absent, the first three lookups pass and id holds tv_name's value at the
    // break, so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
