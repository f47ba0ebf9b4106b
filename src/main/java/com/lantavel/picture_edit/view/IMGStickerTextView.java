/*
 * A sticker view whose content is a TextView that shows a StickerTextModel's text in the model's
 * text and background colours. openTextDialog shows a single, lazily created TextStickerDialog
 * pre-filled with the current model. The dialog reports edits back through onTextEdit, which
 * replaces the model and restyles the TextView.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import yk.StickerTextModel;

public class IMGStickerTextView extends IMGStickerView implements TextStickerDialog.OnTextEditListener{
    /**
     * Shared by every instance. The value -1 marks it as not yet computed, and init fills it in
     * once, in pixels.
     */
    public static float textSize = -1;
    public TextView textView;
    public StickerTextModel text;
    public TextStickerDialog textDialog;

    public IMGStickerTextView(Context context) {
        this(context, null);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Adds 26 px of padding on every side of the text.
        textView.setPadding(13*2, 13*2, 13*2, 13*2);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public void init(Context context) {
        // Converts 16sp to pixels using the device's scaled density, for example 16 × 3.0 = 48 px,
        // before delegating to super.init.
        if (textSize <= 0) {
            float size = 16;
            textSize = TypedValue.
                    applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        }
        super.init(context);
    }

    public StickerTextModel getText() {
        return text;
    }

    /**
     * Stores the model even when textView does not exist yet, but styles it only when both exist.
     * The background is a span over the whole text, so it colours the glyph area and not the
     * padding.
     */
    public void setText(StickerTextModel text) {
        this.text = text;
        if (this.text!=null && textView!=null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text.getText());
            spannableStringBuilder
                    .setSpan(new BackgroundColorSpan(this.text.getBackgroundColor()), 0, this.text.getText().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
            textView.setTextColor(this.text.getTextColor());
        }
    }

    /**
     * Creates one dialog per view on first use, with this view as its edit listener.
     */
    private TextStickerDialog getDialog(){
        if (textDialog == null) {
            textDialog = new TextStickerDialog(getContext(), this);
        }
        return textDialog;
    }

    @Override
    public void openTextDialog() {
        TextStickerDialog dialog = getDialog();
        dialog.setText(this.text);
        dialog.show();
    }

    /**
     * Unlike setText, this applies the background colour to the whole view, padding included,
     * instead of as a span.
     */
    @Override
    public void onTextEdit(StickerTextModel text) {
        this.text = text;
        if (this.text!=null && textView!=null) {
            textView.setText(this.text.getText());
            textView.setTextColor(this.text.getTextColor());
            textView.setBackgroundColor(this.text.getBackgroundColor());
        }
    }
}
