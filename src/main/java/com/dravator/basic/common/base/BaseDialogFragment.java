/*
 * Inflates getLayoutId into the container, keeps the result in rootView and then calls initViews
 * so subclasses can look up views there.
 */
package com.dravator.basic.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
 public  View rootView;

  public abstract void initViews();

  public int getLayoutId() {
    return 0;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView=inflater.inflate(getLayoutId(),container);

    // Runs after rootView is assigned, which initViews depends on.
    initViews();
    return rootView;
  }



}
