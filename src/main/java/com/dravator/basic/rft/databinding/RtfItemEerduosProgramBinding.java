/*
 * Binds the rtf_item_eerduos_program layout: a LinearLayout root holding an RCImageView and a
 * TextView. inflate delegates to bind, which resolves the two children by ID. The root is exposed
 * twice, through getRoot and through the llRtfRoot field, and both refer to the same view.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class RtfItemEerduosProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  /**
   * Not looked up by ID. bind assigns the root itself here, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final LinearLayout llRtfRoot;

  @NonNull
  public final TextView tvName;

  private RtfItemEerduosProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivImg, @NonNull LinearLayout llRtfRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRtfRoot = llRtfRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtfItemEerduosProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtfItemEerduosProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rtf_item_eerduos_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtfItemEerduosProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a failed search leaves the message pointing at that
    // view. With iv_img found and tv_name missing, id is R.id.tv_name.
    missingId: {
      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // This cast sits between the two lookups and does not change id. If the root is not a
      // LinearLayout, it throws ClassCastException after iv_img was found and before tv_name is
      // searched.
      LinearLayout llRtfRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RtfItemEerduosProgramBinding((LinearLayout) rootView, ivImg, llRtfRoot, tvName);
    }
    // Only a failed tv_name or iv_img lookup reaches this point. The error names whichever of the
    // two failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
