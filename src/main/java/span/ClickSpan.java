/*
 * A ClickableSpan that forwards taps to an optional listener and paints its text in the app
 * theme's second colour, with no underline.
 */
package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * A tappable stretch of text in the theme colour, without underline.
 */
public class ClickSpan extends ClickableSpan {

    public final Context context;
    public final View.OnClickListener listener;

    public ClickSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener leaves the span inert even though it still looks tappable.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is read on each draw-state update, so a changed theme colour shows once the
        // text is redrawn.
        ds.setColor(AppThemeInstance.getInstance().getThemeColor2());
        ds.setUnderlineText(false);
    }
}
