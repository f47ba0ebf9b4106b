/*
 * Base for bottom-sheet dialog fragments that wrap a subclass's content layout in a shared
 * container with rounded top corners and open it fully expanded to the screen height. The root
 * view is inflated once, with the content layout inflated into its ViewStub, and is reused on
 * later view creations; initBundle and initWidget are hooks called only on that first inflation.
 * onStart sizes the window and the sheet, and show does nothing once the fragment manager has
 * saved its state. Optional show and dismiss listeners are passed on to the dialog.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach; createBackground reads it, so it is available by the time onCreateView
     * runs.
     */
    public Context hostContext;

    /**
     * Null until onStart finds the design bottom sheet.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;
    /**
     * Set by the stub's inflate listener; it keeps the stub from being inflated twice.
     */
    public boolean stubInflated;
    /**
     * Cached across onCreateView calls, so the same content views are returned each time the
     * fragment builds its view again.
     */
    public View rootView;


    @ColorRes
    public abstract int getBackgroundColorRes();

    @LayoutRes
    public abstract int getContentLayoutRes();

    public void initBundle(Bundle args) {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    public float getDimAmount() {
        return 0.4F;
    }

    public int getThemeRes() {
        return R.style.Theme_Dialog_BottomSheet;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Puts the bottom-slide animation into the window attributes once the dialog
                // exists.
                window.getAttributes().windowAnimations = R.style.Animation_Dialog_BaseBottom;
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the theme takes effect on it.
        setStyle(STYLE_NORMAL, getThemeRes());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (rootView == null) {
            // On first creation, inflate the shared container, give it the rounded background and
            // fill its stub with the subclass layout before the hooks run.
            view = rootView = inflater.inflate(R.layout.layout_dialog_base_bottom, container, false);
            rootView.setBackground(createBackground());
            final ViewStub stub = rootView.findViewById(R.id.dialog_stub);
            stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    stubInflated = true;
                }
            });
            stub.setLayoutResource(getContentLayoutRes());
            if (!stubInflated) {
                stub.inflate();
            }
            // The hooks run only here, so widgets set up in initWidget carry over when rootView is
            // reused.
            initBundle(getArguments());
            initWidget(savedInstanceState);
        } else {
            // A reused view may still be attached to the previous dialog's container. A view can
            // have only one parent, so it is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            view = rootView;
        }
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Each showing gets a new Dialog, so the show listener is attached on every view
            // creation, reuse included.
            dialog.setOnShowListener(showListener);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast relies on the dialog being the BottomSheetDialog that BottomSheetDialogFragment
        // creates.
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.dimAmount = getDimAmount();
                window.setAttributes(params);
            }
            // Sheet height and peek height both equal the screen height, for example 2340 px on a
            // 2340 px tall display, so the sheet opens fully expanded. With no height or no sheet
            // view, only the window settings above apply.
            final int screenHeight = getScreenHeight();
            if (screenHeight == 0) {
                return;
            }

            final AppCompatDelegate delegate = dialog.getDelegate();
            if (delegate != null) {
                final FrameLayout bottomSheet = delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                layoutParams.height = screenHeight;
                bottomSheet.setLayoutParams(layoutParams);
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(screenHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public GradientDrawable createBackground() {
        final GradientDrawable drawable = new GradientDrawable();
        // 10 dp converted to pixels; the radii pairs put it on the top two corners only.
        final float r = DensityUtils.dp2px(hostContext, 10.0F);
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        drawable.setColor(ContextCompat.getColor(hostContext, getBackgroundColorRes()));
        return drawable;
    }

    public int getScreenHeight() {
        // The full display height in pixels from the resources' display metrics; a value of zero
        // makes onStart skip sizing the sheet.
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public void showByClassName(FragmentManager fragmentManager) {
        // Uses the simple class name as the tag, so findFragmentByTag can find the dialog by that
        // name.
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing after the state is saved would throw IllegalStateException, so the call is
        // dropped instead and the dialog simply does not appear.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

}
