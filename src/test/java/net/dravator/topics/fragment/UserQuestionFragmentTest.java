/*
 * Builds the user question fragment from its route, gives it user u1 and the KEY_IS_SHOW_LIST
 * flag, hosts it, and checks that u1's question shows while another user's does not.
 */
package net.dravator.topics.fragment;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** A user's Q&A page, built by its route: that user's questions, not another's. */
@RunWith(RobolectricTestRunner.class)
public class UserQuestionFragmentTest {

    @Test
    public void listsOnlyTheUsersQuestions() {
        TestServer.get();
        AppStart.skipSplash();
        Bundle args = new Bundle();
        args.putString("KEY_USER_ID", "u1");
        args.putBoolean("KEY_IS_SHOW_LIST", true);
        Fragment questions = NavigationHelper.getFragment("/topics/UserQuestionFragment");
        // The arguments are set before Host.with attaches the fragment, so they are in place when
        // it starts.
        questions.setArguments(args);
        Host host = Host.with(questions);

        TestServer.waitFor(() -> AppStart.texts(host).contains("Where can I park near the station?"));
        // This negative check runs only after the wait above has seen the list load, so it cannot
        // pass on an empty screen.
        assertFalse(AppStart.texts(host).contains("Is the library open on Sunday?"));
    }
}
