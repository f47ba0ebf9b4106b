// Stands in for BasePopup's BasePopupWindow on android.widget.PopupWindow, under the member names its callers use:
// d = createPopupById, e0/f0 = showPopupWindow (centred / below an anchor), f = dismiss, i = findViewById, o = isShowing,
// q = onBackPressed, w = onCreateContentView, a0 = setPopupGravity, S = setOutSideDismiss, T = setBackPressEnable, U = setBackgroundColor,
// W = setOnDismissListener, Z = setPopupAnimationStyle; c_2 = OnDismissListener.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopupWindow {
    public enum GravityMode {
        RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE
    }

    public abstract static class c_2 implements PopupWindow.OnDismissListener {
        @Override
        public abstract void onDismiss();
    }

    private final Context context;
    private final PopupWindow popup;
    private final FrameLayout root;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private boolean backPressEnable = true;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        root = new FrameLayout(context);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && backPressEnable && q() && dismissed());
        popup = new PopupWindow(root, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.setOutsideTouchable(true);
        View view = w();
        if (view != null) setContentView(view);
    }

    private boolean dismissed() {
        f();
        return true;
    }

    /** The content view a subclass builds; none by default. */
    public View w() {
        return null;
    }

    /** Whether the back key dismisses the popup. */
    public boolean q() {
        return true;
    }

    public View d(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public void setContentView(View view) {
        contentView = view;
        root.removeAllViews();
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            root.addView(view, lp != null ? new FrameLayout.LayoutParams(lp) : new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public View i(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Shows the popup in the window, at its gravity. */
    public void e0() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) return;
        popup.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Shows the popup next to the anchor. */
    public void f0(View anchor) {
        if (anchor == null) {
            e0();
            return;
        }
        popup.showAsDropDown(anchor, 0, 0, gravity == Gravity.CENTER ? Gravity.START : gravity);
    }

    public void showPopupWindow(View anchor) {
        f0(anchor);
    }

    public BasePopupWindow setBackgroundColor(int color) {
        return U(color);
    }

    public void f() {
        popup.dismiss();
    }

    public boolean o() {
        return popup.isShowing();
    }

    public BasePopupWindow a0(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        gravityMode = mode;
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow S(boolean outSideDismiss) {
        popup.setOutsideTouchable(outSideDismiss);
        popup.setFocusable(outSideDismiss);
        return this;
    }

    public BasePopupWindow T(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow U(int color) {
        popup.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow W(c_2 listener) {
        popup.setOnDismissListener(listener);
        return this;
    }

    public BasePopupWindow Z(int animationStyle) {
        popup.setAnimationStyle(animationStyle);
        return this;
    }
}
