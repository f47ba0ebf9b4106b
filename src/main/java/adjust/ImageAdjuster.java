package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast of a picture, each a slider value from 0 to 255 with 127
 * leaving the picture as it is; render draws the source with all three.
 */
public class ImageAdjuster {
    private static final float NEUTRAL = 127f;

    private Bitmap source;
    private int brightness = (int) NEUTRAL;
    private int saturation = (int) NEUTRAL;
    private int contrast = (int) NEUTRAL;

    public ImageAdjuster(Bitmap source) {
        this.source = source;
    }

    /** A new source; the three values go back to neutral. */
    public void reset(Bitmap source) {
        this.source = source;
        brightness = saturation = contrast = (int) NEUTRAL;
    }

    public void setBrightness(int value) {
        brightness = value;
    }

    public void setSaturation(int value) {
        saturation = value;
    }

    public void setContrast(int value) {
        contrast = value;
    }

    /**
     * The source with the three values applied; changed names the value just moved (0 saturation,
     * 1 brightness, 2 contrast), all three apply alike.
     */
    public Bitmap render(int changed) {
        if (source == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / NEUTRAL);
        float scale = contrast / NEUTRAL;
        float offset = (brightness - NEUTRAL) + 128f * (1f - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
