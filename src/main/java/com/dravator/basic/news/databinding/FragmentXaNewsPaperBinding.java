/*
 * Gives typed access to the views of the fragment_xa_news_paper layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up the
 * seven required child ids in a fixed order and constructs the binding only when all of them are
 * found. As a result, every public field is non-null once an instance exists. The instance holds
 * only these view references and keeps no other state.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.carousel.SpeedProgressBanner;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

public final class FragmentXaNewsPaperBinding implements ViewBinding {

  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SpeedProgressBanner indicator;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CarouselView3 rvBanner;

  @NonNull
  public final RecyclerView rvFrontPage;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvMore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null here.
   */
  private FragmentXaNewsPaperBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull SpeedProgressBanner indicator,
      @NonNull ImageView ivImg, @NonNull CarouselView3 rvBanner,
      @NonNull RecyclerView rvFrontPage, @NonNull View topView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.indicator = indicator;
    this.ivImg = ivImg;
    this.rvBanner = rvBanner;
    this.rvFrontPage = rvFrontPage;
    this.topView = topView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXaNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXaNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. The parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_xa_news_paper, parent, false);
    // Attaching needs a non-null parent. Passing null together with true throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXaNewsPaperBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The lookups run in this order, so when several views are missing the exception names the
    // earliest one. For example, cl_content is reported before tv_more if both are absent.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpeedProgressBanner indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      CarouselView3 rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_front_page;
      RecyclerView rvFrontPage = ViewBindings.findChildViewById(rootView, id);
      if (rvFrontPage == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after all children were already found.
      return new FragmentXaNewsPaperBinding((NestedScrollView) rootView, clContent, indicator,
          ivImg, rvBanner, rvFrontPage, topView, tvMore);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
