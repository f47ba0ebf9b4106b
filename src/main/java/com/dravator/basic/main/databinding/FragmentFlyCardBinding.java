/*
 * Binds fragment_fly_card, a ConstraintLayout holding a pager with its indicator plus home, share,
 * praise and comment icons and their text and count labels. inflate inflates the layout and hands
 * the root to bind. bind checks all ten children by id in declaration order and constructs the
 * holder only when none is missing; otherwise it throws with the resource name of the first absent
 * id. After that, the public final fields give direct access with no further lookups, and getRoot
 * returns the root as a ConstraintLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.main.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of the fragment_fly_card layout, looked up once.
 */
public final class FragmentFlyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  /**
   * Found by id only; nothing in this class links it to viewPager2, so any syncing between the two
   * is done by the code using this binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvComment;

  /**
   * Separate from tvComment; bind requires both, so a layout that merges the label and count into
   * one view fails at tv_comment_num.
   */
  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFlyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivComment, @NonNull ImageView ivHome, @NonNull ImageView ivPraise, @NonNull ImageView ivShare, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvPraise, @NonNull TextView tvPraiseNum, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivHome = ivHome;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.magicIndicator = magicIndicator;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvPraise = tvPraise;
    this.tvPraiseNum = tvPraiseNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the call returns the inflated root itself, which
    // bind needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_fly_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups below assigns id first, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All ten views have been found when this runs; the root cast needs the top element to be a
      // ConstraintLayout.
      return new FragmentFlyCardBinding((ConstraintLayout) rootView, ivComment, ivHome, ivPraise, ivShare, magicIndicator, tvComment, tvCommentNum, tvPraise, tvPraiseNum, viewPager2);
    }
    // With a valid id this yields a package:type/entry name; an id unknown to the resources would
    // make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
