/*
 * Holds the views of the item_flycard_video layout under a ShadowLayout root: a LinearLayout, a
 * ConstraintLayout, an image view, four text views and a SwitchVideo player. The inflate overloads
 * create the tree from R.layout.item_flycard_video and hand the root to bind. bind searches each
 * id in a fixed order, ending with videoContainer and videoPlayer. The first id not found ends the
 * search and is reported in a NullPointerException; only when all are present is the root cast and
 * the binding built. The fields are final and set once by the private constructor.
 */
package com.dravator.basic.main.databinding;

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

import com.lihang.ShadowLayout;
import com.dravator.basic.core.widget.media.SwitchVideo;
import com.dravator.basic.main.R;

public final class ItemFlycardVideoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivUpSlideGuidance;

  @NonNull
  public final LinearLayout llTxtContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * bind finds this by id starting from the root, so nothing here checks that it sits inside
   * videoContainer.
   */
  @NonNull
  public final SwitchVideo videoPlayer;

  /**
   * Private, so bind is the only caller; it stores the found views without any checks of its own.
   */
  private ItemFlycardVideoBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivUpSlideGuidance, @NonNull LinearLayout llTxtContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout videoContainer,
      @NonNull SwitchVideo videoPlayer) {
    this.rootView = rootView;
    this.ivUpSlideGuidance = ivUpSlideGuidance;
    this.llTxtContainer = llTxtContainer;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlycardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for it. Attaching is done afterwards
   * by addView, only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemFlycardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flycard_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlycardVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when a lookup returns null, the break leaves id at that
    // value for the message.
    int id;
    missingId: {
      id = R.id.iv_up_slide_guidance;
      ImageView ivUpSlideGuidance = ViewBindings.findChildViewById(rootView, id);
      if (ivUpSlideGuidance == null) {
        break missingId;
      }

      id = R.id.ll_txt_container;
      LinearLayout llTxtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTxtContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Example: if only videoPlayer is missing, the seven earlier lookups succeed, id is
      // R.id.videoPlayer at the break, and the exception names videoPlayer; the ShadowLayout cast
      // is never reached.
      id = R.id.videoPlayer;
      SwitchVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemFlycardVideoBinding((ShadowLayout) rootView, ivUpSlideGuidance, llTxtContainer,
          tvDesc, tvDetail, tvTip, tvTitle, videoContainer, videoPlayer);
    }
    // Reached only through a break, since the labeled block otherwise ends in return;
    // getResourceName turns the integer id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
