/*
 * Binds xinhua_activity_fragment_container to typed fields. inflate builds the view tree, and bind
 * looks up the fl_content frame, throwing a NullPointerException with its resource name if it is
 * absent. The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

/**
 * Holds the views of xinhua_activity_fragment_container: one frame the activity shows its fragment in.
 */
public final class XinhuaActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private XinhuaActivityFragmentContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the layout params and the root
    // itself comes back. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xinhua_activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinhuaActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so a null result means the inflated
    // layout has no fl_content anywhere.
    FrameLayout flContent = rootView.findViewById(R.id.fl_content);
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.fl_content)));
    }
    return new XinhuaActivityFragmentContainerBinding((LinearLayout) rootView, flContent);
  }
}
