/*
 * Wraps the mini_program_empty_loading layout in an object holding its logo image, its
 * SimpleViewSwitcher loading indicator and its name text. inflate creates the views from the
 * layout and always ends in bind. bind resolves the three children by id and only then calls the
 * private constructor, so a built instance never has a null field.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.view.SimpleViewSwitcher;
import com.dravator.basic.core.R;

public final class MiniProgramEmptyLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SimpleViewSwitcher loadingProgress;

  @NonNull
  public final TextView tvName;

  private MiniProgramEmptyLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull SimpleViewSwitcher loadingProgress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.loadingProgress = loadingProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniProgramEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniProgramEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the new root itself; addView below then attaches it when
    // asked, so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.mini_program_empty_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniProgramEmptyLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The result is cast to SimpleViewSwitcher on assignment, so a view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      SimpleViewSwitcher loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MiniProgramEmptyLoadingBinding((LinearLayout) rootView, ivLogo, loadingProgress,
          tvName);
    }
    // With loadingProgress and tvName both absent, the checks stop at loadingProgress first, so
    // only that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
