/*
 * Lays pages out as a vertical card stack: the current page fades as it leaves, and the next two
 * positions are pulled back over it, scaled down and shifted so that each one peeks out below the
 * card above it.
 */
package com.dravator.basic.core.widget.carousel

import android.view.View

import com.blankj.utilcode.util.SizeUtils

/**
 * Stacks the following pages as scaled-down cards behind the current page.
 */
class FlyCard2Transformer(
        spaceBetweenFirAndSecWith: Int = 20,//第一张图、与第二张图的宽度间隔，剩余显示部分
    spaceBetweenFirAndSecHeight: Int = 10 //第一张图、与第二张图的高度间隔，剩余显示部分
) : FlyCardBaseTransformer() {
    private var cardSpaceWidth = 0
    private var cardSpaceHeight = 0
    override fun onTransform(page: View, position: Float) {
        // Lower Z for higher positions draws the current page above the cards behind it.
        page.translationZ = -position
        when {
            position <= 0f -> {
                //first page
                page.alpha = 1 + position
                page.translationY = 0f
                page.isClickable = true
            }
            position <= 2f -> {
                //second page
                val offSet: Float = (page.width.toFloat() - SizeUtils.dp2px(cardSpaceWidth * position).toFloat()) / page.width
                page.alpha = 1f
                page.isClickable = false
                page.pivotX = page.width / 2.0f
                page.pivotY = page.height / 2.0f
                page.scaleX = offSet
                page.scaleY = offSet
                page.translationY = -page.height * position + page.height * 0.5f * (1 - offSet) + SizeUtils.dp2px(cardSpaceHeight * 1f) * position
            }
        }
    }

    init {
        cardSpaceWidth = spaceBetweenFirAndSecWith
        cardSpaceHeight = spaceBetweenFirAndSecHeight
    }
}
