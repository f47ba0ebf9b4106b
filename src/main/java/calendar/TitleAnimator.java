/*
 * Updates a calendar title TextView when the shown date changes, either at once or with a
 * two-phase slide and fade. updateDate picks the mode from the time since the last change and
 * whether the month or year changed. showDay performs the change and records currentDay. The
 * animation listener reads fields through the static accessors, and setTranslationOffset picks the
 * X or Y axis from orientation. setTitleFormatter must be called before the first showDay, and
 * setCurrentDay before any update that reaches the month comparison.
 */
package calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class TitleAnimator {
    public final TextView textView;

    public final Interpolator interpolator = new DecelerateInterpolator(2);

    /**
     * Half of the platform's short animation time, used for each of the two phases.
     */
    public final int halfDuration;
    /**
     * Changes less than this many milliseconds apart are shown without animation.
     */
    public final int minInterval = 400;
    public final int offsetPx;

    //动画方向，为 1 时沿 X 轴平移，否则沿 Y 轴平移
    public int orientation = 0;

    public long lastChangeTime = 0;

    public TitleFormatter titleFormatter;

    public CalendarDay currentDay = null;

    public TitleAnimator(TextView textView) {
        this.textView = textView;

        Resources res = textView.getResources();
        halfDuration = res.getInteger(android.R.integer.config_shortAnimTime) / 2;
        // A 20 dp slide distance, converted to pixels for the current display density.
        offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics());
    }

    /**
     * A null date is ignored. An empty title, or a change within minInterval of the previous one,
     * is shown immediately; because showDay then sets currentDay to date, the second test fails
     * and no animation follows. Otherwise only a date in a different month or year than currentDay
     * animates, and a date in the same month leaves the title unchanged.
     */
    public void updateDate(CalendarDay date) {
        long nextChangeTime = System.currentTimeMillis();
        if(date == null){
           return;
        }
        if (TextUtils.isEmpty(textView.getText()) || nextChangeTime - lastChangeTime < minInterval) {
            showDay(nextChangeTime, date, false);
        }
        if (!date.equals(currentDay) && (date.getMonth()!=currentDay.getMonth() || date.getYear()!=currentDay.getYear())) {
            showDay(nextChangeTime, date, true);
        }
    } 
    //更新时间
    public final void showDay(final long nextChangeTime, final CalendarDay date, boolean animate) {
        // Stops any running animation and resets offset and alpha so each change starts from a
        // resting view.
        textView.animate().cancel();
        setTranslationOffset(textView, 0);
        textView.setAlpha(1);

        lastChangeTime = nextChangeTime;
        final CharSequence text = titleFormatter.format(date);

        if (!animate) {
            textView.setText(text);
        } else {
            // Moving to an earlier date gives offset = +offsetPx, so the old text slides toward
            // -offsetPx (up or left) and the new text enters from +offsetPx; moving to a later
            // date reverses both directions.
            boolean isMoreRecent = currentDay.isAfter(date);

            final int offset = offsetPx * (isMoreRecent ? 1 : -1);

            ViewPropertyAnimator animator = textView.animate();

            if (orientation == 1) {
                animator.translationX(-1 * offset);
            } else {
                animator.translationY(-1 * offset);
            }

            animator.alpha(0)
                    .setDuration(halfDuration)
                    .setInterpolator(interpolator)
                    .setListener(new AnimatorListenerAdapter() {
                        // A canceled fade-out restores the view to rest without changing the text.
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            TitleAnimator.applyTranslation(TitleAnimator.this, TitleAnimator.getTextView(TitleAnimator.this), 0);
                            TitleAnimator.getTextView(TitleAnimator.this).setAlpha(1);
                        }

                        // Second phase: the new text is placed at +offset, on the far side, then
                        // slides back to 0 while fading in over another halfDuration.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            TitleAnimator.getTextView(TitleAnimator.this).setText(text);
                            TitleAnimator.applyTranslation(TitleAnimator.this, TitleAnimator.getTextView(TitleAnimator.this), offset);

                            ViewPropertyAnimator animator = TitleAnimator.getTextView(TitleAnimator.this).animate();

                            if (TitleAnimator.readOrientation(TitleAnimator.this) == 1) {
                                animator.translationX(0);
                            } else {
                                animator.translationY(0);
                            }

                            animator.alpha(1)
                                    .setDuration(TitleAnimator.getHalfDuration(TitleAnimator.this))
                                    .setInterpolator(TitleAnimator.getInterpolator(TitleAnimator.this))
                                    .setListener(new AnimatorListenerAdapter() {
                                    }).start();
                        }
                    })
                    .start();
        }
        // Set only after the direction test above, since isAfter must compare against the date
        // being replaced.
        currentDay = date;

    }

    /**
     * Static accessors the anonymous listener uses to reach instance state.
     */
    public static TextView getTextView(TitleAnimator instance) {
        return instance.textView;
    }

    public static Interpolator getInterpolator(TitleAnimator instance) {
        return instance.interpolator;
    }

    public static int getHalfDuration(TitleAnimator instance) {
        return instance.halfDuration;
    }

    public static void applyTranslation(TitleAnimator instance, TextView textView, int offset) {
        instance.setTranslationOffset(textView, offset);
    }

    public final void setTranslationOffset(TextView textView, int offset) {
        if (orientation == 1) {
            textView.setTranslationX(offset);
        } else {
            textView.setTranslationY(offset);
        }
    }

    public static int readOrientation(TitleAnimator instance) {
        return instance.orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setCurrentDay(CalendarDay currentDay) {
        this.currentDay = currentDay;
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
    }
}
