/*
 * Pauses an animator each time it reaches a repeat, so a reversing animation holds at its turning
 * point until something resumes it.
 */
package com.dravator.basic.main.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorRepeatPauseListener: AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        animation.pause()


    }
}
