/*
 * Binds the photo preview layout, a frame whose only required child is the zoomable picture;
 * inflate feeds bind, which either returns the binding or throws naming photo_view.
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
import cn.bluemobi.dylan.photoview.library.PhotoView;
import net.dravator.topics.R;

/**
 * Holds the views of sc_fragment_preview_photo: one zoomable picture.
 */
public final class ScFragmentPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Reached only from bind after photoView was found, so the field is never null.
   */
  private ScFragmentPreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the frame itself; the frame is added to parent
    // afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_fragment_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      return new ScFragmentPreviewPhotoBinding((FrameLayout) rootView, photoView);
    }
    // With one lookup, id can only be photo_view here; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
