package testsupport;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;

import java.util.List;

/** Taps what shows a text, as a user's finger would: the list row, or the clickable view, under the text. */
public final class Tap {
    private Tap() {
    }

    /** Starts the app from its launcher, accepts the privacy terms, passes the first-run guide and opens the main page. */
    public static android.app.Activity startWithConsent() throws ClassNotFoundException {
        AppStart.launch();
        AppStart.click("btn_ok");
        AppStart.run(1_000);
        AppStart.finishVideos();
        return throughGuide(AppStart.next());
    }

    /** Swipes the first-run guide to its last page and taps it, as a new user does; the page it leads to. */
    public static android.app.Activity throughGuide(android.app.Activity guide) throws ClassNotFoundException {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppStart.run(1_000);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.image);
            if (image.getGlobalVisibleRect(new Rect())) {
                image.performClick();
            }
        }
        return AppStart.next();
    }

    /** Lets the app's clock and requests run (layout passes included) until the condition holds. */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppStart.run(100);
        }
    }

    public static void text(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (find(windows.get(i), text) != null) {
                text(windows.get(i), text);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps what shows the text within this view (a list, a page part). */
    public static void text(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A user's taps come apart, past the app's 500 ms guard against double taps.
        AppStart.run(600);
        target(view).performClick();
        AppStart.run(300);
    }

    /** The row of a list that holds the view, else the view or its nearest clickable parent. */
    private static View target(View view) {
        for (View v = view; ; ) {
            ViewParent parent = v.getParent();
            if (parent instanceof RecyclerView) {
                return v;
            }
            if (!(parent instanceof View)) {
                break;
            }
            v = (View) parent;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    /** A finger's tap on the middle of the view's visible part, through its window (a view over it takes it). */
    public static void touch(View view) {
        AppStart.run(600);
        Rect at = new Rect();
        if (!view.getGlobalVisibleRect(at)) {
            throw new AssertionError("not on screen: " + view);
        }
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        AppStart.run(300);
    }

    /** A finger's swipe through the view's window, from one point to another (window coordinates), in five moves. */
    public static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 40, MotionEvent.ACTION_MOVE,
                    fromX + i * (toX - fromX) / 5, fromY + i * (toY - fromY) / 5, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, toX, toY, 0));
        AppStart.run(1500);
    }

    /** Whether a view showing the text lies within the visible part of its window (not on an off-screen page). */
    public static boolean onScreen(String text) {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = find(window, text);
            if (view != null && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return true;
            }
        }
        return false;
    }

    /** The shown view within this one (itself included) that shows exactly this text, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of this id within this one (itself included) that lies in the window's visible part, or null. */
    public static View inSight(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inSight(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's child) within this view that shows exactly this text. */
    public static View row(View view, String text) {
        View row = find(view, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Whether the view, or a view within it, is shown with exactly this text. */
    public static boolean shows(View view, String text) {
        return view != null && find(view, text) != null;
    }

    /** The ids of the shown image controls (with a click listener) within this view that are 0×0 or have no image. */
    public static List<String> blankControls(View view) {
        List<String> blank = new java.util.ArrayList<>();
        if (!view.isShown()) {
            return blank;
        }
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()
                && (view.getWidth() == 0 || view.getHeight() == 0
                || ((android.widget.ImageView) view).getDrawable() == null && view.getBackground() == null)) {
            blank.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                blank.addAll(blankControls(((ViewGroup) view).getChildAt(i)));
            }
        }
        return blank;
    }
}
