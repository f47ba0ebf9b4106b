package color;

import android.graphics.Color;

/**
 * Colour helpers of the channel bars and title bars.
 */
public class ColorUtils2 {

    /**
     * The colour between start (fraction 0) and end (fraction 1), each channel blended apart,
     * alpha included.
     */
    public static int evaluate(float fraction, int startColor, int endColor) {
        int a = (int) (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * fraction);
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * fraction);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * fraction);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * fraction);
        return Color.argb(a, r, g, b);
    }

    /**
     * The colour with its alpha set to the given fraction (0 to 1).
     */
    public static int adjustAlpha(float alpha, int color) {
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * "#RRGGBB" of the colour, without its alpha.
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
