package hittest;

import android.graphics.Bitmap;

/**
 * What a long press in a web page hit, and the app's QR-code decoder for pressed images.
 */
public class HitTestHelper {
    /** Reads a QR code in a bitmap; null when there is none. */
    public interface QrCodeDecoder {
        String decode(Bitmap bitmap);
    }

    private static QrCodeDecoder qrCodeDecoder;

    public static void setQrCodeDecoder(QrCodeDecoder decoder) {
        qrCodeDecoder = decoder;
    }

    public static QrCodeDecoder getQrCodeDecoder() {
        return qrCodeDecoder;
    }

    public static boolean isImageHit(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null || webView.getHitTestResult() == null) {
            return false;
        }
        int type = webView.getHitTestResult().getType();
        return type == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE
                || type == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    public static boolean isImageHit(android.webkit.WebView webView) {
        if (webView == null || webView.getHitTestResult() == null) {
            return false;
        }
        int type = webView.getHitTestResult().getType();
        return type == android.webkit.WebView.HitTestResult.IMAGE_TYPE
                || type == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }
}
