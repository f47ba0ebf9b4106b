package testsupport;

import android.view.Display;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The device's screen for the contexts of its pages: Robolectric's contexts refuse getDisplay(), which a device answers
 * for an activity (the marquee text views read the screen's refresh rate from it).
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowDisplayContext {

    @Implementation
    protected Display getDisplay() {
        return ShadowDisplay.getDefaultDisplay();
    }
}
