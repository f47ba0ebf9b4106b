/*
 * Confirmation dialog: a builder holds the message text, newInstance stores it in the fragment
 * arguments, and onCreateDialog reads it back to build an alert with cancel and confirm buttons.
 * The confirm listener is held only in a field, not in the arguments, and only the confirm button
 * calls it; cancel just closes the dialog.
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.R;

/**
 * 确认对话框：提示文字，取消、确定两个按钮；确定回调监听
 */
public class MineCommonDialogFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static class DialogBuilder {
        private String content;

        public static DialogBuilder builder() {
            return new DialogBuilder();
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }

    private OnConfirmListener onConfirmListener;

    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the text is still there when the fragment is recreated.
        args.putString("content", builder.content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void showDialog(FragmentManager manager) {
        // Uses the class's simple name as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("content"))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .create();
    }
}
