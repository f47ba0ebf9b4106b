/*
 * A BottomSheetDialog whose public fields are set by the caller before the dialog is created:
 * window, height, peekHeight, dimAmount and bottomSheetCallback. onCreate applies peek height,
 * window layout, dim amount and callback in that order, and onStart opens the sheet fully
 * expanded. Nothing in this class assigns window, so it must be set before onCreate runs, because
 * applyDimAmount and getBottomSheetBehavior use it directly.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.basic.core.R;

public class VerticalBottomDialog extends BottomSheetDialog {
    public int height;
    public Window window;
    public boolean dialogCreated;
    public float dimAmount;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    public BottomSheetBehavior bottomSheetBehavior;
    public int peekHeight;

    protected VerticalBottomDialog(Context context) {
        super(context);
    }

    //获取BottomSheetBehavior对象，使用懒加载
    public final BottomSheetBehavior getBottomSheetBehavior() {
        // The behavior is looked up once and then cached; a null result is not cached, so a later
        // call tries again.
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior;
        }
        // design_bottom_sheet is the Material container that holds the sheet content. It is absent
        // until the dialog's content has been set up.
        View view = window.findViewById(R.id.design_bottom_sheet);
        if (view == null) {
            return null;
        }
        bottomSheetBehavior = BottomSheetBehavior.from(view);
        return bottomSheetBehavior;
    }

    //弹窗透明度
    public final void applyDimAmount() {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
    }

    //设置滑动状态监听
    public final void attachBottomSheetCallback() {
        if (getBottomSheetBehavior() == null) {
            return;
        }
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }

    public final void applyWindowLayout() {
        // A height of zero or less keeps the dialog's default window size and gravity.
        if (height <= 0) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    //弹窗的峰值高度设置
    public final void applyPeekHeight() {
        // A value of zero or less leaves the behavior's default peek height in place.
        if (peekHeight <= 0) {
            return;
        }
        if (getBottomSheetBehavior() == null) {
            return;
        }
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogCreated = true;
        applyPeekHeight();
        applyWindowLayout();
        applyDimAmount();
        attachBottomSheetCallback();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getBottomSheetBehavior() != null) {
            // Called on every start, so the sheet opens at full height each time it is shown
            // instead of at its peek height.
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
