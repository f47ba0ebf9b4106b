/*
 * Gives typed fields for the views of the layout_sgy_xwm layout. inflate builds the view tree from
 * that layout resource and passes it to bind. bind looks up each required child by id and throws
 * as soon as one is absent. The root must be a LinearLayout, and the private constructor sets
 * every field exactly once, so a built binding never holds a null view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselView3;

/**
 * Typed handles to the bound views of layout_sgy_xwm.
 */
public final class LayoutSgyXwmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clXwmRoot;

  @NonNull
  public final LinearLayout llVf;

  @NonNull
  public final CarouselView3 rvBanner;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  private LayoutSgyXwmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clXwmRoot, @NonNull LinearLayout llVf, @NonNull CarouselView3 rvBanner, @NonNull RecyclerView rvList, @NonNull TextView tvContent, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clXwmRoot = clXwmRoot;
    this.llVf = llVf;
    this.rvBanner = rvBanner;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSgyXwmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSgyXwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent still supplies layout params while the add
    // happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sgy_xwm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgyXwmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names the first child not found. For example, a layout without tv_more reaches the throw
    // with R.id.tv_more.
    missingId: {
      id = R.id.cl_xwm_root;
      ConstraintLayout clXwmRoot = ViewBindings.findChildViewById(rootView, id);
      if (clXwmRoot == null) {
        break missingId;
      }

      id = R.id.ll_vf;
      LinearLayout llVf = ViewBindings.findChildViewById(rootView, id);
      if (llVf == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      CarouselView3 rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout; a root of any other view type throws
      // ClassCastException here.
      return new LayoutSgyXwmBinding((LinearLayout) rootView, clXwmRoot, llVf, rvBanner, rvList, tvContent, tvMore);
    }
    // Turns the id into its full resource name for the message, which needs rootView's resources
    // to contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
