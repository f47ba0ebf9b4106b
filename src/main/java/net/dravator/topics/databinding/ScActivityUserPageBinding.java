/*
 * Wraps the inflated user-page layout and gives callers direct references to its fourteen required
 * child views. Callers either use an inflate method, which inflates the layout and passes the root
 * to bind, or call bind on a view tree that already exists. bind looks up each view by ID in a
 * fixed order and stops at the first one that is absent, turning that ID into a resource name for
 * the exception message. The private constructor runs only after every lookup succeeded, so every
 * public field is non-null for the life of the object.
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
 * Holds the views of sc_activity_user_page: the collapsing user header (avatar, name, fans and follows, follow or settings button), the toolbar over it, and the tabs with the user's posts.
 */
public final class ScActivityUserPageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and it is the view to
   * attach wherever the page is shown.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout scUserHeaderBg;

  @NonNull
  public final ImageView groupScIvAvatar;

  @NonNull
  public final TextView scUserName;

  @NonNull
  public final TextView scFansCount;

  @NonNull
  public final TextView scSubscribeCount;

  @NonNull
  public final TextView scFollow;

  @NonNull
  public final TextView scSetting;

  /**
   * A RelativeLayout rather than a toolbar widget; ivBack, tvTitle and ivMore are found by their
   * own IDs anywhere under the root, so the binding does not check that they sit inside it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 scViewPager;

  /**
   * bind is the only caller, and it calls only after all fourteen lookups returned a view.
   */
  private ScActivityUserPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout scUserHeaderBg, @NonNull ImageView groupScIvAvatar, @NonNull TextView scUserName, @NonNull TextView scFansCount, @NonNull TextView scSubscribeCount, @NonNull TextView scFollow, @NonNull TextView scSetting, @NonNull RelativeLayout toolbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivMore, @NonNull TabLayout tlTabs, @NonNull ViewPager2 scViewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.scUserHeaderBg = scUserHeaderBg;
    this.groupScIvAvatar = groupScIvAvatar;
    this.scUserName = scUserName;
    this.scFansCount = scFansCount;
    this.scSubscribeCount = scSubscribeCount;
    this.scFollow = scFollow;
    this.scSetting = scSetting;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.tlTabs = tlTabs;
    this.scViewPager = scViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the layout root, so its layout_
    // attributes take effect only once the view is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies LayoutParams for the root.
    // Attaching to the inflater would make it return parent, so attaching is done below and bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.sc_activity_user_page, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityUserPageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails it still holds the ID of the missing view
    // for the message below.
    int id;
    // Any break leaves this block, skipping the return and falling through to the throw.
    missingId: {
    // Lookups run in this fixed order and stop at the first miss: if both sc_fans_count and
    // iv_more were absent, the four views before sc_fans_count are found, then the break reports
    // sc_fans_count and iv_more is never searched.
    id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.sc_user_header_bg;
      LinearLayout scUserHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (scUserHeaderBg == null) {
        break missingId;
      }

      id = R.id.group_sc_iv_avatar;
      ImageView groupScIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupScIvAvatar == null) {
        break missingId;
      }

      id = R.id.sc_user_name;
      TextView scUserName = ViewBindings.findChildViewById(rootView, id);
      if (scUserName == null) {
        break missingId;
      }

      id = R.id.sc_fans_count;
      TextView scFansCount = ViewBindings.findChildViewById(rootView, id);
      if (scFansCount == null) {
        break missingId;
      }

      id = R.id.sc_subscribe_count;
      TextView scSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (scSubscribeCount == null) {
        break missingId;
      }

      id = R.id.sc_follow;
      TextView scFollow = ViewBindings.findChildViewById(rootView, id);
      if (scFollow == null) {
        break missingId;
      }

      id = R.id.sc_setting;
      TextView scSetting = ViewBindings.findChildViewById(rootView, id);
      if (scSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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
      // The root is cast, not looked up: a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here even though every child was found.
      return new ScActivityUserPageBinding((CoordinatorLayout) rootView, appbarLayout, scUserHeaderBg, groupScIvAvatar, scUserName, scFansCount, scSubscribeCount, scFollow, scSetting, toolbar, ivBack, tvTitle, ivMore, tlTabs, scViewPager);
    }
    // getResourceName gives the full name, such as "<package>:id/tl_tabs", so the message says
    // which view is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
