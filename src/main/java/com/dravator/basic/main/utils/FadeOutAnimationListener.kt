/*
 * Handles the end of the fade started by StackCardsMainUtil.dismissCards: it detaches the shared
 * stackCardsView from its parent and clears the field, so that showStackCards can build a new
 * stack later.
 */
package com.dravator.basic.main.utils

import android.view.ViewGroup
import android.view.animation.Animation

class FadeOutAnimationListener : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation) {
    }
    override fun onAnimationEnd(animation: Animation) {
        StackCardsMainUtil.stackCardsView?.let {
            val parent: ViewGroup? = it.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(StackCardsMainUtil.stackCardsView)
                StackCardsMainUtil.stackCardsView = null
            }
        }
    }
    override fun onAnimationRepeat(animation: Animation) {
    }
}
