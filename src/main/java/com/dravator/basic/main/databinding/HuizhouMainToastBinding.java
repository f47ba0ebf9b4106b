/*
 * Gives typed access to the two text views of the huizhou_main_toast layout, whose root must be a
 * CardView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * tv_content, then tv_no_remind, and throws a NullPointerException naming the first one it does
 * not find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class HuizhouMainToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoRemind;

  private HuizhouMainToastBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvNoRemind) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HuizhouMainToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. The root is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static HuizhouMainToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huizhou_main_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_content is missing, tv_no_remind is never searched and the message names tv_content. The
   * CardView cast runs only after both views are found.
   */
  @NonNull
  public static HuizhouMainToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      return new HuizhouMainToastBinding((CardView) rootView, tvContent, tvNoRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
