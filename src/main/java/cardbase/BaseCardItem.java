package cardbase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One card of a card stack: builds its own view and says how it may be swiped away.
 */
public abstract class BaseCardItem {
    public final Context context;
    /** The swipe directions that dismiss the card (bits of the stack view's directions). */
    public int dismissDirection;
    /** Whether a quick fling dismisses the card before it is dragged far. */
    public boolean fastDismissAllowed;

    public BaseCardItem(Context context) {
        this.context = context;
    }

    public abstract View getView(View convertView, ViewGroup parent);
}
