/*
 * Binds the video preview layout: a frame root and one player view, found by ID in bind and
 * required, with inflate as the usual entry point that hands the new tree to bind.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import net.dravator.topics.R;

/**
 * Holds the views of sc_fragment_preview_video: one video player.
 */
public final class ScFragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LiveGSYVideoPlayer, so the view under video_player must be that class or a
   * subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final LiveGSYVideoPlayer videoPlayer;

  private ScFragmentPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull LiveGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is left to the following lines so the
    // returned root is always the frame.
    View root = inflater.inflate(R.layout.sc_fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.video_player;
      LiveGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      // The root must be a FrameLayout; another root type throws ClassCastException before the
      // binding exists.
      return new ScFragmentPreviewVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
