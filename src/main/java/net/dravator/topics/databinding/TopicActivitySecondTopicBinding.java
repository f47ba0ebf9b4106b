/*
 * Binds the topic page: a CoordinatorLayout root with an app bar, the header image and texts, two
 * pairs of left and right image buttons (the Normal pair and the toolbar pair), a frame for the
 * post list, and a publish image. bind looks up twelve IDs in a fixed order and constructs the
 * binding only when none is missing. inflate is the usual way in: it inflates the layout and
 * passes its root to bind.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import net.dravator.topics.R;

/**
 * Holds the views of topic_activity_second_topic: the collapsing topic header (cover, title, text, tag), the toolbar shown once collapsed, the topic's post list and the publish button.
 */
public final class TopicActivitySecondTopicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by app_bar; the user-page binding uses appbar_layout for its bar, so the two layouts do
   * not share this ID.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView titleBg;

  /**
   * titleTv and tvTitle come from different IDs, title_tv and tv_title, and both must exist;
   * swapping them in the layout would bind the wrong view without any error.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTag;

  /**
   * leftBtnNormal and rightBtnNormal, and leftBtn and rightBtn, are four separate required views;
   * the binding keeps no link between the pairs, so showing one pair and hiding the other is left
   * to the code using it.
   */
  @NonNull
  public final ImageView leftBtnNormal;

  @NonNull
  public final ImageView rightBtnNormal;

  /**
   * Typed as RelativeLayout under the ID toolbar, the same ID and type the user-page binding uses;
   * each binding searches only its own root.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView rightBtn;

  /**
   * A FrameLayout found by lj_fragment_topic; bind needs the frame but nothing inside it, so its
   * contents can be added after binding.
   */
  @NonNull
  public final FrameLayout ljFragmentTopic;

  @NonNull
  public final ImageView ivPublish;

  private TopicActivitySecondTopicBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView titleBg, @NonNull TextView titleTv, @NonNull TextView tvTitle, @NonNull TextView tvTag, @NonNull ImageView leftBtnNormal, @NonNull ImageView rightBtnNormal, @NonNull RelativeLayout toolbar, @NonNull ImageView leftBtn, @NonNull ImageView rightBtn, @NonNull FrameLayout ljFragmentTopic, @NonNull ImageView ivPublish) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
    this.leftBtnNormal = leftBtnNormal;
    this.rightBtnNormal = rightBtnNormal;
    this.toolbar = toolbar;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.ljFragmentTopic = ljFragmentTopic;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivitySecondTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivitySecondTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the CoordinatorLayout that bind casts; attaching
    // happens next, and only on request.
    View root = inflater.inflate(R.layout.topic_activity_second_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivitySecondTopicBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and runs the throw below.
    missingId: {
    id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.left_btn_normal;
      ImageView leftBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnNormal == null) {
        break missingId;
      }

      id = R.id.right_btn_normal;
      ImageView rightBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnNormal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.lj_fragment_topic;
      FrameLayout ljFragmentTopic = ViewBindings.findChildViewById(rootView, id);
      if (ljFragmentTopic == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }
      // All twelve views were found; the cast requires the layout root to be a CoordinatorLayout.
      return new TopicActivitySecondTopicBinding((CoordinatorLayout) rootView, appBar, titleBg, titleTv, tvTitle, tvTag, leftBtnNormal, rightBtnNormal, toolbar, leftBtn, rightBtn, ljFragmentTopic, ivPublish);
    }
    // For example, with left_btn absent, the eight lookups through toolbar succeed, id is
    // R.id.left_btn, and the message gives its resource name; right_btn and the later IDs are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
