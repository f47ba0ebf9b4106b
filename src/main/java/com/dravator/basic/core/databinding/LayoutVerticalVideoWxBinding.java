/*
 * Binds the views of one inflated layout resource to typed final fields, so callers reach each
 * child without repeated lookups. An instance comes from `inflate`, which builds the tree from
 * `R.layout.layout_vertical_video_wx` and passes it to `bind`, or from `bind` called directly on
 * an existing tree. `bind` looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor,
 * which stores each reference. After that the object is read-only, and `getRoot` returns the same
 * root `RelativeLayout` that `baseVideoLayout` also holds.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.CircleFollowButton;
import com.dravator.basic.common.widget.zoom_praise.LikeButton;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.video.PointProgressBar;
import com.dravator.basic.core.widget.video.PointSeekBar;

import moe.codeest.enviews.ENDownloadView;

/**
 * Implements `ViewBinding` so generic code can get the root through `getRoot` without knowing the
 * concrete fields. The class is final and has no public constructor, so instances come only from
 * `bind` or `inflate`.
 */
public final class LayoutVerticalVideoWxBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`. It is the same object stored in `baseVideoLayout`,
   * because `bind` passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioThumb;

  @NonNull
  public final ImageView audioThumbImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * Not found by ID: it is the root itself cast to `RelativeLayout`, so this field and `getRoot()`
   * give the same view.
   */
  @NonNull
  public final RelativeLayout baseVideoLayout;

  /**
   * Declared with the custom `PointProgressBar` type. The lookup in `bind` assigns to this type,
   * so a view of an unrelated class under this ID fails with a `ClassCastException`, not the
   * missing-view exception.
   */
  @NonNull
  public final PointProgressBar bottomProgressbar;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView currentFull;

  @NonNull
  public final FrameLayout flMedia;

  @NonNull
  public final ImageView fullscreen;

  /**
   * A `ConstraintLayout` helper, held by reference only. Like every other field here, it must be
   * present in the tree or `bind` fails.
   */
  @NonNull
  public final Group groupSeekProgress;

  /**
   * Typed as plain `View`, as are `vVerticalVideoBottomBg`, `viewBottomBg` and
   * `viewGestureOverlay`. Callers get only `View` methods on these unless they cast.
   */
  @NonNull
  public final View groupViewFloat;

  @NonNull
  public final ImageView ivAlreadyPraise;

  @NonNull
  public final ImageView ivBindImage;

  @NonNull
  public final CircleFollowButton ivFollowAdd;

  @NonNull
  public final ImageView ivMediaHead;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomProgress;

  @NonNull
  public final LinearLayout layoutShortVideoBindData;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LikeButton likeBtn;

  @NonNull
  public final LinearLayout llBeforeRightContent;

  @NonNull
  public final LinearLayout llRightContent;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final FrameLayout payLayout;

  /**
   * The two seek bars use different types: `progress` is a `PointSeekBar` and `progressFull` is a
   * plain `SeekBar`. Code that needs `PointSeekBar` methods must use this field.
   */
  @NonNull
  public final PointSeekBar progress;

  @NonNull
  public final SeekBar progressFull;

  @NonNull
  public final RelativeLayout rlNetError;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView startVertical;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalFull;

  @NonNull
  public final TextView tvBindLinkName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final FolderTextView tvFoldTitle;

  @NonNull
  public final TextView tvGestureOverlayTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View vVerticalVideoBottomBg;

  @NonNull
  public final LinearLayout videoChannelHomeLayout;

  @NonNull
  public final TextView videoPayBtn;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewGestureOverlay;

  /**
   * Private, so only `bind` can create an instance, after it has checked every view. It copies
   * references only, taking one parameter per field. Adding a view means changing the field, this
   * parameter list, the assignments and the constructor call at the end of `bind` together.
   */
  private LayoutVerticalVideoWxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioThumb, @NonNull ImageView audioThumbImage,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull RelativeLayout baseVideoLayout,
      @NonNull PointProgressBar bottomProgressbar, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clProgress, @NonNull TextView contentTv, @NonNull TextView current,
      @NonNull TextView currentFull, @NonNull FrameLayout flMedia, @NonNull ImageView fullscreen,
      @NonNull Group groupSeekProgress, @NonNull View groupViewFloat,
      @NonNull ImageView ivAlreadyPraise, @NonNull ImageView ivBindImage,
      @NonNull CircleFollowButton ivFollowAdd, @NonNull ImageView ivMediaHead,
      @NonNull ImageView ivNetState, @NonNull ImageView ivPublish,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomProgress,
      @NonNull LinearLayout layoutShortVideoBindData, @NonNull LinearLayout layoutTop,
      @NonNull LikeButton likeBtn, @NonNull LinearLayout llBeforeRightContent,
      @NonNull LinearLayout llRightContent, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull FrameLayout payLayout,
      @NonNull PointSeekBar progress, @NonNull SeekBar progressFull,
      @NonNull RelativeLayout rlNetError, @NonNull ScrollView scrollView,
      @NonNull ImageView share, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull ImageView startVertical, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView totalFull, @NonNull TextView tvBindLinkName,
      @NonNull TextView tvCommentNum, @NonNull TextView tvExpandCollapse,
      @NonNull FolderTextView tvFoldTitle, @NonNull TextView tvGestureOverlayTips,
      @NonNull TextView tvName, @NonNull TextView tvNetState, @NonNull TextView tvShareNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
      @NonNull View vVerticalVideoBottomBg, @NonNull LinearLayout videoChannelHomeLayout,
      @NonNull TextView videoPayBtn, @NonNull View viewBottomBg, @NonNull View viewGestureOverlay) {
    // `rootView` and `baseVideoLayout` receive the same object from `bind`, so a change to one
    // reference's view is visible through the other.
    this.rootView = rootView;
    this.audioThumb = audioThumb;
    this.audioThumbImage = audioThumbImage;
    this.back = back;
    this.backTiny = backTiny;
    this.baseVideoLayout = baseVideoLayout;
    this.bottomProgressbar = bottomProgressbar;
    this.clBottomContent = clBottomContent;
    this.clProgress = clProgress;
    this.contentTv = contentTv;
    this.current = current;
    this.currentFull = currentFull;
    this.flMedia = flMedia;
    this.fullscreen = fullscreen;
    this.groupSeekProgress = groupSeekProgress;
    this.groupViewFloat = groupViewFloat;
    this.ivAlreadyPraise = ivAlreadyPraise;
    this.ivBindImage = ivBindImage;
    this.ivFollowAdd = ivFollowAdd;
    this.ivMediaHead = ivMediaHead;
    this.ivNetState = ivNetState;
    this.ivPublish = ivPublish;
    this.layoutBottom = layoutBottom;
    this.layoutBottomProgress = layoutBottomProgress;
    this.layoutShortVideoBindData = layoutShortVideoBindData;
    this.layoutTop = layoutTop;
    this.likeBtn = likeBtn;
    this.llBeforeRightContent = llBeforeRightContent;
    this.llRightContent = llRightContent;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.payLayout = payLayout;
    this.progress = progress;
    this.progressFull = progressFull;
    this.rlNetError = rlNetError;
    this.scrollView = scrollView;
    this.share = share;
    this.smallClose = smallClose;
    this.start = start;
    this.startVertical = startVertical;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.totalFull = totalFull;
    this.tvBindLinkName = tvBindLinkName;
    this.tvCommentNum = tvCommentNum;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvFoldTitle = tvFoldTitle;
    this.tvGestureOverlayTips = tvGestureOverlayTips;
    this.tvName = tvName;
    this.tvNetState = tvNetState;
    this.tvShareNum = tvShareNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.vVerticalVideoBottomBg = vVerticalVideoBottomBg;
    this.videoChannelHomeLayout = videoChannelHomeLayout;
    this.videoPayBtn = videoPayBtn;
    this.viewBottomBg = viewBottomBg;
    this.viewGestureOverlay = viewGestureOverlay;
  }

  /**
   * Returns the root narrowed to `RelativeLayout`, a covariant override that `ViewBinding` allows.
   * This is the top view of the bound tree that callers place into their UI.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. `LayoutInflater` then builds no
   * `LayoutParams` for the root from its `layout_*` attributes, and the caller must add the root
   * to a hierarchy itself.
   */
  @NonNull
  public static LayoutVerticalVideoWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when `attachToParent` is true, `parent` must be non-null, because it is
   * dereferenced to add the view. When false, `parent` may be null.
   */
  @NonNull
  public static LayoutVerticalVideoWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false, so `LayoutInflater` returns the layout's own root rather
    // than the parent, and `bind` searches the new tree. Passing the parent still lets it supply
    // `LayoutParams` for that root.
    View root = inflater.inflate(R.layout.layout_vertical_video_wx, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and `addView` with one argument appends the root as the
      // parent's last child.
      parent.addView(root);
    }
    // Runs whether or not the root was attached. If attached and a required ID is missing, the
    // root is already in the parent when `bind` throws.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a `RelativeLayout` and holds every required ID; it
   * inflates nothing. Binding the same tree twice gives two objects that share the same view
   * references.
   */
  @NonNull
  public static LayoutVerticalVideoWxBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // The labeled block is the only way to reach the return. Each null check breaks past that
    // return to the error path after the block, so a partly filled binding is never built.
    missingId: {
      // `id` is assigned before each lookup, so when a `break` leaves the block, it still names
      // the view that was not found.
      id = R.id.audio_thumb;
      // `findChildViewById` is generic and infers the target type from the assignment. It returns
      // null when no view under the root has this ID. A view of an unrelated class under the ID
      // throws `ClassCastException` here instead.
      RelativeLayout audioThumb = ViewBindings.findChildViewById(rootView, id);
      if (audioThumb == null) {
        break missingId;
      }

      id = R.id.audio_thumbImage;
      ImageView audioThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (audioThumbImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      // No lookup: the root itself is cast. The cast comes after the first four lookups. A tree
      // missing one of those four therefore gets the `NullPointerException`, while a
      // non-`RelativeLayout` root with all four present throws `ClassCastException` here.
      RelativeLayout baseVideoLayout = (RelativeLayout) rootView;

      id = R.id.bottom_progressbar;
      PointProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_full;
      TextView currentFull = ViewBindings.findChildViewById(rootView, id);
      if (currentFull == null) {
        break missingId;
      }

      id = R.id.fl_media;
      FrameLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // A `Group` is found through the same lookup as ordinary views, so its ID must be present in
      // the tree like any other child.
      id = R.id.group_seek_progress;
      Group groupSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupSeekProgress == null) {
        break missingId;
      }

      id = R.id.group_view_float;
      View groupViewFloat = ViewBindings.findChildViewById(rootView, id);
      if (groupViewFloat == null) {
        break missingId;
      }

      id = R.id.iv_already_praise;
      ImageView ivAlreadyPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivAlreadyPraise == null) {
        break missingId;
      }

      id = R.id.iv_bind_image;
      ImageView ivBindImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBindImage == null) {
        break missingId;
      }

      // The assignment fixes the type to `CircleFollowButton`, so only that class or a subclass is
      // accepted under this ID.
      id = R.id.iv_follow_add;
      CircleFollowButton ivFollowAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAdd == null) {
        break missingId;
      }

      id = R.id.iv_media_head;
      ImageView ivMediaHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaHead == null) {
        break missingId;
      }

      id = R.id.iv_net_state;
      ImageView ivNetState = ViewBindings.findChildViewById(rootView, id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_progress;
      LinearLayout layoutBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomProgress == null) {
        break missingId;
      }

      id = R.id.layout_short_video_bind_data;
      LinearLayout layoutShortVideoBindData = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortVideoBindData == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The resource name here is camelCase while most others use underscores. The name in an
      // error message follows the resource as written.
      id = R.id.likeBtn;
      LikeButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.ll_before_right_content;
      LinearLayout llBeforeRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeRightContent == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightContent == null) {
        break missingId;
      }

      // `ENDownloadView` comes from an external library, and it is required like any other view
      // here.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      FrameLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      PointSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Declared as plain `SeekBar`, so any `SeekBar` subclass under this ID is accepted.
      // `progress` above instead requires `PointSeekBar`.
      id = R.id.progress_full;
      SeekBar progressFull = ViewBindings.findChildViewById(rootView, id);
      if (progressFull == null) {
        break missingId;
      }

      id = R.id.rl_net_error;
      RelativeLayout rlNetError = ViewBindings.findChildViewById(rootView, id);
      if (rlNetError == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_vertical;
      ImageView startVertical = ViewBindings.findChildViewById(rootView, id);
      if (startVertical == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // `thumb` and `thumbImage` are two separate required IDs; the binding does not check that
      // one sits inside the other.
      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_full;
      TextView totalFull = ViewBindings.findChildViewById(rootView, id);
      if (totalFull == null) {
        break missingId;
      }

      id = R.id.tv_bind_link_name;
      TextView tvBindLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindLinkName == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      // `FolderTextView` is a custom type, so this lookup also fails with `ClassCastException` if
      // the ID is on an ordinary `TextView`.
      id = R.id.tv_fold_title;
      FolderTextView tvFoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gesture_overlay_tips;
      TextView tvGestureOverlayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureOverlayTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_state;
      TextView tvNetState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetState == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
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

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.v_vertical_video_bottom_bg;
      View vVerticalVideoBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalVideoBottomBg == null) {
        break missingId;
      }

      id = R.id.videoChannelHomeLayout;
      LinearLayout videoChannelHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelHomeLayout == null) {
        break missingId;
      }

      id = R.id.video_pay_btn;
      TextView videoPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPayBtn == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Last of the 60 ID lookups. Getting past this check means every lookup returned a view, so
      // nothing passed to the constructor is null.
      id = R.id.view_gesture_overlay;
      View viewGestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewGestureOverlay == null) {
        break missingId;
      }

      // The root is cast again here instead of reusing `baseVideoLayout`; both refer to the same
      // object. Arguments must follow the constructor's parameter order exactly, because many
      // share a type. Swapping two `TextView` arguments would compile yet bind the wrong fields.
      return new LayoutVerticalVideoWxBinding((RelativeLayout) rootView, audioThumb,
          audioThumbImage, back, backTiny, baseVideoLayout, bottomProgressbar, clBottomContent,
          clProgress, contentTv, current, currentFull, flMedia, fullscreen, groupSeekProgress,
          groupViewFloat, ivAlreadyPraise, ivBindImage, ivFollowAdd, ivMediaHead, ivNetState,
          ivPublish, layoutBottom, layoutBottomProgress, layoutShortVideoBindData, layoutTop,
          likeBtn, llBeforeRightContent, llRightContent, loading, lockScreen, payLayout, progress,
          progressFull, rlNetError, scrollView, share, smallClose, start, startVertical,
          surfaceContainer, thumb, thumbImage, title, total, totalFull, tvBindLinkName,
          tvCommentNum, tvExpandCollapse, tvFoldTitle, tvGestureOverlayTips, tvName, tvNetState,
          tvShareNum, tvTime, tvTitle, tvTotalTime, vVerticalVideoBottomBg, videoChannelHomeLayout,
          videoPayBtn, viewBottomBg, viewGestureOverlay);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric ID into the
    // `package:type/entry` form, so a missing `share` view gives a message ending in `id/share`,
    // which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a null field. The
    // exception propagates out of `inflate` as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
