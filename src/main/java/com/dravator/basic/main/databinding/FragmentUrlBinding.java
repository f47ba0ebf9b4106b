/*
 * Gives typed references to the views of the fragment_url layout, so callers can reach them
 * without looking them up themselves. Both inflate overloads build the tree from
 * R.layout.fragment_url and pass its root to bind. bind searches for each required child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. Only a fully
 * successful bind reaches the private constructor, so an instance exists only when every view was
 * found, and its fields never change afterwards.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.main.R;

public final class FragmentUrlBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot hands out this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not searched by id: bind casts the root view itself into this field, so container and
   * getRoot() are one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final FrameLayout llTopTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final ImageView rightBtnCapsule;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout rightLayoutCapsule;

  @NonNull
  public final View rightLineCapsule;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final ImageView shareBtnCapsule;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final X5WebView webView;

  /**
   * Private, so bind is its only caller; it stores the views it is given and checks nothing
   * itself.
   */
  private FragmentUrlBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout flVideo, @NonNull ImageButton leftBtn,
      @NonNull FrameLayout llTopTitle, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rightBtn, @NonNull ImageView rightBtnCapsule,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout rightLayoutCapsule,
      @NonNull View rightLineCapsule, @NonNull TextView rightTv, @NonNull ImageButton shareBtn,
      @NonNull ImageView shareBtnCapsule, @NonNull TextView titleTv, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.flVideo = flVideo;
    this.leftBtn = leftBtn;
    this.llTopTitle = llTopTitle;
    this.progressBar = progressBar;
    this.rightBtn = rightBtn;
    this.rightBtnCapsule = rightBtnCapsule;
    this.rightLayout = rightLayout;
    this.rightLayoutCapsule = rightLayoutCapsule;
    this.rightLineCapsule = rightLineCapsule;
    this.rightTv = rightTv;
    this.shareBtn = shareBtn;
    this.shareBtnCapsule = shareBtnCapsule;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout parameters for the root, so whoever adds the
   * root to a container must supply them.
   */
  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only shapes the root's layout parameters.
   * The root is added by addView afterwards when attachToParent is true, and that case needs a
   * non-null parent or it fails with a NullPointerException.
   */
  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast on the first line of the block throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentUrlBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it is the missing one.
    int id;
    // A break skips the return and falls through to the exception below; the block cannot end any
    // other way, because its last statement returns.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      // Example: if right_btn is absent, the lookups from empty_view through progress_bar succeed,
      // id becomes R.id.right_btn, the null check breaks, and the message names right_btn; the
      // views after it are never searched.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      FrameLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_capsule;
      ImageView rightBtnCapsule = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnCapsule == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_layout_capsule;
      LinearLayout rightLayoutCapsule = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutCapsule == null) {
        break missingId;
      }

      id = R.id.right_line_capsule;
      View rightLineCapsule = ViewBindings.findChildViewById(rootView, id);
      if (rightLineCapsule == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_capsule;
      ImageView shareBtnCapsule = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnCapsule == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, although container already holds
      // the same object.
      return new FragmentUrlBinding((RelativeLayout) rootView, container, emptyView, flVideo,
          leftBtn, llTopTitle, progressBar, rightBtn, rightBtnCapsule, rightLayout,
          rightLayoutCapsule, rightLineCapsule, rightTv, shareBtn, shareBtnCapsule, titleTv,
          webView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the view's id
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
