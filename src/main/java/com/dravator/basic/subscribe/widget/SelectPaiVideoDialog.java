/*
 * Shows a full-width dialog anchored to the bottom of the screen that offers album, camera or
 * cancel. Choosing album or camera passes 0 or 1 to the listener set beforehand. When a listener
 * is set the dialog stays open and closing it is left to the caller; without a listener the choice
 * only dismisses it. Cancel always dismisses.
 */
package com.dravator.basic.subscribe.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

/**
 * Where the video of a new clip comes from: the album (0) or the camera (1), at the bottom of the
 * screen.
 */
public class SelectPaiVideoDialog extends DialogFragment {

    public interface OnSelectListener {
        void onSelect(int source);
    }

    /**
     * A plain field, so it is not kept when the system recreates the fragment; it has to be set
     * again on the new instance.
     */
    private OnSelectListener onSelectListener;

    public static SelectPaiVideoDialog newInstance() {
        return new SelectPaiVideoDialog();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show(FragmentManager manager) {
        // The fragment tag is the class's simple name, so a lookup by that tag finds the shown
        // dialog.
        show(manager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pai_video, container, false);
        view.findViewById(R.id.tv_album).setOnClickListener(v -> select(0));
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> select(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, so the window is guarded. The gravity and size are set in
        // onStart because the dialog window exists by then.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void select(int source) {
        // When a listener is set, the dialog is not dismissed here.
        if (onSelectListener != null) {
            onSelectListener.onSelect(source);
        } else {
            dismiss();
        }
    }
}
