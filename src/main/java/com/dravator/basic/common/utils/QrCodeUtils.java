/*
 * Encodes text with ZXing's QR writer into a bit matrix of the requested width and height. Each
 * module becomes a black or white ARGB pixel. When a logo is given, it is drawn centred over a
 * mutable copy of the bitmap. A logo also raises error correction to level H, so the code can
 * still be read with its middle covered.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of text as bitmaps, with an optional logo in the middle.
 */
public class QrCodeUtils {
    /**
     * @param charset  text encoding, UTF-8 when null
     * @param noMargin true for no white border around the code
     * @return the code, or null when the text is empty or too long
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height, Bitmap logo,
                                      String charset, boolean noMargin) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset == null ? "UTF-8" : charset);
        // Level H tolerates more covered modules than M, which the logo in the middle needs.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // One int per pixel, row by row: pixel (x, y) sits at y * width + x, so with width 200 the
        // pixel (3, 2) is at index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, so a Canvas needs a mutable copy to
            // draw on.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo is a square a fifth of the shorter side, so a 500 x 400 code gets an
            // 80-pixel logo at left 210, top 160.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
