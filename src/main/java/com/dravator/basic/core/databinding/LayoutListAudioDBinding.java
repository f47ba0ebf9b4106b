/*
 * Binds layout_list_audio_d, whose RelativeLayout root must hold a single required FrameLayout,
 * surface_container. inflate builds the tree from that layout and passes it to bind. bind finds
 * the container and throws if it is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutListAudioDBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required child looked up below the root; bind fails if the layout does not provide it.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  private LayoutListAudioDBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListAudioDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListAudioDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; attaching
    // follows on request.
    View root = inflater.inflate(R.layout.layout_list_audio_d, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListAudioDBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // There is only one lookup, so whenever bind throws NullPointerException, the message names
      // surface_container.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a non-RelativeLayout root that holds the
      // container throws ClassCastException here.
      return new LayoutListAudioDBinding((RelativeLayout) rootView, surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
