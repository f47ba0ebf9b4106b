/*
 * Gives typed access to the item_live_new_preview4_recycle_horizontal layout, a ConstraintLayout
 * root with an RCImageView and three TextViews. inflate inflates the layout and calls bind, which
 * is also usable directly on a root inflated elsewhere. bind resolves iv_pic, tvAppointment,
 * tv_time and tv_title in that order. It creates the binding only if all four are present, so
 * every field of an instance is non-null.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemLiveNewPreview4RecycleHorizontalBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivPic;

  /**
   * The id tvAppointment is already camelCase, so the field name matches the id unchanged, while
   * ids such as tv_time become tvTime.
   */
  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with all four views already checked for null.
   */
  private ItemLiveNewPreview4RecycleHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivPic, @NonNull TextView tvAppointment, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvAppointment = tvAppointment;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNewPreview4RecycleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNewPreview4RecycleHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_live_new_preview4_recycle_horizontal, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNewPreview4RecycleHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookup order decides which id is reported. For example, if tvAppointment and tv_title are
    // both missing, tvAppointment is named.
    missingId: {
      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all four lookups succeeded.
      return new ItemLiveNewPreview4RecycleHorizontalBinding((ConstraintLayout) rootView, ivPic,
          tvAppointment, tvTime, tvTitle);
    }
    // getResourceName gives the full resource name of the id left in "id" when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
