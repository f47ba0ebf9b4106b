/*
 * Line pager indicator that, once setGradientColors has been called, paints its line with a
 * vertical gradient from startColor at the line's top to endColor at its bottom. onDraw rebuilds
 * the shader only when the line's top or bottom has moved, and the superclass then draws with that
 * paint.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The channel bar's mark under the selected name: a line that fades from one colour at its top
 * to another at its bottom.
 */
public class SGYTabPageIndicator extends LinePagerIndicator {

    private int startColor;
    private int endColor;
    private boolean gradient;
    private float shaderTop = -1;
    private float shaderBottom = -1;

    public SGYTabPageIndicator(Context context) {
        super(context);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        gradient = true;
        // Resetting the cached top forces a new shader with the new colours on the next draw.
        shaderTop = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient) {
            float bottom = getHeight() - getYOffset();
            float top = bottom - getLineHeight();
            if (top != shaderTop || bottom != shaderBottom) {
                getPaint().setShader(new LinearGradient(0, top, 0, bottom, startColor, endColor, Shader.TileMode.CLAMP));
                shaderTop = top;
                shaderBottom = bottom;
            }
        }
        super.onDraw(canvas);
    }
}
