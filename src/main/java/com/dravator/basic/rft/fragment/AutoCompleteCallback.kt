/*
 * Completion callback for the fragment's carousel player: when a stream ends it leaves fullscreen
 * if the player is in it, then releases all playback through AudioPlayerManager.
 */
package com.dravator.basic.rft.fragment

import player.AudioPlayerManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class AutoCompleteCallback(val fragment: RtfAYWFragment) : GSYSampleCallBack() {

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        if (fragment.player!!.isIfCurrentIsFullscreen) {
            fragment.player!!.onBackFullscreen()
        }
        AudioPlayerManager.releaseAll()
    }
}
