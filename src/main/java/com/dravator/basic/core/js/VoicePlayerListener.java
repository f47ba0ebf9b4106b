/*
 * Listener that startVoiceBroadcast attaches to the shared ListAudioPlayer. Close, completion and
 * pause each make the bridge send the page an onNewspaperStatusChange callback; play and start do
 * nothing.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

public class VoicePlayerListener implements ListAudioPlayer.PlayerListener {
    private final WebJsBridge bridge;

    public VoicePlayerListener(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onClose() {
        //关闭 自带TTS原生播报传回状态
        bridge.notifyNewspaperStatusChange();
    }

    @Override
    public void onCompleted() {
        //api播放完成 自带TTS原生播报 传回状态
        bridge.notifyNewspaperStatusChange();
    }

    @Override
    public void onPause() {
        //暂停  自带TTS原生播报 传回状态
        bridge.notifyNewspaperStatusChange();
    }
}
