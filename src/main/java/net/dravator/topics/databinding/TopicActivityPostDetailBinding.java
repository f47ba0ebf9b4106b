/*
 * Binds the post-detail screen. bind walks nineteen required child IDs from ll_reason through
 * lj_bb_bottom, assigns each found view to a local, and passes them all to the private constructor
 * at the end. The first ID that finds no view ends the walk and is reported by resource name in a
 * NullPointerException. inflate is a thin front that inflates the layout, optionally adds it to a
 * parent, and then calls bind, so both entry points end with the same checks and every public
 * field is non-null.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.BottomBar;
import net.dravator.topics.R;
import net.dravator.topics.widget.topic.PostTopicListView;

/**
 * Holds the views of topic_activity_post_detail: review state, author row, title, text, topics, the post's pictures or video, place, counts, edit and delete, and the comment bar.
 */
public final class TopicActivityPostDetailBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required even when there is no reason to show: bind throws if ll_reason is absent, so the
   * layout has to keep this view and hide it through visibility.
   */
  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ImageView ljIvAvatar;

  @NonNull
  public final TextView ljTvName;

  @NonNull
  public final TextView ljTvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView ljTvContent;

  /**
   * A project widget; the binding only finds it by lj_tag and checks that it exists, nothing about
   * its contents.
   */
  @NonNull
  public final PostTopicListView ljTag;

  /**
   * Typed only as FrameLayout, so what goes inside it is up to the code using the binding; bind
   * requires the frame but none of its children.
   */
  @NonNull
  public final FrameLayout ljFlContainer;

  @NonNull
  public final TextView groupLjTvPosition;

  /**
   * This container and the share, comment and praise views are looked up separately; the binding
   * does not check that those views are its children.
   */
  @NonNull
  public final LinearLayout groupLjCommentContainer;

  @NonNull
  public final TextView groupLjTvShare;

  @NonNull
  public final TextView groupLjTvComment;

  @NonNull
  public final TextView groupLjTvPraise;

  /**
   * Same as the comment container: the edit and delete views are found by their own IDs, not
   * through this layout.
   */
  @NonNull
  public final LinearLayout groupLjEditContainer;

  @NonNull
  public final TextView groupLjTvEdit;

  @NonNull
  public final TextView groupLjTvDelete;

  /**
   * BottomBar comes from the core widget package; like every field it must exist or bind throws
   * naming lj_bb_bottom.
   */
  @NonNull
  public final BottomBar ljBbBottom;

  /**
   * Private, so a binding with a null field cannot be built from outside; bind passes the root
   * first, then the views in lookup order.
   */
  private TopicActivityPostDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReason, @NonNull TextView tvReason, @NonNull TextView tvState, @NonNull ImageView ljIvAvatar, @NonNull TextView ljTvName, @NonNull TextView ljTvTime, @NonNull TextView tvTitle, @NonNull TextView ljTvContent, @NonNull PostTopicListView ljTag, @NonNull FrameLayout ljFlContainer, @NonNull TextView groupLjTvPosition, @NonNull LinearLayout groupLjCommentContainer, @NonNull TextView groupLjTvShare, @NonNull TextView groupLjTvComment, @NonNull TextView groupLjTvPraise, @NonNull LinearLayout groupLjEditContainer, @NonNull TextView groupLjTvEdit, @NonNull TextView groupLjTvDelete, @NonNull BottomBar ljBbBottom) {
    this.rootView = rootView;
    this.llReason = llReason;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.ljIvAvatar = ljIvAvatar;
    this.ljTvName = ljTvName;
    this.ljTvTime = ljTvTime;
    this.tvTitle = tvTitle;
    this.ljTvContent = ljTvContent;
    this.ljTag = ljTag;
    this.ljFlContainer = ljFlContainer;
    this.groupLjTvPosition = groupLjTvPosition;
    this.groupLjCommentContainer = groupLjCommentContainer;
    this.groupLjTvShare = groupLjTvShare;
    this.groupLjTvComment = groupLjTvComment;
    this.groupLjTvPraise = groupLjTvPraise;
    this.groupLjEditContainer = groupLjEditContainer;
    this.groupLjTvEdit = groupLjTvEdit;
    this.groupLjTvDelete = groupLjTvDelete;
    this.ljBbBottom = ljBbBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the return value is the layout's own LinearLayout
    // root, which bind casts; asking the inflater to attach would return parent instead.
    View root = inflater.inflate(R.layout.topic_activity_post_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityPostDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up; after a break it names the view that failed.
    int id;
    // A break from any check jumps past the return to the error lines after this block.
    missingId: {
    id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.lj_iv_avatar;
      ImageView ljIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ljIvAvatar == null) {
        break missingId;
      }

      id = R.id.lj_tv_name;
      TextView ljTvName = ViewBindings.findChildViewById(rootView, id);
      if (ljTvName == null) {
        break missingId;
      }

      id = R.id.lj_tv_time;
      TextView ljTvTime = ViewBindings.findChildViewById(rootView, id);
      if (ljTvTime == null) {
        break missingId;
      }

      // R.id.tv_title is one app-wide constant also used by the second-topic and user-page
      // bindings; only this root's descendants are searched, so views from those screens can't
      // match.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lj_tv_content;
      TextView ljTvContent = ViewBindings.findChildViewById(rootView, id);
      if (ljTvContent == null) {
        break missingId;
      }

      id = R.id.lj_tag;
      PostTopicListView ljTag = ViewBindings.findChildViewById(rootView, id);
      if (ljTag == null) {
        break missingId;
      }

      id = R.id.lj_fl_container;
      FrameLayout ljFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (ljFlContainer == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_position;
      TextView groupLjTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvPosition == null) {
        break missingId;
      }

      id = R.id.group_lj_comment_container;
      LinearLayout groupLjCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLjCommentContainer == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_share;
      TextView groupLjTvShare = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvShare == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_comment;
      TextView groupLjTvComment = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvComment == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_praise;
      TextView groupLjTvPraise = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvPraise == null) {
        break missingId;
      }

      id = R.id.group_lj_edit_container;
      LinearLayout groupLjEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLjEditContainer == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_edit;
      TextView groupLjTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvEdit == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_delete;
      TextView groupLjTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvDelete == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all nineteen IDs were found.
      id = R.id.lj_bb_bottom;
      BottomBar ljBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (ljBbBottom == null) {
        break missingId;
      }
      // The root is cast to LinearLayout rather than checked; a different root type throws
      // ClassCastException here.
      return new TopicActivityPostDetailBinding((LinearLayout) rootView, llReason, tvReason, tvState, ljIvAvatar, ljTvName, ljTvTime, tvTitle, ljTvContent, ljTag, ljFlContainer, groupLjTvPosition, groupLjCommentContainer, groupLjTvShare, groupLjTvComment, groupLjTvPraise, groupLjEditContainer, groupLjTvEdit, groupLjTvDelete, ljBbBottom);
    }
    // For example, if group_lj_edit_container is absent, the fifteen lookups before it succeed, id
    // holds that container's ID, and the message ends with a full name such as
    // "<package>:id/group_lj_edit_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no reference was dereferenced; the message is the
    // only place the missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
