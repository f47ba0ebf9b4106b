/*
 * A subclass supplies the content through createContentView, which the constructor adds at its
 * natural size, and the editor through openTextDialog. Touches feed a GestureDetector: a drag
 * shifts the sticker's translation, and a double tap opens the editor.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A sticker on the picture: holds the content view of its subclass, moves with a drag and opens
 * its editor on a double tap.
 */
public abstract class IMGStickerView extends FrameLayout {
    private GestureDetector gestures;

    public IMGStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside this constructor, so createContentView is called before a subclass's own
        // fields are set.
        init(context);
    }

    public abstract View createContentView(Context context);

    /** The editor of the sticker's content. */
    public abstract void openTextDialog();

    public void init(Context context) {
        addView(createContentView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Without true here the detector gets no later events, so neither scroll nor
                // double tap would fire.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The distance is the previous point minus the current one, so a finger moving 10
                // px right gives -10 and the translation grows by 10.
                setTranslationX(getTranslationX() - dx);
                setTranslationY(getTranslationY() - dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                openTextDialog();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent moved = MotionEvent.obtain(event);
        // Event coordinates are relative to the view, which moves as it is dragged; adding the
        // translation keeps the points steady, so the distances match the finger.
        moved.offsetLocation(getTranslationX(), getTranslationY());
        boolean handled = gestures.onTouchEvent(moved);
        // The copy is recycled; the original event goes to super unchanged.
        moved.recycle();
        return handled || super.onTouchEvent(event);
    }
}
