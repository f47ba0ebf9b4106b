/*
 * Shows a confirm-or-cancel dialog and reports the choice to a listener when it closes. Each
 * button stores its answer in isConfirmed and then calls dismiss, whose override passes that value
 * to the listener if one is set.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

public class RecordDialogFragment extends DialogFragment {
    public boolean isConfirmed = false;

    public static RecordDialogFragment newInstance() {
        return new RecordDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_record_dialog, container);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        return contentView;
    }

    /**
     * The listener is called only from this method, so it receives whatever the last button set,
     * or false if no button was pressed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismissed(isConfirmed);
        }
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "RecordDialogFragment");
    }

    private void onCancelClick(View v) {
        isConfirmed = false;
        dismiss();
    }

    public final void onConfirmClick(View v) {
        isConfirmed = true;
        dismiss();
    }

    /**
     * Optional; with none set, dismissing only closes the dialog.
     */
    public DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismissed(boolean isConfirmed);
    }
}
