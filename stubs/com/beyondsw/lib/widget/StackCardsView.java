// Stands in for the StackCardsView widget: the adapter's cards stacked at the bottom right; the top card is swiped away sideways.
// Still under renamed names (the library's own names are not known): t = reset the stack, u = remove the cards;
// OnCardSwipedListener.a = all cards gone.
package com.beyondsw.lib.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    public interface OnCardSwipedListener {
        void a();

        void onCardScrolled(View view, float progress, int direction);

        void onCardDismiss(int direction);
    }

    public abstract static class Adapter {
        private StackCardsView host;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            if (host != null) host.reset();
        }
    }

    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private Adapter adapter;
    private int itemWidth = LayoutParams.WRAP_CONTENT;
    private int itemHeight = LayoutParams.WRAP_CONTENT;
    private int marginBottom;
    private int marginRight;
    private int next;
    private float downX;

    public StackCardsView(Context context) {
        super(context);
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setMargin_bottom(int margin) {
        marginBottom = margin;
    }

    public void setMargin_right(int margin) {
        marginRight = margin;
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.add(listener);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.host = this;
        reset();
    }

    /** Puts the cards back from the first one. */
    public void t() {
        reset();
    }

    /** Takes all cards out. */
    public void u() {
        removeAllViews();
    }

    private void reset() {
        removeAllViews();
        next = 0;
        for (int i = 0; i < 3; i++) addNextCard();
    }

    private void addNextCard() {
        if (adapter == null || next >= adapter.getCount()) return;
        View card = adapter.getView(next++, null, this);
        LayoutParams lp = new LayoutParams(itemWidth, itemHeight, Gravity.BOTTOM | Gravity.END);
        lp.bottomMargin = marginBottom;
        lp.rightMargin = marginRight;
        int depth = getChildCount();
        card.setTranslationY(-depth * 12 * getResources().getDisplayMetrics().density);
        card.setScaleX(1f - depth * 0.05f);
        card.setScaleY(1f - depth * 0.05f);
        addView(card, 0, lp);
    }

    private View top() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View card = top();
        if (card == null) return false;
        float dx = ev.getX() - downX;
        int direction = dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        float progress = Math.min(1f, Math.abs(dx) / Math.max(card.getWidth(), 1));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                for (OnCardSwipedListener l : listeners) l.onCardScrolled(card, progress, direction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (progress > 0.5f) {
                    removeView(card);
                    for (OnCardSwipedListener l : listeners) l.onCardDismiss(direction);
                    // a listener that removed the item from the adapter has had the stack rebuilt already
                    if (getChildCount() < 3) addNextCard();
                    if (getChildCount() == 0) for (OnCardSwipedListener l : listeners) l.a();
                } else {
                    card.animate().translationX(0).start();
                }
                return true;
            default:
                return true;
        }
    }
}
