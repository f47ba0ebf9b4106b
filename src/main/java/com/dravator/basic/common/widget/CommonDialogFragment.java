/*
 * A DialogFragment set up through its Builder, which writes straight into the private fields of
 * one instance before it is shown. onCreateView inflates the chosen layout and hands it to the
 * ViewBinder. Once the dialog window exists, onStart applies a transparent background, gravity,
 * width, animation and outside-touch cancelling. The confirm listener fires only when confirm() is
 * called, such as from a button the binder wired.
 */
package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made of a layout whose views the caller binds (ViewBinder), placed by gravity, full
 * width or not, with an optional window animation.
 */
public class CommonDialogFragment extends DialogFragment {
    public interface ViewBinder {
        void bind(View view);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * 0 means no layout was set, and such a dialog dismisses itself as soon as its view is
     * created.
     */
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private boolean fullWidth;
    private int animationStyle;
    private boolean canceledOnTouchOutside = true;
    private ViewBinder binder;
    private OnConfirmListener confirmListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a layout there is nothing to show; dismissAllowingStateLoss does not throw if
        // the state is already saved.
        if (layoutId == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        // The binder gets the freshly inflated view before it is returned to the fragment, so it
        // can set listeners on its children.
        if (binder != null) {
            binder.bind(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is used as an embedded view instead of a dialog.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // Only the width is set; the height stays as the window already has it.
        lp.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (animationStyle != 0) {
            lp.windowAnimations = animationStyle;
        }
        window.setAttributes(lp);
    }

    public void show(FragmentManager manager) {
        // Skips a second show of a fragment that is already added, which FragmentManager would
        // reject; the class's simple name serves as the tag.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }

    public void display(FragmentManager manager) {
        show(manager);
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    /** Tells the confirm listener (for layouts whose confirm button calls it). */
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public static class Builder {
        /**
         * Each Builder wraps a single dialog, so calling build twice returns the same instance
         * with the later binder.
         */
        private final CommonDialogFragment dialog = new CommonDialogFragment();

        public Builder setLayoutId(int layoutId) { dialog.layoutId = layoutId; return this; }
        public Builder layoutRes(int layoutId) { return setLayoutId(layoutId); }
        public Builder setGravity(int gravity) { dialog.gravity = gravity; return this; }
        public Builder setMatchParentWidth(boolean full) { dialog.fullWidth = full; return this; }
        public Builder setFullWidth(boolean full) { return setMatchParentWidth(full); }
        public Builder setAnimationStyle(int style) { dialog.animationStyle = style; return this; }
        public Builder setAnimStyle(int style) { return setAnimationStyle(style); }
        public Builder setCanceledOnTouchOutside(boolean cancel) { dialog.canceledOnTouchOutside = cancel; return this; }
        public Builder canceledOnTouchOutside(boolean cancel) { return setCanceledOnTouchOutside(cancel); }
        public Builder setOutCancel(boolean cancel) { return setCanceledOnTouchOutside(cancel); }
        /**
         * Unlike the other setters, this calls DialogFragment.setCancelable at once, and that also
         * governs the back key.
         */
        public Builder cancelable(boolean cancelable) { dialog.setCancelable(cancelable); return this; }

        public CommonDialogFragment build(ViewBinder binder) {
            dialog.binder = binder;
            return dialog;
        }

        public CommonDialogFragment create(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment onBind(ViewBinder binder) {
            return build(binder);
        }
    }
}
