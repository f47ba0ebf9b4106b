/*
 * Lets the user retype a text sticker's words in a plain vertical layout holding an input field
 * and a done label. The model given to setText seeds the field. Tapping the label builds a new
 * model from the typed text and that model's colours, passes it to the listener and closes the
 * dialog.
 */
package com.lantavel.picture_edit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import yk.StickerTextModel;

/**
 * Edits the text of a text sticker; "完成" hands the text (white on transparent) to the listener.
 */
public class TextStickerDialog extends Dialog {

    public interface OnTextEditListener {
        void onTextEdit(StickerTextModel text);
    }

    private final OnTextEditListener listener;
    private StickerTextModel text;
    private EditText input;

    public TextStickerDialog(Context context, OnTextEditListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * May come before onCreate, when only the field is kept and onCreate fills the input, or after
     * it, when the input is updated at once; null clears the input.
     */
    public void setText(StickerTextModel text) {
        this.text = text;
        if (input != null) {
            input.setText(text == null ? "" : text.getText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = new EditText(getContext());
        input.setText(text == null ? "" : text.getText());
        TextView done = new TextView(getContext());
        done.setText("完成");
        done.setOnClickListener(v -> {
            // A new model is built on each tap, so the one given to setText is not changed here;
            // only its text is taken from the input.
            StickerTextModel edited = new StickerTextModel(input.getText().toString(),
                    text == null ? Color.WHITE : text.getTextColor(),
                    text == null ? Color.TRANSPARENT : text.getBackgroundColor());
            if (listener != null) {
                listener.onTextEdit(edited);
            }
            dismiss();
        });
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(input);
        content.addView(done);
        setContentView(content);
    }
}
