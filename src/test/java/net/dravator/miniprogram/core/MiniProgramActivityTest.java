/*
 * Drives the mini program container and its JavaScript bridge under Robolectric. open() starts a
 * demo mini program from a bare host activity, and openCityGuide() reaches one through the service
 * tab of the main page. call() sends an action to the bridge's JSCallNative under a fresh callback
 * name from the calls counter, and answer() polls the web view's last evaluated script until that
 * name shows up. Each bridge test pairs them in that order, keeping the name when the answer only
 * comes after a page the action opened has returned.
 */
package net.dravator.miniprogram.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.google.gson.Gson;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import net.dravator.miniprogram.JsBridge;
import net.dravator.miniprogram.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** Opening a mini program, its nav bar, and the bridge actions its page's script calls. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramActivityTest {
    /**
     * Numbers the callback names. JUnit builds a new instance for each test method, so the
     * numbering restarts with every test.
     */
    private int calls;

    @Test
    public void aMiniProgramOpensInItsContainerFromTheDownloadedPackage() throws Exception {
        TestServer.get();
        Activity container = open();

        // String.valueOf turns a not-yet-set URL into "null", so the wait keeps polling instead of
        // throwing before the page loads.
        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(container)).endsWith("/index.html"));
    }

    @Test
    public void aServiceOpensItsMiniProgramWithItsNavBarAndTheBridgeAnswersTheSignedInUser() throws Exception {
        SignIn.as("13800000241");
        Activity page = openCityGuide();
        assertEquals(MiniProgramActivity.class, page.getClass());

        // the bar shows the program's name from its app.json and the capsule (more, close)
        Tap.until(() -> AppStart.texts(page).contains("Mini program guide"));
        assertTrue(page.findViewById(R.id.rightContainer).isShown() && page.findViewById(R.id.rightMore).isShown());
        // Only the presence of a width field in the bounding-rect answer is checked, not its
        // value.
        assertTrue(answer(page, call(page, "GetMenuButtonBoundingClientRect", "{}")).contains("\"width\""));
        // its share button shares the program (the system share sheet of the share stand-in)
        AppStart.click("rightMore");
        // The next started intent is read from the application's queue. Its EXTRA_INTENT holds the
        // share intent whose text must begin with the program's name.
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Mini program guide"));

        // The user info answer must carry the phone number the test signed in with.
        assertTrue(answer(page, call(page, "GetUserInfo", "{}")).contains("13800000241"));
        // For this signed-in user the bind-phone action answers with parameters true.
        assertTrue(answer(page, call(page, "GoBindPhoneNum", "{}")).contains("\"parameters\":true"));
        // the citizen range needs a verified user: the real-name page opens, and leaving it answers
        String profile = call(page, "GetUserProfile", "{\"range\":[\"CITIZEN\"]}");
        // The app is advanced first so the real-name request has been started before the next
        // for-result intent is read.
        AppStart.run(100);
        ShadowActivity.IntentForResult realName = shadowOf(page).getNextStartedActivityForResult();
        // The expected class is resolved from the "/main/url" route, so the check follows
        // whichever activity that route names.
        assertEquals(NavigationHelper.buildPostcard("/main/url", null).getDestination().getName(),
                realName.intent.getComponent().getClassName());
        // The real-name page is cancelled; the pending profile call must still answer under its
        // kept name.
        shadowOf(page).receiveResult(realName.intent, Activity.RESULT_CANCELED, null);
        // Only the arrival of an answer is checked here, not its content.
        answer(page, profile);
    }

    @Test
    public void signedOutGetUserInfoOpensTheLoginPageAndAnswersTheUserAfterIt() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();
        // Saving null user info leaves the app signed out before the container opens, so
        // GetUserInfo has to go through the login page.
        UserManager.getInstance().saveUserInfo(null);
        Activity page = open();
        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(page)).endsWith("/index.html"));

        // The call is made while signed out; its callback name is kept to collect the answer once
        // the login result is fed back.
        String info = call(page, "GetUserInfo", "{}");
        AppStart.run(100);
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginByPhoneActivity.class.getName(), request.intent.getComponent().getClassName());
        // The login is built from the exact intent the container requested, so its result can be
        // returned against that request.
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class, request.intent).setup().get();
        login.codeEdit.setText(SignIn.requestCode(login.phoneEdit, login.getCodeView, "13800000242"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        // The login's own result code and data are handed back to the container. The pending
        // bridge call then answers with the newly signed-in number.
        shadowOf(page).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertTrue(answer(page, info).contains("13800000242"));
    }

    @Test
    public void actionsWithoutAServiceHereAnswerAndAccessMode4IsNotAvailable() throws Exception {
        TestServer.get();
        Activity page = open();
        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(page)).endsWith("/index.html"));

        // Each of these three actions must answer with a "not available" text; the action name is
        // the assertion message.
        for (String action : new String[]{"Loginapp", "LivenessFaceAuth", "LivenessFaceAuthWithFaceToken"}) {
            assertTrue(action, answer(page, call(page, action, "{}")).contains("not available"));
        }
        // An unknown event name answers parameters false for both event actions.
        assertTrue(answer(page, call(page, "HandleCustomEvent", "{\"event\":\"x\"}")).contains("\"parameters\":false"));
        assertTrue(answer(page, call(page, "AppHandleEvent", "{\"event\":\"x\"}")).contains("\"parameters\":false"));
        // A request with method "put" is refused with an "Unsupported method" message, though its
        // URL points at the test server.
        assertTrue(answer(page, call(page, "RequestApi", "{\"url\":\"" + TestServer.get().getUrl() + "x\",\"method\":\"put\"}"))
                .contains("Unsupported method"));

        // the column access mode of a uni-app platform: the runtime says no app is available
        NavigationHelper.openMiniProgram(page, new Gson().fromJson(
                "{\"id\":\"mp4\",\"name\":\"Wishes\",\"accessMode\":4,\"platformType\":3}", MiniProgramBean.class));
        // For access mode 4 on platform type 3, the outcome checked is the text of the latest
        // toast.
        assertEquals("This app is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestTheServerAnswersWithAnErrorAnswersThePageWithThatError() throws Exception {
        TestServer.get();
        Activity page = open();
        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(page)).endsWith("/index.html"));

        // A path the server does not serve must come back as an answer carrying a message and the
        // 404 status.
        String reply = answer(page, call(page, "RequestApi",
                "{\"url\":\"" + TestServer.get().getUrl() + "no/such/path\",\"method\":\"get\"}"));
        // The reply is the assertion message, so a failure shows the whole returned script.
        assertTrue(reply, reply.contains("\"message\"") && reply.contains("404"));
    }

    @Test
    public void aPageOpenedInAnOutWindowStaysOverTheMiniProgramWhenTheScreenTurns() throws Exception {
        TestServer.get();
        Activity page = open();
        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(page)).endsWith("/index.html"));
        String url = TestServer.get().getUrl() + "news/1003.html";
        // The out window is looked up later by its fragment tag "OpenUrlOutWindowDialog".
        call(page, "OpenOutWindow", "{\"url\":\"" + url + "\"}");
        AppStart.run(100);

        // the screen turns: the container is made again, with the window over it
        Activity turned = AppStart.recreate(page);
        // The app is advanced so the recreated activity can restore its fragments before the
        // lookup.
        AppStart.run(100);
        // The window is found by tag on the recreated activity, so it must come back with the
        // activity rather than being dropped by the recreation.
        DialogFragment window = (DialogFragment) ((FragmentActivity) turned).getSupportFragmentManager()
                .findFragmentByTag("OpenUrlOutWindowDialog");
        assertTrue(window.getDialog().isShowing());
        // The web view inside the restored dialog must still hold the URL given to OpenOutWindow.
        assertEquals(url, shadowOf(AppStart.webView(window.getDialog().getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The city guide mini program, opened from its entry among the service tab's daily-life services. */
    public static Activity openCityGuide() throws ClassNotFoundException {
        // Starts the main page at the serve tool type. Each tap below waits until its text is on
        // screen, because "City guide" only shows after "Daily life" is tapped.
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.serve);
        Activity main = AppStart.next();
        Tap.until(() -> AppStart.texts(main).contains("Daily life"));
        Tap.text("Daily life");
        Tap.until(() -> AppStart.texts(main).contains("City guide"));
        Tap.text("City guide");
        return AppStart.next();
    }

    /** The container of the demo mini program, opened from its list entry. */
    private static Activity open() throws Exception {
        // A bare Activity serves as host, so the container's start can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A demo bean with access mode 1 and an app code; the tests wait for the container to
        // reach an index.html.
        MiniProgramBean bean = new Gson().fromJson(
                "{\"id\":\"mp1\",\"name\":\"Demo\",\"accessMode\":1,\"appCode\":\"RedesignXinhuaMicro-demo\"}", MiniProgramBean.class);
        NavigationHelper.openMiniProgram(host, bean);
        Activity container = AppStart.next();
        assertEquals(MiniProgramActivity.class, container.getClass());
        // Takes the container's own start off the host's queue of for-result starts.
        shadowOf(host).getNextStartedActivityForResult(); // the container's own start, opened above
        return container;
    }

    /** Calls the bridge as the page's script does; the name its answer comes back under. */
    private String call(Activity page, String action, String params) {
        // Pre-increment yields cb1, cb2 and so on in call order, so two calls in one test never
        // share a name.
        String name = "cb" + ++calls;
        // The bridge is the object registered on the container's web view under "xhAppJSBridge".
        JsBridge bridge = (JsBridge) shadowOf(AppStart.webView(page)).getJavascriptInterface("xhAppJSBridge");
        // The action gets an "xh" prefix, so "GetUserInfo" is sent as "xhGetUserInfo". params is
        // pasted in as raw JSON, so it must be valid JSON text such as "{}".
        bridge.JSCallNative("{\"actionName\":\"xh" + action + "\",\"callbackActionName\":\"" + name
                + "\",\"parameters\":" + params + "}");
        return name;
    }

    /** The script the page gets with the answer of that name, once it comes. */
    private static String answer(Activity page, String name) {
        // Polls until the last evaluated script names this callback. A later script evaluated
        // before the poll sees it would replace it, so each answer is awaited right after its call
        // or its page's return.
        Tap.until(() -> String.valueOf(shadowOf(AppStart.webView(page)).getLastEvaluatedJavascript())
                .contains("\"actionName\":\"" + name + "\""));
        // Returns the whole evaluated script, not just the parameters, so callers check it with
        // substring matches.
        return shadowOf(AppStart.webView(page)).getLastEvaluatedJavascript();
    }
}
