/*
 * Binds the 35 required views of fragment_me_jx_ykb to typed fields by walking a table of IDs.
 * bind looks up IDS[k] for each k in turn and stores the result at views[k]. The private
 * constructor then casts views[k] into the field for the same position. IDS and the constructor's
 * indices must therefore stay in the same order and be the same length. The first missing view
 * throws a NullPointerException naming its ID, so no partial binding is ever built.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.widget.ActivitySignInView;
import com.dravator.carousel.CarouselView3;
import com.dravator.basic.me.R;

/**
 * Holds the views of fragment_me_jx_ykb, the style-3 Me page: the user header (avatar, name,
 * edit, media home, passport, uid, verify), the points and balance blocks, the sign-in view and
 * the card, slide, daily-task, common, more and reporter sections.
 */
public final class FragmentMeJxYkbBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView3 cvDailyTask;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final ImageView ivUserLogoInReview;

  @NonNull
  public final ImageView ivUserLogoWarning;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llLayoutCommmon;

  @NonNull
  public final LinearLayout llLayoutDailyTask;

  @NonNull
  public final LinearLayout llLayoutMore;

  @NonNull
  public final LinearLayout llLayoutReporter;

  @NonNull
  public final LinearLayout llNewBean;

  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final RecyclerView rvAqSlide;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final RecyclerView rvReporter;

  @NonNull
  public final TextView tvIntegralPrompt;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMeIntegralPrompt;

  @NonNull
  public final TextView tvMediaHome;

  @NonNull
  public final TextView tvNewBeansDetail;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUseIntegral;

  @NonNull
  public final TextView tvUserNameInReview;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVerifyGo;

  @NonNull
  public final ActivitySignInView vActivitySignIn;

  @NonNull
  public final ImageView vHeadBg;

  /**
   * Each index matches one position of IDS: views[0] came from R.id.cv_daily_task and becomes
   * cvDailyTask, and views[34] came from R.id.v_head_bg and becomes vHeadBg. Adding a view means
   * adding its ID to IDS and a cast here at the same index. A shift by one would wire the wrong
   * widget or throw a ClassCastException when a layout element's type differs from the field's.
   */
  private FragmentMeJxYkbBinding(@NonNull RelativeLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.cvDailyTask = (CarouselView3) views[0];
    this.flContent = (FrameLayout) views[1];
    this.ivBack = (ImageView) views[2];
    this.ivEdit = (ImageView) views[3];
    this.ivUserLogo = (ImageView) views[4];
    this.ivUserLogoInReview = (ImageView) views[5];
    this.ivUserLogoWarning = (ImageView) views[6];
    this.llIntegral = (LinearLayout) views[7];
    this.llLayoutCommmon = (LinearLayout) views[8];
    this.llLayoutDailyTask = (LinearLayout) views[9];
    this.llLayoutMore = (LinearLayout) views[10];
    this.llLayoutReporter = (LinearLayout) views[11];
    this.llNewBean = (LinearLayout) views[12];
    this.llUid = (LinearLayout) views[13];
    this.rvAqSlide = (RecyclerView) views[14];
    this.rvCard = (RecyclerView) views[15];
    this.rvCommon = (RecyclerView) views[16];
    this.rvDailyTask = (RecyclerView) views[17];
    this.rvMore = (RecyclerView) views[18];
    this.rvReporter = (RecyclerView) views[19];
    this.tvIntegralPrompt = (TextView) views[20];
    this.tvLevel = (TextView) views[21];
    this.tvMeIntegralPrompt = (TextView) views[22];
    this.tvMediaHome = (TextView) views[23];
    this.tvNewBeansDetail = (TextView) views[24];
    this.tvPassport = (TextView) views[25];
    this.tvScoreDetail = (TextView) views[26];
    this.tvSetting = (TextView) views[27];
    this.tvUid = (TextView) views[28];
    this.tvUseIntegral = (TextView) views[29];
    this.tvUserNameInReview = (TextView) views[30];
    this.tvUsername = (TextView) views[31];
    this.tvVerifyGo = (TextView) views[32];
    this.vActivitySignIn = (ActivitySignInView) views[33];
    this.vHeadBg = (ImageView) views[34];
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeJxYkbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeJxYkbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so that inflate returns the layout's own root for bind to search; the
    // parent only provides layout params. Attaching is done separately by the next step.
    View root = inflater.inflate(R.layout.fragment_me_jx_ykb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup table, ordered to match the constructor's view indices. Its length also sizes the
   * views array in bind.
   */
  private static final int[] IDS = {
      R.id.cv_daily_task,
      R.id.fl_content,
      R.id.iv_back,
      R.id.iv_edit,
      R.id.iv_user_logo,
      R.id.iv_user_logo_in_review,
      R.id.iv_user_logo_warning,
      R.id.ll_integral,
      R.id.ll_layout_commmon,
      R.id.ll_layout_daily_task,
      R.id.ll_layout_more,
      R.id.ll_layout_reporter,
      R.id.ll_new_bean,
      R.id.ll_uid,
      R.id.rv_aq_slide,
      R.id.rv_card,
      R.id.rv_common,
      R.id.rv_daily_task,
      R.id.rv_more,
      R.id.rv_reporter,
      R.id.tv_integral_prompt,
      R.id.tv_level,
      R.id.tv_me_integral_prompt,
      R.id.tv_media_home,
      R.id.tv_new_beans_detail,
      R.id.tv_passport,
      R.id.tv_score_detail,
      R.id.tv_setting,
      R.id.tv_uid,
      R.id.tv_use_integral,
      R.id.tv_user_name_in_review,
      R.id.tv_username,
      R.id.tvVerifyGo,
      R.id.v_activity_sign_in,
      R.id.v_head_bg,
  };

  @NonNull
  public static FragmentMeJxYkbBinding bind(@NonNull View rootView) {
    // A new array on each bind, so separate bindings never share their view references.
    View[] views = new View[IDS.length];
    for (int k = 0; k < IDS.length; k++) {
      // Lookups run in table order and stop at the first miss. If ll_uid at index 13 is missing,
      // indices 0 to 12 are found and discarded, and index 14 onward is never looked up.
      views[k] = ViewBindings.findChildViewById(rootView, IDS[k]);
      if (views[k] == null) {
        // Uses the ID at the failing index, so the message names exactly the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(IDS[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when every slot is filled. The root must be a RelativeLayout or this cast
    // throws.
    return new FragmentMeJxYkbBinding((RelativeLayout) rootView, views);
  }
}
