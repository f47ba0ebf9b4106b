package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * Search from the home's search entry: the typed keyword's matching news from the server are listed, others are not;
 * the results fill the page below the search bar over the history, a tap on the input shows the history again;
 * the clear button clears the typed text, the history's clear button empties it (no clear button shows without one), voice input says it is not available, and where a recognizer is, listens and puts the words heard in the input; back closes the listening dialog and stops the recognizer.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordListsTheMatchingNews() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        // The home's search entry shows the theme's placeholder.
        Tap.text("搜索");
        Activity search = AppStart.next();
        assertEquals(SearchActivity.class, search.getClass());
        assertEquals(List.of(), Tap.blankControls(search.getWindow().getDecorView()));
        EditText input = search.findViewById(R.id.searchkey);
        // No history yet: no clear-history button.
        View historyClear = search.findViewById(R.id.iv_history_clear);
        assertFalse(historyClear.isShown());
        input.setText("library");
        // the keyboard's search key
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        TestServer.waitFor(() -> AppStart.texts(search).contains("New library welcomes readers"));
        assertFalse(AppStart.texts(search).contains("West district night market"));
        // The results fill the page below the search bar, opaque over the history (which now holds the search).
        View history = search.findViewById(R.id.rl_serarch_history);
        View body = search.findViewById(R.id.fl_body_search);
        Rect bar = new Rect(), page = new Rect(), shown = new Rect(), under = new Rect();
        ((View) input.getParent()).getGlobalVisibleRect(bar);
        search.findViewById(android.R.id.content).getGlobalVisibleRect(page);
        body.getGlobalVisibleRect(shown);
        history.getGlobalVisibleRect(under);
        assertEquals(new Rect(page.left, bar.bottom, page.right, page.bottom), shown);
        assertTrue(history.isShown() && shown.contains(under) && ((ColorDrawable) body.getBackground()).getAlpha() == 255);

        // Tapping the input shows the history again, with its clear button.
        Tap.touch(input);
        assertFalse(body.isShown());
        assertTrue(Tap.onScreen("library") && historyClear.isShown());

        // Typed text clears and the history shows the search; clearing the history empties it.
        input.setText("night");
        Tap.touch(search.findViewById(R.id.iv_clear));
        assertEquals("", input.getText().toString());
        assertTrue(Tap.onScreen("library"));
        Tap.touch(historyClear);
        assertFalse(Tap.onScreen("library") || historyClear.isShown());

        // Voice input: the speech engine is not available here; the user is told so and its dialog closes.
        Tap.touch(search.findViewById(R.id.iv_speech));
        AppStart.run(300);
        assertEquals("语音识别不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With a recognizer on the device, listening starts and the words heard fill the input.
        ComponentName recognizer = new ComponentName("speech.recognizer", "speech.recognizer.Service");
        shadowOf(search.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(search.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Tap.touch(search.findViewById(R.id.iv_speech));
        AppStart.run(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowSpeechRecognizer listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listening.getLastRecognizerIntent().getAction());
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("market")));
        listening.triggerOnResults(heard);
        AppStart.run(300);
        assertEquals("market", input.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Closing the listening dialog with back before anything is heard stops the recognizer.
        Tap.touch(search.findViewById(R.id.iv_speech));
        AppStart.run(300);
        ShadowDialog.getLatestDialog().onBackPressed();
        AppStart.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
    }
}
