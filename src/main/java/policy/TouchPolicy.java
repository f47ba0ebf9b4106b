package policy;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the carousels settle touch conflicts with their parent themselves.
 */
public final class TouchPolicy {

    private TouchPolicy() {
    }

    /** Only a device with a touch screen sends the drags this policy sorts out. */
    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public static boolean isEnabled() {
        return true;
    }
}
