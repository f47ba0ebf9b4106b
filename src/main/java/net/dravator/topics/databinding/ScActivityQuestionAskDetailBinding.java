/*
 * Binds sc_activity_question_ask_detail, whose root is a CoordinatorLayout: inflate creates the
 * tree, and bind looks up seventeen required descendants in turn, from the app bar down to the
 * bottom share icon. Every lookup must succeed before the constructor runs, so a binding never
 * exists with some views found and others missing. The first missing id ends the whole bind with
 * an exception that names it. The fields are plain final references, so callers use them directly
 * instead of searching the tree again.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import net.dravator.topics.R;

/**
 * Holds the views of sc_activity_question_ask_detail: the collapsing topic header (cover, title, text, comment count, follow), the toolbar, the tabs with the topic's posts and the bottom bar to post and share.
 */
public final class ScActivityQuestionAskDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout scQABg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final TextView scContent;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView scQaFollow;

  /**
   * Typed only as View, so a view of any class under v_shadow passes the lookup; it is the one
   * field here without a narrower type.
   */
  @NonNull
  public final View vShadow;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView scFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 scViewPager;

  @NonNull
  public final TextView tvPassAnOpinion;

  @NonNull
  public final ImageView ivBottomShare;

  /**
   * Arguments arrive in the order bind finds them. Many parameters share a type, so swapping two
   * of the same type would still compile but would bind the wrong views.
   */
  private ScActivityQuestionAskDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout scQABg, @NonNull ImageView ivImage, @NonNull TextView tvQaTitle, @NonNull TextView scContent, @NonNull TextView tvCommentNum, @NonNull TextView scQaFollow, @NonNull View vShadow, @NonNull RelativeLayout toolbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView scFollow, @NonNull ImageView ivMore, @NonNull TabLayout tlTabs, @NonNull ViewPager2 scViewPager, @NonNull TextView tvPassAnOpinion, @NonNull ImageView ivBottomShare) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.scQABg = scQABg;
    this.ivImage = ivImage;
    this.tvQaTitle = tvQaTitle;
    this.scContent = scContent;
    this.tvCommentNum = tvCommentNum;
    this.scQaFollow = scQaFollow;
    this.vShadow = vShadow;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.scFollow = scFollow;
    this.ivMore = ivMore;
    this.tlTabs = tlTabs;
    this.scViewPager = scViewPager;
    this.tvPassAnOpinion = tvPassAnOpinion;
    this.ivBottomShare = ivBottomShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root keeps default layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies only layout params. The root is added below if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_activity_question_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Lookups run in field order, and each sets id before searching, so the error after the block
    // can name the failing view.
    id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.sc_q_a_bg;
      LinearLayout scQABg = ViewBindings.findChildViewById(rootView, id);
      if (scQABg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.sc_content;
      TextView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.sc_qa_follow;
      TextView scQaFollow = ViewBindings.findChildViewById(rootView, id);
      if (scQaFollow == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // iv_back, tl_tabs and view-pager ids also appear in other bindings' layouts. The search is
      // limited to this root's descendants, so these ids resolve to this screen's views.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sc_follow;
      TextView scFollow = ViewBindings.findChildViewById(rootView, id);
      if (scFollow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.sc_view_pager;
      ViewPager2 scViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scViewPager == null) {
        break missingId;
      }

      id = R.id.tv_pass_an_opinion;
      TextView tvPassAnOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvPassAnOpinion == null) {
        break missingId;
      }

      // This is the last check in the chain; the binding is built only after it succeeds.
      id = R.id.iv_bottom_share;
      ImageView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }
      // All seventeen views were found. The root is cast to CoordinatorLayout, so a layout whose
      // root is another class throws ClassCastException here instead of returning.
      return new ScActivityQuestionAskDetailBinding((CoordinatorLayout) rootView, appbarLayout, scQABg, ivImage, tvQaTitle, scContent, tvCommentNum, scQaFollow, vShadow, toolbar, ivBack, tvTitle, scFollow, ivMore, tlTabs, scViewPager, tvPassAnOpinion, ivBottomShare);
    }
    // For example, a layout that lacks iv_more passes the first twelve lookups, leaves id at
    // R.id.iv_more, and throws with that id's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
