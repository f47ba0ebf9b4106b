/*
 * Gives typed access to the item_short_video2_img layout: a CardView root, an RCImageView, a
 * RelativeLayout and five TextViews. Inflating goes through bind, which checks the seven child
 * views in a fixed order and throws naming the first one that is missing. The public root field is
 * not looked up but is rootView cast to CardView, so root and getRoot() return the same object.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemShortVideo2ImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Holds the same CardView as the private rootView; bind passes the one root view into both
   * fields.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvVisit;

  private ItemShortVideo2ImgBinding(@NonNull CardView rootView, @NonNull RCImageView ivPic,
      @NonNull RelativeLayout rlPic, @NonNull CardView root, @NonNull TextView tvContent,
      @NonNull TextView tvDuration, @NonNull TextView tvPraise, @NonNull TextView tvSourceName,
      @NonNull TextView tvVisit) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rlPic = rlPic;
    this.root = root;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvPraise = tvPraise;
    this.tvSourceName = tvSourceName;
    this.tvVisit = tvVisit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideo2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideo2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which runs on parent, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_short_video2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideo2ImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks run iv_pic, rl_pic, then the root cast, then tv_content, tv_duration, tv_praise,
    // tv_source_name and tv_visit, and the first miss ends the block.
    missingId: {
      id = R.id.iv_pic;
      RCImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-CardView root that has iv_pic and rl_pic fails here
      // with ClassCastException, while one that lacks iv_pic reports the missing iv_pic first.
      CardView root = (CardView) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as root, so the
      // private and public root fields share one view.
      return new ItemShortVideo2ImgBinding((CardView) rootView, ivPic, rlPic, root, tvContent,
          tvDuration, tvPraise, tvSourceName, tvVisit);
    }
    // Example: with every view present except tv_praise, the fifth text check breaks and the
    // message ends with id/tv_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
