/*
 * Maps five notification actions to AudioActionListener calls. Each action name is a fixed prefix
 * followed by this receiver's hashCode, so only intents built with this instance's code match. A
 * null listener, intent or action, or an unknown action, is ignored.
 */
package com.dravator.basic.core.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.audio.AudioActionListener;

/**
 * Receives the button presses of the audio notification. The actions carry this receiver's hash
 * code as suffix (ACTION_NEXT1234...), as registered by its owner.
 */
public class AudioReceiver extends BroadcastReceiver {

    public final AudioActionListener listener;

    public AudioReceiver(AudioActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // hashCode is not overridden in this class, so the suffix follows this instance, and the
        // intents' sender must append the same value.
        int id = hashCode();
        if (action.equals("ACTION_CLOSE" + id)) {
            listener.close();
        } else if (action.equals("ACTION_PLAY_PAUSE" + id)) {
            listener.playOrPause();
        } else if (action.equals("ACTION_DETAIL" + id)) {
            listener.openDetail();
        } else if (action.equals("ACTION_NEXT" + id)) {
            listener.next();
        } else if (action.equals("ACTION_PREV" + id)) {
            listener.previous();
        }
    }
}
