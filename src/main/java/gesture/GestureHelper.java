/*
 * Turns one view's touch stream into tap, long-press, long-press swipe and plain-move callbacks.
 * ACTION_DOWN resets the state and posts longPress on the main looper after the system long-press
 * timeout. Moving past the touch slop first cancels that runnable and reports a plain move. During
 * a long press, a vertical drag of more than 60 dp fires one swipe callback per gesture. Up and
 * cancel remove the pending runnable and report how the gesture ended.
 */
package gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 播放器手势：单击、长按（开始 2 倍速预览）、长按中下滑（切换锁定）/ 上滑、未长按就移动（交给父容器滚动）
 */
public class GestureHelper {

    public interface Listener {
        void onTap();

        /**
         * 长按开始
         */
        void onSwipeDown();

        void onNonLongPressMove(View v);

        void onLongPressEnd(boolean wasLongPress);

        void onLongPressSwipeUp();

        void toggleSpeedLock();

        void requestParentIntercept(boolean disallow);
    }

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int swipeDistance;
    private float downX;
    private float downY;
    private boolean longPressing;
    private boolean moved;
    private boolean swiped;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressing = true;
            listener.onSwipeDown();
        }
    };

    public GestureHelper(Context context, Listener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels; at density 3 this is 180 px.
        swipeDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public boolean handleTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressing = false;
                moved = false;
                swiped = false;
                // Asks the parent not to intercept from the first touch, so later moves reach this
                // view until onNonLongPressMove hands scrolling back.
                listener.requestParentIntercept(true);
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!longPressing) {
                    // Distance is measured from the down point; dx 3 and dy 4 give 5, compared
                    // against the slop.
                    if (!moved && Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                        handler.removeCallbacks(longPress);
                        listener.onNonLongPressMove(v);
                    }
                } else if (!swiped && dy > swipeDistance) {
                    swiped = true;
                    listener.toggleSpeedLock();
                } else if (!swiped && dy < -swipeDistance) {
                    swiped = true;
                    listener.onLongPressSwipeUp();
                }
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (longPressing) {
                    listener.onLongPressEnd(true);
                } else if (!moved) {
                    listener.onTap();
                } else {
                    // A plain move that never became a long press still ends with
                    // onLongPressEnd(false).
                    listener.onLongPressEnd(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                // On cancel, no tap is reported; the listener only learns whether a long press was
                // active.
                listener.onLongPressEnd(longPressing);
                return true;
            default:
                return false;
        }
    }
}
