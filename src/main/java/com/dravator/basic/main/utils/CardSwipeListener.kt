package com.dravator.basic.main.utils

import android.view.View
import cardadapter.StackCardsAdapter
import com.beyondsw.lib.widget.StackCardsView

class CardSwipeListener(private val adapter:StackCardsAdapter):StackCardsView.OnCardSwipedListener{
    override fun a() {
        StackCardsMainUtil.dismissCards(true)
    }
    override fun onCardScrolled(view: View, progress: Float, direction: Int) {
    }

    /**
     * Drops the top item at index 0. Once adapter.count is 0, the stack is removed at once
     * without the fade.
     */
    override fun onCardDismiss(direction: Int) {
        adapter.remove(0)
        if (adapter.count == 0) {
            StackCardsMainUtil.dismissCards(false)
        }
    }

}
