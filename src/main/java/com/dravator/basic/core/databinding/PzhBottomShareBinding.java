/*
 * Binds the pzh_bottom_share layout: a FrameLayout root holding plain views such as text, two
 * RecyclerViews and a RangeBar, plus four included sub-layouts that each get their own binding
 * object. bind resolves the direct views by ID. For each included layout it finds the root and
 * hands it to that layout's own bind, so one call validates the whole tree. Callers reach nested
 * views through fields such as viewSmallShareSmall. Both inflate overloads lead into bind, and the
 * resulting holder's fields are final.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;

public final class PzhBottomShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fontA;

  @NonNull
  public final TextView fontABig;

  @NonNull
  public final FrameLayout layoutInvisibleView;

  @NonNull
  public final LinearLayout layoutSharePosterSmallImage;

  @NonNull
  public final LinearLayout llTvSize;

  @NonNull
  public final RecyclerView pzhSharePosterRv;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final RecyclerView shareContainerRecycler;

  /**
   * A binding object rather than a View; it wraps the included layout whose root has the ID
   * share_miniprogram_info.
   */
  @NonNull
  public final LayoutMiniprogramInfoBinding shareMiniprogramInfo;

  @NonNull
  public final LinearLayout tvChangeFont;

  /**
   * The next three fields are also nested bindings, each built from the included layout found
   * under its own ID.
   */
  @NonNull
  public final PzhSmallBottomPosterShareSmallBinding viewSmallShareSmall;

  @NonNull
  public final PzhSmallBottomPosterShare3Binding viewSmallShareSmall3;

  @NonNull
  public final PzhSamllBottomPosterShareBigBinding viewSmallShareSmallBig;

  /**
   * Private so that instances come only from bind, after every direct view and nested binding has
   * been resolved.
   */
  private PzhBottomShareBinding(@NonNull FrameLayout rootView, @NonNull TextView fontA,
      @NonNull TextView fontABig, @NonNull FrameLayout layoutInvisibleView,
      @NonNull LinearLayout layoutSharePosterSmallImage, @NonNull LinearLayout llTvSize,
      @NonNull RecyclerView pzhSharePosterRv, @NonNull RangeBar rangeBar,
      @NonNull TextView shareCancel, @NonNull RecyclerView shareContainerRecycler,
      @NonNull LayoutMiniprogramInfoBinding shareMiniprogramInfo, @NonNull LinearLayout tvChangeFont,
      @NonNull PzhSmallBottomPosterShareSmallBinding viewSmallShareSmall,
      @NonNull PzhSmallBottomPosterShare3Binding viewSmallShareSmall3,
      @NonNull PzhSamllBottomPosterShareBigBinding viewSmallShareSmallBig) {
    this.rootView = rootView;
    this.fontA = fontA;
    this.fontABig = fontABig;
    this.layoutInvisibleView = layoutInvisibleView;
    this.layoutSharePosterSmallImage = layoutSharePosterSmallImage;
    this.llTvSize = llTvSize;
    this.pzhSharePosterRv = pzhSharePosterRv;
    this.rangeBar = rangeBar;
    this.shareCancel = shareCancel;
    this.shareContainerRecycler = shareContainerRecycler;
    this.shareMiniprogramInfo = shareMiniprogramInfo;
    this.tvChangeFont = tvChangeFont;
    this.viewSmallShareSmall = viewSmallShareSmall;
    this.viewSmallShareSmall3 = viewSmallShareSmall3;
    this.viewSmallShareSmallBig = viewSmallShareSmallBig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PzhBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PzhBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's root rather than the parent.
    // Attaching happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pzh_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PzhBottomShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view in this
    // order.
    missingId: {
      id = R.id.font_a;
      TextView fontA = ViewBindings.findChildViewById(rootView, id);
      if (fontA == null) {
        break missingId;
      }

      id = R.id.font_a_big;
      TextView fontABig = ViewBindings.findChildViewById(rootView, id);
      if (fontABig == null) {
        break missingId;
      }

      id = R.id.layout_invisible_view;
      FrameLayout layoutInvisibleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvisibleView == null) {
        break missingId;
      }

      id = R.id.layout_share_poster_small_image;
      LinearLayout layoutSharePosterSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePosterSmallImage == null) {
        break missingId;
      }

      id = R.id.ll_tv_size;
      LinearLayout llTvSize = ViewBindings.findChildViewById(rootView, id);
      if (llTvSize == null) {
        break missingId;
      }

      id = R.id.pzh_share_poster_rv;
      RecyclerView pzhSharePosterRv = ViewBindings.findChildViewById(rootView, id);
      if (pzhSharePosterRv == null) {
        break missingId;
      }

      id = R.id.rangeBar;
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_container_recycler;
      RecyclerView shareContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerRecycler == null) {
        break missingId;
      }

      id = R.id.share_miniprogram_info;
      // Looked up as a plain View because only its presence is checked here; the checks on its own
      // children happen in the nested bind that follows.
      View shareMiniprogramInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareMiniprogramInfo == null) {
        break missingId;
      }
      // If a child is missing inside the included layout, this nested bind throws its own
      // NullPointerException. That exception propagates directly and is not reported through the
      // id handled below.
      LayoutMiniprogramInfoBinding binding_shareMiniprogramInfo = LayoutMiniprogramInfoBinding.bind(shareMiniprogramInfo);

      id = R.id.tv_change_font;
      LinearLayout tvChangeFont = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFont == null) {
        break missingId;
      }

      id = R.id.view_small_share_small;
      View viewSmallShareSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallShareSmall == null) {
        break missingId;
      }
      PzhSmallBottomPosterShareSmallBinding binding_viewSmallShareSmall = PzhSmallBottomPosterShareSmallBinding.bind(viewSmallShareSmall);

      id = R.id.view_small_share_small_3;
      View viewSmallShareSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallShareSmall3 == null) {
        break missingId;
      }
      PzhSmallBottomPosterShare3Binding binding_viewSmallShareSmall3 = PzhSmallBottomPosterShare3Binding.bind(viewSmallShareSmall3);

      id = R.id.view_small_share_small_big;
      View viewSmallShareSmallBig = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallShareSmallBig == null) {
        break missingId;
      }
      // All three poster bindings are built eagerly, so each included layout must be present for
      // binding to succeed.
      PzhSamllBottomPosterShareBigBinding binding_viewSmallShareSmallBig = PzhSamllBottomPosterShareBigBinding.bind(viewSmallShareSmallBig);

      // The cast requires a FrameLayout root and throws ClassCastException otherwise, even after
      // every lookup has succeeded.
      return new PzhBottomShareBinding((FrameLayout) rootView, fontA, fontABig, layoutInvisibleView,
          layoutSharePosterSmallImage, llTvSize, pzhSharePosterRv, rangeBar, shareCancel,
          shareContainerRecycler, binding_shareMiniprogramInfo, tvChangeFont,
          binding_viewSmallShareSmall, binding_viewSmallShareSmall3, binding_viewSmallShareSmallBig);
    }
    // Reached only through a break. The ID becomes a package:id/entry name, for example one ending
    // in share_cancel when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
