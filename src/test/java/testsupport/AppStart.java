package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Starts the app as the launcher does and follows it from page to page, as a user sees it. */
public final class AppStart {
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private AppStart() {
    }

    /** The first start passed: the privacy terms accepted and the first-run guide seen, as the splash and guide store them. */
    public static void acceptPrivacy() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(app), true);
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContextHolder.getSuffix(app), true);
    }

    /**
     * The splash screen passed, as SplashActivity marks it, so a page opened directly stays open instead of
     * restarting the app (not the privacy terms: see {@link #acceptPrivacy()}).
     */
    public static void skipSplash() {
        AppLaunchState.getInstance().setState(1);
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** Ends the pages that finished, as the system destroys them (their players and timers stop). */
    public static void destroyFinished() {
        for (ActivityController<? extends Activity> page : new ArrayList<>(opened)) {
            if (page.get().isFinishing()) {
                page.pause().stop().destroy();
                opened.remove(page);
            }
        }
    }

    /** Lets the app's clock and requests run until it starts its next page, then opens that page. */
    public static Activity next() throws ClassNotFoundException {
        Activity next = next(30_000);
        if (next == null) {
            throw new AssertionError("no next page was started");
        }
        return next;
    }

    /** Turns the screen on this page: the page is made again; returns the page made anew. */
    public static Activity recreate(Activity page) {
        AtomicReference<Activity> turned = new AtomicReference<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (activity.getClass() == page.getClass() && activity != page) {
                    turned.set(activity);
                }
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        page.recreate();
        TestServer.waitFor(() -> turned.get() != null);
        return turned.get();
    }

    /** As {@link #next()}, or null when no page starts within this many milliseconds of real time. */
    public static Activity next(long waitMillis) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + waitMillis;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                return null;
            }
            run(100);
        }
        return open(intent);
    }

    /** Runs the main looper for this many milliseconds of app time, letting requests answer meanwhile. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown view with this id name in the top-most window that holds one. */
    public static void click(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        click(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    /** Clicks the shown view with this id in the top-most window that holds one. */
    public static void click(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                view.performClick();
                run(100);
                return;
            }
        }
        throw new AssertionError("nothing shown with id " + Integer.toHexString(id));
    }

    /** Plays every shown video to its end, as the device would (Robolectric's VideoView never plays). */
    public static void finishVideos() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            finishVideos(window);
        }
        run(100);
    }

    private static void finishVideos(View view) {
        if (view instanceof VideoView && view.isShown() && shadowOf((VideoView) view).getOnCompletionListener() != null) {
            shadowOf((VideoView) view).getOnCompletionListener().onCompletion(null);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishVideos(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts shown on the activity's page and in the pop-ups and dialogs above it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!(activityOf(window) instanceof Activity)) {
                collectTexts(window, texts);
            }
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The address the first web view on the activity's page last loaded, or null. */
    public static String loadedUrl(Activity activity) {
        WebView web = webView(activity);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /** The first web view on the activity's page, or null. */
    public static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    /** The first web view in this view's tree, or null. */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity's shown fragments, nested ones indented. */
    public static List<String> fragments(Activity activity) {
        List<String> names = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                collectFragments(fragment, "", names);
            }
        }
        return names;
    }

    private static void collectFragments(Fragment fragment, String indent, List<String> names) {
        if (!fragment.isVisible()) {
            return;
        }
        names.add(indent + fragment.getClass().getName());
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            collectFragments(child, indent + "  ", names);
        }
    }

    /** The activity or dialog whose window this is (null for a pop-up). */
    private static Object windowOwner(View window) {
        try {
            Field field = window.getClass().getDeclaredField("mWindow");
            field.setAccessible(true);
            return ((Window) field.get(window)).getCallback();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The activity whose window this is, through AppCompat's wrapper of an activity's window callback, or its other owner. */
    private static Object activityOf(View window) {
        Object owner = windowOwner(window);
        return owner instanceof WindowCallbackWrapper ? ((WindowCallbackWrapper) owner).getWrapped() : owner;
    }

    /** Draws the activity's window, with the windows shown above it (dialogs, pop-ups), into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != root && window.isShown() && !(activityOf(window) instanceof Activity)) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
