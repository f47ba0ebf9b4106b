/*
 * Binds layout_list_item_news_bottom_opr_hot_talk to typed fields: inflate builds the tree from
 * that layout and passes it to bind, which looks up eight required children and fails on the first
 * one it cannot find. The root LinearLayout is both getRoot() and llOprBar. Below it sit four
 * FrameLayouts for collect, comment, praise and share, each paired with a TextView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutListItemNewsBottomOprHotTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout collectLayout;

  @NonNull
  public final FrameLayout commentLayout;

  /**
   * The root itself; bind takes it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout llOprBar;

  @NonNull
  public final FrameLayout praiseLayout;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvShare;

  private LayoutListItemNewsBottomOprHotTalkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collectLayout, @NonNull FrameLayout commentLayout,
      @NonNull LinearLayout llOprBar, @NonNull FrameLayout praiseLayout,
      @NonNull FrameLayout shareLayout, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvPraise, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.llOprBar = llOprBar;
    this.praiseLayout = praiseLayout;
    this.shareLayout = shareLayout;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemNewsBottomOprHotTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprHotTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params; the optional attach
    // happens below.
    View root = inflater.inflate(R.layout.layout_list_item_news_bottom_opr_hot_talk, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprHotTalkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The field collectLayout is bound from the ID collect_Layout, while the other frames use
      // IDs such as commentLayout; this ID must keep this exact spelling in the layout.
      id = R.id.collect_Layout;
      FrameLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // Reached only after collect_Layout and commentLayout are found; if the root is not a
      // LinearLayout, the ClassCastException is thrown here.
      LinearLayout llOprBar = (LinearLayout) rootView;

      // The remaining lookups run in field order. For example, if praiseLayout and tv_share are
      // both missing, the error names only praiseLayout.
      id = R.id.praiseLayout;
      FrameLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutListItemNewsBottomOprHotTalkBinding((LinearLayout) rootView, collectLayout,
          commentLayout, llOprBar, praiseLayout, shareLayout, tvCollect, tvComment, tvPraise,
          tvShare);
    }
    // id holds the last ID tried, which is the one that failed, and it is turned into a name of
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
