/*
 * Holds typed references to the views with ids in the layout_vertical_video layout, looked up once
 * so callers do not search the tree again. Both inflate overloads inflate the layout and pass its
 * root to bind, which checks each required id in a fixed order. bind either builds the holder or
 * throws an exception that names the first id it could not find. The root RelativeLayout is stored
 * twice: as rootView, which getRoot returns, and as baseVideoLayout. All fields are final and set
 * only in the private constructor, so instances come only from inflate or bind and never change
 * afterwards.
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
 * Implementing ViewBinding lets androidx code that only needs getRoot accept this holder without
 * knowing its many fields.
 */
public final class LayoutVerticalVideoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as baseVideoLayout, since bind
   * passes the one root view for both.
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
   * Unlike the other public fields, this is not a child found by id: bind casts the root itself
   * into it. A lookup by id would miss the root, because the child search only looks below it.
   */
  @NonNull
  public final RelativeLayout baseVideoLayout;

  @NonNull
  public final PointProgressBar bottomProgressbar;

  @NonNull
  public final ConstraintLayout clBottomContent;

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
   * A ConstraintLayout Group is a helper view that draws nothing itself. Setting its visibility
   * applies to the views it references within its ConstraintLayout.
   */
  @NonNull
  public final Group groupSeekProgress;

  /**
   * Typed as plain View, so only View methods are available here. A subclass method would need a
   * cast that matches the class actually used in the layout.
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
  public final LinearLayout llRightContent;

  /**
   * ENDownloadView comes from the moe.codeest.enviews library. The view declared under this id
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final FrameLayout payLayout;

  /**
   * This is the custom PointSeekBar, while progressFull is a plain SeekBar. Code that needs
   * PointSeekBar methods can only use this field.
   */
  @NonNull
  public final PointSeekBar progress;

  /**
   * current/currentFull, total/totalFull and progress/progressFull are separate views with their
   * own ids. Updating one member of a pair leaves the other unchanged.
   */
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

  /**
   * FolderTextView is a project widget. The same type-match rule as for the other custom views
   * applies when bind assigns it.
   */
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
   * Private, so the only way in is bind, which calls this only after every lookup returned
   * non-null; every argument is therefore a real view. The parameter order must match the argument
   * list in bind exactly. Many arguments share a type (TextView, ImageView), so swapping two would
   * still run but leave fields pointing at the wrong views.
   */
  private LayoutVerticalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioThumb, @NonNull ImageView audioThumbImage,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull RelativeLayout baseVideoLayout,
      @NonNull PointProgressBar bottomProgressbar, @NonNull ConstraintLayout clBottomContent,
      @NonNull TextView contentTv, @NonNull TextView current, @NonNull TextView currentFull,
      @NonNull FrameLayout flMedia, @NonNull ImageView fullscreen, @NonNull Group groupSeekProgress,
      @NonNull View groupViewFloat, @NonNull ImageView ivAlreadyPraise,
      @NonNull ImageView ivBindImage, @NonNull CircleFollowButton ivFollowAdd,
      @NonNull ImageView ivMediaHead, @NonNull ImageView ivNetState, @NonNull ImageView ivPublish,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomProgress,
      @NonNull LinearLayout layoutShortVideoBindData, @NonNull LinearLayout layoutTop,
      @NonNull LikeButton likeBtn, @NonNull LinearLayout llRightContent, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull FrameLayout payLayout, @NonNull PointSeekBar progress,
      @NonNull SeekBar progressFull, @NonNull RelativeLayout rlNetError,
      @NonNull ScrollView scrollView, @NonNull ImageView share, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull ImageView startVertical,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView totalFull, @NonNull TextView tvBindLinkName,
      @NonNull TextView tvCommentNum, @NonNull TextView tvExpandCollapse,
      @NonNull FolderTextView tvFoldTitle, @NonNull TextView tvGestureOverlayTips,
      @NonNull TextView tvName, @NonNull TextView tvNetState, @NonNull TextView tvShareNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
      @NonNull View vVerticalVideoBottomBg, @NonNull LinearLayout videoChannelHomeLayout,
      @NonNull TextView videoPayBtn, @NonNull View viewBottomBg, @NonNull View viewGestureOverlay) {
    // Plain field stores with no copying or checks; the binding keeps the same view objects that
    // live in the inflated hierarchy.
    this.rootView = rootView;
    this.audioThumb = audioThumb;
    this.audioThumbImage = audioThumbImage;
    this.back = back;
    this.backTiny = backTiny;
    this.baseVideoLayout = baseVideoLayout;
    this.bottomProgressbar = bottomProgressbar;
    this.clBottomContent = clBottomContent;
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
   * Returns the inflated RelativeLayout, narrowing ViewBinding's View return type. When inflate
   * was called without attaching, this is the view the caller must add to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * cannot turn the root's layout_ attributes into LayoutParams. The root therefore stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the addView call below runs on it
   * without a check, so a null parent there throws NullPointerException.
   */
  @NonNull
  public static LayoutVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted. Passing true would
    // make it return parent instead of the layout root, and bind would then cast the wrong view to
    // RelativeLayout. Passing parent still lets the root's layout_ attributes become LayoutParams
    // for that parent.
    View root = inflater.inflate(R.layout.layout_vertical_video, parent, false);
    // Attaching here, after inflation, keeps the returned root equal to the layout root while
    // still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate overloads and direct
    // callers share the same rules.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the casts for baseVideoLayout and the constructor argument
   * throw ClassCastException otherwise. Each lookup uses ViewBindings.findChildViewById, which
   * searches only the descendants of rootView, not rootView itself. The generic result is cast to
   * each local's declared type on assignment, so a view of the wrong class under a known id throws
   * ClassCastException. A missing view does not give null: it leads to the NullPointerException
   * below.
   */
  @NonNull
  public static LayoutVerticalVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The check order fixes which id gets reported when several are missing. For example, if both
    // back and share are absent, back is checked first, so the exception names back and share is
    // never examined.
    missingId: {
      // id is updated before every lookup so that, at a break, it still holds the id that just
      // failed. The code after the block relies on that value.
      id = R.id.audio_thumb;
      // If two descendants share an id, the first match found by the tree search is used and the
      // other stays unreachable through this binding.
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

      // No lookup happens here and id is left unchanged, so this step cannot break out of the
      // block. A wrong root type fails with ClassCastException, not the missing-view message.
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

      id = R.id.group_seek_progress;
      // A Group is an ordinary View in the tree, so the same child search finds it even though it
      // draws nothing.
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

      id = R.id.likeBtn;
      LikeButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightContent == null) {
        break missingId;
      }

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

      id = R.id.view_gesture_overlay;
      View viewGestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewGestureOverlay == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the binding is never partly
      // filled. rootView is cast again for the private root field; it is the same object as
      // baseVideoLayout.
      return new LayoutVerticalVideoBinding((RelativeLayout) rootView, audioThumb, audioThumbImage,
          back, backTiny, baseVideoLayout, bottomProgressbar, clBottomContent, contentTv, current,
          currentFull, flMedia, fullscreen, groupSeekProgress, groupViewFloat, ivAlreadyPraise,
          ivBindImage, ivFollowAdd, ivMediaHead, ivNetState, ivPublish, layoutBottom,
          layoutBottomProgress, layoutShortVideoBindData, layoutTop, likeBtn, llRightContent,
          loading, lockScreen, payLayout, progress, progressFull, rlNetError, scrollView, share,
          smallClose, start, startVertical, surfaceContainer, thumb, thumbImage, title, total,
          totalFull, tvBindLinkName, tvCommentNum, tvExpandCollapse, tvFoldTitle,
          tvGestureOverlayTips, tvName, tvNetState, tvShareNum, tvTime, tvTitle, tvTotalTime,
          vVerticalVideoBottomBg, videoChannelHomeLayout, videoPayBtn, viewBottomBg,
          viewGestureOverlay);
    }
    // Only reached through a break, with id holding the first missing id. getResourceName turns
    // the integer into a readable "package:type/name" string. For an id that has no resource entry
    // it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means every caller of bind or inflate either gets
    // a complete binding or sees which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
