/*
 * Binds the fragment_main_bsgc layout, whose root is a RelativeLayout, to fourteen typed
 * references. These are the root plus twelve children found by id, and one more field that reuses
 * the root. Inflate builds the view tree and hands it to bind. Bind checks each child in field
 * order and constructs the binding only when none is missing. Two separate MagicIndicator fields
 * come from distinct ids, channel_indicator and magicIndicator. Both must be present, so binding
 * fails if the layout defines only one.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainBsgcBinding implements ViewBinding {
  /**
   * Top-level view of the layout, also stored in rlLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator channelIndicator;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A ConstraintLayout guideline. It is looked up like any other child, so its absence also fails
   * bind.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RCImageView headImg;

  @NonNull
  public final ImageView ivAddChannel;

  @NonNull
  public final RCImageView ivBaoshan;

  @NonNull
  public final RCImageView ivPerson;

  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not a lookup result: bind assigns the root view here, so this and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Called only from bind, after all twelve child lookups have returned views.
   */
  private FragmentMainBsgcBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator channelIndicator, @NonNull ConstraintLayout clHeader,
      @NonNull EmptyLayout emptyView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guideLine, @NonNull RCImageView headImg, @NonNull ImageView ivAddChannel,
      @NonNull RCImageView ivBaoshan, @NonNull RCImageView ivPerson,
      @NonNull LinearLayout llTabContent, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlLayout, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.channelIndicator = channelIndicator;
    this.clHeader = clHeader;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.guideLine = guideLine;
    this.headImg = headImg;
    this.ivAddChannel = ivAddChannel;
    this.ivBaoshan = ivBaoshan;
    this.ivPerson = ivPerson;
    this.llTabContent = llTabContent;
    this.magicIndicator = magicIndicator;
    this.rlLayout = rlLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBsgcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBsgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false defers attaching to the addView below.
    // That call throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_main_bsgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBsgcBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the message names the first absent view in this
      // order. For example, with both cl_header and iv_person missing, the break happens at
      // cl_header, the second check, and iv_person is never reached.
      id = R.id.channel_indicator;
      MagicIndicator channelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelIndicator == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.head_img;
      RCImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_add_channel;
      ImageView ivAddChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChannel == null) {
        break missingId;
      }

      id = R.id.iv_baoshan;
      RCImageView ivBaoshan = ViewBindings.findChildViewById(rootView, id);
      if (ivBaoshan == null) {
        break missingId;
      }

      id = R.id.iv_person;
      RCImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The generic lookup result is cast to the declared type, so a view with this id but another
      // class throws ClassCastException instead of leaving the field null.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // No lookup takes place, so id still holds R.id.magicIndicator, but nothing can break out
      // between here and the next assignment. The cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root appears twice, once as the private root and once as rlLayout.
      return new FragmentMainBsgcBinding((RelativeLayout) rootView, channelIndicator, clHeader,
          emptyView, fragmentContainer, guideLine, headImg, ivAddChannel, ivBaoshan, ivPerson,
          llTabContent, magicIndicator, rlLayout, viewPager);
    }
    // Resolves the recorded id to a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
