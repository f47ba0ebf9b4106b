/*
 * onDraw fits the picture into the view, scales it by zoom and centres it, keeping that matrix and
 * its inverse. onTouchEvent maps touches through the inverse, so every path and the clip rectangle
 * are kept in picture pixels. Doodles are stored with their colours and can be undone and redone;
 * mosaic paths are stroked with a shader of a pixelated copy. getBitmap replays the edits on a
 * picture-sized bitmap. rotate and applyClip bake the edits into the new picture, since
 * setImageBitmap clears them.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lantavel.picture_edit.core.IMGMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing canvas of the picture editor: shows the picture fitted to the view and, by mode,
 * draws doodles in the pen colour, paints mosaic over the picture, or frames a clip rectangle
 * (of a fixed ratio, or dragged freely by its edges). The edits are kept in picture coordinates;
 * getBitmap draws them into a picture of the picture's size.
 */
public class IMGView extends View {
    /**
     * Block size in picture pixels; the mosaic stroke is twice this, 48 px wide.
     */
    private static final float MOSAIC_CELL = 24f;

    private Bitmap image;
    /**
     * Pixelated copy made on first use by mosaicBitmap; reset whenever the picture changes.
     */
    private Bitmap mosaic;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    private float zoom = 1f;
    /**
     * 0 or less means no fixed ratio; only then can nearestEdge choose an edge to drag.
     */
    private float clipRatio;
    private boolean freeStyleCrop = true;
    private RectF clip;

    /**
     * Each entry is {Path, Integer colour}, so a stroke keeps the colour it was drawn with.
     */
    private final List<Object[]> doodles = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest last; a newly finished stroke empties it.
     */
    private final List<Object[]> undone = new ArrayList<>();
    /**
     * Mosaic paths have no redo; undoMosaic drops the newest.
     */
    private final List<Path> mosaics = new ArrayList<>();
    /**
     * The stroke being drawn; a mosaic stroke is already in mosaics, so it shows while drawn.
     */
    private Path current;
    private float lastX;
    private float lastY;
    private int dragEdge;

