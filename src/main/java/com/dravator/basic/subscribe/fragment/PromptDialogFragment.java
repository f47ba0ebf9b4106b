/*
 * Shows an AlertDialog built from a title and a text, which a DialogBuilder collects and
 * newInstance copies into the fragment arguments. Keeping them in the arguments lets
 * onCreateDialog rebuild the same dialog when the fragment is recreated. The single positive
 * button has no listener, so it only closes the dialog.
 */
package com.dravator.basic.subscribe.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

/**
 * A prompt with a title, a text and one button that closes it (the review state of a clip).
 */
public class PromptDialogFragment extends DialogFragment {

    public static class DialogBuilder {
        private String title;
        private String content;

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }

    /**
     * Reads the builder's private fields directly and copies their values, so the builder itself
     * is not kept.
     */
    public static PromptDialogFragment newInstance(DialogBuilder builder) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", builder.title);
        args.putString("content", builder.content);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        // The class's simple name serves as the tag, so every prompt is shown under the same tag.
        show(manager, getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws for an instance that did not come from newInstance.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("content"))
                .setPositiveButton(R.string.sure, null)
                .create();
    }
}
