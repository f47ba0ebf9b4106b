package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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
 * the clear button clears the typed text, the history's clear button empties it, voice input says it is not available, and where a recognizer is, listens and puts the words heard in the input.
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
        input.setText("library");
        // the keyboard's search key
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        TestServer.waitFor(() -> AppStart.texts(search).contains("New library welcomes readers"));
        assertFalse(AppStart.texts(search).contains("West district night market"));

        // Typed text clears and the history shows the search; clearing the history empties it.
        input.setText("night");
        Tap.touch(search.findViewById(R.id.iv_clear));
        assertEquals("", input.getText().toString());
        assertTrue(Tap.onScreen("library"));
        Tap.touch(search.findViewById(R.id.iv_history_clear));
        assertFalse(Tap.onScreen("library"));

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
    }
}
