/*
 * Wraps the inflated recycler_item_letters_detail layout and exposes its image, play icon and
 * three text views as typed fields. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each child by resource id and throws if one is absent, so a returned binding
 * has every field set.
 */
package com.dravator.basic.news.databinding;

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

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class RecyclerItemLettersDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private RecyclerItemLettersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RCImageView ivImg, @NonNull ImageView ivPlay,
      @NonNull TextView tvIntro, @NonNull TextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvIntro = tvIntro;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLettersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLettersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for that container, but
    // attach stays false and is done by hand below, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.recycler_item_letters_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLettersDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content field is the root view itself, cast to ConstraintLayout; a root of any other
      // type fails here with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the child that
      // was not found.
      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerItemLettersDetailBinding((ConstraintLayout) rootView, content, ivImg,
          ivPlay, tvIntro, tvRead, tvTitle);
    }
    // Converts the numeric id into its resource name for the message; for example, a missing
    // tv_read yields a name ending in id/tv_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
