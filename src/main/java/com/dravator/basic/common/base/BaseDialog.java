/*
 * Base for dialog fragments that place a subclass layout inside a shared frame. onCreateView
 * inflates the frame from getLayoutResId, gives it a rounded background in the subclass colour
 * wrapped in the inset values, fills its dialog_stub ViewStub from getStubLayoutRes, then calls
 * initBundle, initWidget and configureDialog in that order. onStart then sets the window's width,
 * dim amount and transparent background. The view is kept in rootView and reused if the view is
 * created again, so inflation and the init calls run once per instance.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;

import core.PraiseObserver;

public abstract class BaseDialog extends DialogFragment {

  public Context context;
  public View rootView;
  public DialogInterface.OnDismissListener dismissListener;
  public DialogInterface.OnShowListener showListener;
  public boolean stubInflated;
  public boolean landscape;
  /**
   * Window width in pixels, 250dp converted when the instance is built; applyWindowParams writes
   * it to the window, so a subclass can change it before onStart.
   */
  public int width = (int) dipToPx(250f);

  public void applyStyle() {
    setStyle(STYLE_NO_TITLE, getThemeResId());
  }

  /**
   * Insets in pixels passed to the InsetDrawable, which shrink the drawn background inside
   * rootView; all four default to 0.
   */
  public int getInsetLeft() {
    return 0;
  }

  public int getInsetTop() {
    return 0;
  }

  public int getInsetRight() {
    return 0;
  }

  public int getInsetBottom() {
    return 0;
  }

  @FloatRange(from = 0.0, to = 1.0)
  public float getDimAmount() {
    return 0.4f;
  }

  public int getThemeResId() {
    return R.style.Theme_Dialog_Base;
  }

  @LayoutRes
  public abstract int getStubLayoutRes();

  @ColorRes
  public abstract int getBackgroundColorRes();

  public void initWidget(Bundle savedInstanceState) {
  }

  public void initBundle(@Nullable Bundle arguments) {
  }

  public int getLayoutResId() {
    return R.layout.layout_dialog_base_center;
  }

  public void configureDialog(@NonNull Dialog dialog) {
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setOnShowListener(DialogInterface.OnShowListener showListener) {
    this.showListener = showListener;
  }

  public void showDialog(FragmentManager fragmentManager) {
    show(fragmentManager, getClass().getSimpleName());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
    // True only for an Activity whose requested orientation is exactly
    // SCREEN_ORIENTATION_LANDSCAPE; sensor or reverse landscape values give false.
    landscape = context instanceof Activity
        && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set in onCreate because DialogFragment reads it when it creates the dialog
    // later.
    applyStyle();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // The dialog is a PraiseObserver built from the fragment's context and the theme that
    // applyStyle set.
    return new PraiseObserver(requireContext(), getTheme());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutResId(), container);
      InsetDrawable background = new InsetDrawable(createBackground(), getInsetLeft(), getInsetTop(),
          getInsetRight(), getInsetBottom());
      rootView.setBackground(background);
      final ViewStub stub = rootView.findViewById(R.id.dialog_stub);
      // onStubInflated records the inflation in stubInflated, the flag that guards the inflate
      // call below.
      stub.setOnInflateListener((inflatedStub, inflated) -> onStubInflated(inflatedStub, inflated));
      stub.setLayoutResource(getStubLayoutRes());
      if (!stubInflated) {
        stub.inflate();
      }
      // Arguments are read before initWidget so widget setup can use them.
      initBundle(getArguments());
      initWidget(savedInstanceState);

      Dialog dialog = getDialog();
      if (dialog != null) {
        configureDialog(dialog);
        dialog.setOnShowListener(showListener);
      }
    } else {
      // The cached view may still sit in its old parent, and a View can have only one parent, so
      // it is detached before being returned.
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
      // This branch repeats the dialog setup so a recreated view still leaves configureDialog and
      // the show listener applied to the current dialog.
      Dialog dialog = getDialog();
      if (dialog != null) {
        configureDialog(dialog);
        dialog.setOnShowListener(showListener);
      }
    }
    return rootView;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        applyWindowParams(window);
      }
    }
  }


  public boolean isDialogShowing() {
    return getDialog() != null && getDialog().isShowing();
  }

  public final void onStubInflated(ViewStub stub, View inflated) {
    stubInflated = true;
  }

  public GradientDrawable createBackground() {
    GradientDrawable background = new GradientDrawable();
    // Ten dp at the system density, e.g. 27.5 + 0.5 = 28 at density 2.75; the eight values are x
    // and y radii for the four corners.
    float radius = dipToPx(10f);
    background.setCornerRadii(new float[]{
        radius, radius, radius, radius,
        radius, radius, radius, radius
    });
    // Uses context, so this works only after onAttach has set it.
    background.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
    return background;
  }

  public void applyWindowParams(@NonNull Window window) {
    // A transparent window background lets the rounded, inset background of rootView show at its
    // corners.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = getDimAmount();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = width;
    window.setAttributes(params);
  }

  public float dipToPx(final float dipValue) {
    // Reads the system display metrics rather than a context, so it works in the width field
    // initializer before onAttach. The added 0.5 rounds once the caller casts to int: 250dp at
    // density 2.75 gives 687.5 + 0.5 = 688.
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    return (dipValue * scale + 0.5f);
  }

  /**
   * Valid only after onCreateView has set rootView; before that rootView is null.
   */
  public final <T extends View> T findViewById(@IdRes int id) {
    return rootView.findViewById(id);
  }

}
