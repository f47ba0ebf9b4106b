/*
 * Maps activity_smart_robot to a holder with its LinearLayout root, a container frame, a text
 * input and a voice icon. inflate optionally attaches the root to a parent and then delegates to
 * bind. bind checks the three children in order and throws on the first one missing, so a returned
 * holder never carries a null view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the activity_smart_robot layout, looked up once.
 */
public final class ActivitySmartRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final ImageView voiceIv;

  /**
   * Stores views that bind has already verified; instances come only from bind, and the final
   * fields are never reassigned.
   */
  private ActivitySmartRobotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull EditText inputEdt, @NonNull ImageView voiceIv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.inputEdt = inputEdt;
    this.voiceIv = voiceIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it never attaches the root itself; the root is added to
    // parent afterwards, so inflate can still hand the inflated root to bind.
    View root = inflater.inflate(R.layout.activity_smart_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRobotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.input_edt;
      // findChildViewById searches the views beneath rootView by id and returns null when none
      // matches, which is the only failure checked here.
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.voice_iv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      return new ActivitySmartRobotBinding((LinearLayout) rootView, flContainer, inputEdt, voiceIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
