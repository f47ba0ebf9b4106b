/*
 * Holds typed references to the views of the item_mas_rft_tv_news layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up four child views by ID and hands
 * them, with the root, to the private constructor. Since every path ends in bind, a binding exists
 * only when each required child was found, so its public fields are never null.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemMasRftTvNewsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts it to ConstraintLayout, so passing a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvProgramName;

  private ItemMasRftTvNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView ivImage,
      @NonNull TextView tvChannelName, @NonNull TextView tvLive, @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvChannelName = tvChannelName;
    this.tvLive = tvLive;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasRftTvNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasRftTvNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. The root is added to the parent
    // below, and only when asked. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_mas_rft_tv_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasRftTvNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so the first failed lookup breaks out with
    // id naming the missing view. For example, if iv_image and tv_channel_name resolve but tv_live
    // is absent, id is R.id.tv_live and the exception names tv_live.
    missingId: {
      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      return new ItemMasRftTvNewsBinding((ConstraintLayout) rootView, ivImage, tvChannelName, tvLive,
          tvProgramName);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