    private final Matrix matrix = new Matrix();
    /**
     * Set in onDraw; until the first draw it is the identity, so touches map unchanged.
     */
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPaint.setStyle(Paint.Style.STROKE);
        clipPaint.setColor(Color.WHITE);
        clipPaint.setStrokeWidth(3f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // A mutable ARGB_8888 copy is kept rather than the caller's bitmap.
        image = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Every edit belongs to the old picture's pixels, so all of them are dropped.
        mosaic = null;
        doodles.clear();
        undone.clear();
        mosaics.clear();
        clip = null;
        if (mode == IMGMode.CLIP) resetClip();
        invalidate();
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Returning to clip mode keeps a clip framed earlier.
        if (mode == IMGMode.CLIP && clip == null) resetClip();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setFreeStyleCropEnabled(boolean enabled) {
        freeStyleCrop = enabled;
    }

    public void setRation(float ratio) {
        changeClipRatio(ratio);
    }

    /** A clip of width:height ratio, as large as the picture allows and centred. */
    public void changeClipRatio(float ratio) {
        // Replaces any clip dragged so far with the centred one of the new ratio.
        clipRatio = ratio;
        resetClip();
        invalidate();
    }

    public void undo() {
        if (!doodles.isEmpty()) {
            // Only doodles take part; mosaic strokes are undone through undoMosaic.
            undone.add(doodles.remove(doodles.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            doodles.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            invalidate();
        }
    }

    public void zoomIn() {
        // Steps of 1.25 from 1 give 1.25, 1.5625 and so on up to the cap 4; zoom changes only the
        // display, never getBitmap.
        zoom = Math.min(zoom * 1.25f, 4f);
        invalidate();
    }

    public void zoomOut() {
        zoom = Math.max(zoom / 1.25f, 0.5f);
        invalidate();
    }

    public void rotateLeft() {
        rotate(-90);
    }

    public void rotateRight() {
        rotate(90);
    }

    /** The picture turned; its edits are drawn into it first. */
    private void rotate(float degrees) {
        // The edits are baked in first because setImageBitmap clears them.
        Bitmap current = getBitmap();
        if (current == null) return;
        Matrix turn = new Matrix();
        turn.setRotate(degrees);
        // A 90° turn swaps the sides: a 1000 × 800 picture becomes 800 × 1000.
        setImageBitmap(Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), turn, true));
    }

    /** The picture becomes the part inside the clip rectangle. */
    public void applyClip() {
        Bitmap current = getBitmap();
        if (current == null || clip == null) return;
        // Rounded to whole pixels and cut to the picture: with a 1000 px wide picture, a clip at
        // left 900.4 and 200 wide gives left 900 and width 100.
        int left = Math.max(0, Math.round(clip.left));
        int top = Math.max(0, Math.round(clip.top));
        int width = Math.min(current.getWidth() - left, Math.round(clip.width()));
        int height = Math.min(current.getHeight() - top, Math.round(clip.height()));
        // A clip with no area inside the picture leaves it unchanged.
        if (width > 0 && height > 0) {
            setImageBitmap(Bitmap.createBitmap(current, left, top, width, height));
        }
    }

    public Bitmap saveBitmap() {
        return getBitmap();
    }

    /** The picture with its mosaic and doodles, at the picture's size. */
    public Bitmap getBitmap() {
        if (image == null) return null;
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawEdits(new Canvas(out));
        return out;
    }

    private void drawEdits(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        // The shader is not scaled and the path is in picture coordinates, so the blocks line up
        // with the pixels they cover.
        if (!mosaics.isEmpty()) {
            Paint paint = strokePaint(MOSAIC_CELL * 2);
            paint.setShader(new BitmapShader(mosaicBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (Path path : mosaics) canvas.drawPath(path, paint);
        }
        for (Object[] doodle : doodles) {
            // Width grows with the picture: 1200 × 900 gives 10 px.
            Paint paint = strokePaint(Math.max(image.getWidth(), image.getHeight()) / 120f);
            paint.setColor((Integer) doodle[1]);
            canvas.drawPath((Path) doodle[0], paint);
        }
    }

    private Bitmap mosaicBitmap() {
        if (mosaic == null) {
            // Shrinking and enlarging without filtering gives hard blocks: 1000 × 800 becomes 42 ×
            // 33 and back; the 1 keeps a tiny picture from shrinking to nothing.
            int w = Math.max(1, Math.round(image.getWidth() / MOSAIC_CELL));
            int h = Math.max(1, Math.round(image.getHeight() / MOSAIC_CELL));
            mosaic = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(image, w, h, false), image.getWidth(),
                    image.getHeight(), false);
        }
        return mosaic;
    }

    private static Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    private void resetClip() {
        if (image == null) return;
        float w = image.getWidth();
        float h = image.getHeight();
        if (clipRatio > 0) {
            // The side that is too long is cut: 1000 × 800 with ratio 1 gives 800 × 800 at left
            // 100; with ratio 2 it gives 1000 × 500 at top 150.
            if (w / h > clipRatio) {
                w = h * clipRatio;
            } else {
                h = w / clipRatio;
            }
        }
        float left = (image.getWidth() - w) / 2f;
        float top = (image.getHeight() - h) / 2f;
        clip = new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When the height is not fixed it follows the picture: width 1080 and a 2000 × 1500
        // picture give 810, capped by an AT_MOST height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && image != null && image.getWidth() > 0) {
            int fit = width * image.getHeight() / image.getWidth();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(fit, height) : fit;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || getWidth() == 0 || getHeight() == 0) return;
        // The smaller fit keeps the whole picture visible: a 1080 × 1920 view and a 2000 × 1500
        // picture give 0.54, times zoom.
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight()) * zoom;
        matrix.setScale(scale, scale);
        // The offset goes negative when zoom makes the picture larger than the view, so its centre
        // stays at the view's centre.
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        // Refreshed on every draw so touches follow the current zoom.
        matrix.invert(inverse);
        canvas.save();
        canvas.concat(matrix);
        drawEdits(canvas);
        if (current != null && mode == IMGMode.DOODLE) {
            Paint paint = strokePaint(Math.max(image.getWidth(), image.getHeight()) / 120f);
            paint.setColor(penColor);
            canvas.drawPath(current, paint);
        }
        if (mode == IMGMode.CLIP && clip != null) {
            // Dividing by the scale keeps the frame 3 px on screen at any zoom.
            clipPaint.setStrokeWidth(3f / scale);
            canvas.drawRect(clip, clipPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture or a mode the event goes to super and its result is returned.
        if (image == null || mode == IMGMode.NONE) return super.onTouchEvent(event);
        float[] point = {event.getX(), event.getY()};
        // Touches become picture pixels, so stored paths replay at full size in getBitmap.
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    // The edge is chosen once, at touch down, and used for the whole drag.
                    dragEdge = clip == null ? 0 : nearestEdge(x, y);
                } else {
                    current = new Path();
                    current.moveTo(x, y);
                    if (mode == IMGMode.MOSAIC) mosaics.add(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    // The delta is taken from the previous event's point, which every action
                    // stores below.
                    dragClip(x - lastX, y - lastY);
                } else if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == IMGMode.DOODLE && current != null) {
                    // The stroke is kept with the current pen colour; a cancel commits it as a
                    // lift does.
                    doodles.add(new Object[]{current, penColor});
                    // A new stroke ends any redo.
                    undone.clear();
                }
                current = null;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Taking every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /** 1 left, 2 top, 3 right, 4 bottom edge near the touch (free style only), else 0: move. */
    private int nearestEdge(float x, float y) {
        // With a fixed ratio the clip only moves, so its ratio is kept.
        if (!freeStyleCrop || clipRatio > 0) return 0;
        // The reach is a fifteenth of the longer side (100 px for 1500); near a corner the earlier
        // check wins, so left beats top.
        float slop = Math.max(image.getWidth(), image.getHeight()) / 15f;
        if (Math.abs(x - clip.left) < slop) return 1;
        if (Math.abs(y - clip.top) < slop) return 2;
        if (Math.abs(x - clip.right) < slop) return 3;
        if (Math.abs(y - clip.bottom) < slop) return 4;
        return 0;
    }

    private void dragClip(float dx, float dy) {
        if (clip == null) return;
        // Each side stays at least 32 picture pixels.
        float min = 32f;
        switch (dragEdge) {
            case 1:
                // The left edge stops at 0 and 32 px before the right edge.
                clip.left = Math.max(0, Math.min(clip.left + dx, clip.right - min));
                break;
            case 2:
                clip.top = Math.max(0, Math.min(clip.top + dy, clip.bottom - min));
                break;
            case 3:
                clip.right = Math.min(image.getWidth(), Math.max(clip.right + dx, clip.left + min));
                break;
            case 4:
                clip.bottom = Math.min(image.getHeight(), Math.max(clip.bottom + dy, clip.top + min));
                break;
            default:
                // The shift is cut so the clip stays inside: at left 10, a dx of -30 becomes -10.
                dx = Math.max(-clip.left, Math.min(dx, image.getWidth() - clip.right));
                dy = Math.max(-clip.top, Math.min(dy, image.getHeight() - clip.bottom));
                clip.offset(dx, dy);
                break;
        }
    }
}
