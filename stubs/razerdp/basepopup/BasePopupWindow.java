// Stands in for BasePopup's BasePopupWindow on android.widget.PopupWindow, with the members its callers use.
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

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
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
                && event.getAction() == KeyEvent.ACTION_UP && backPressEnable && onBackPressed() && dismissed());
        popup = new PopupWindow(root, width, height, true);
        // The colour fills only the popup window's bounds, wrap-content by default, whereas
        // BasePopup lays its background as a mask over the screen.
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.setOutsideTouchable(true);
        View view = onCreateContentView();
        if (view != null) setContentView(view);
    }

    private boolean dismissed() {
        dismiss();
        return true;
    }

    /** The content view a subclass builds; none by default. */
    public View onCreateContentView() {
        return null;
    }

    /** Whether the back key dismisses the popup. */
    public boolean onBackPressed() {
        return true;
    }

    public View createPopupById(int layoutId) {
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

    public View findViewById(int id) {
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
    public void showPopupWindow() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) return;
        popup.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Shows the popup next to the anchor. */
    public void showPopupWindow(View anchor) {
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        popup.showAsDropDown(anchor, 0, 0, gravity == Gravity.CENTER ? Gravity.START : gravity);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        // The mode is stored but never read by either showPopupWindow, so both modes place the
        // popup alike here, unlike BasePopup, which positions by the mode.
        gravityMode = mode;
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        popup.setOutsideTouchable(outSideDismiss);
        // Focusability goes with it, so turning outside dismissal off also stops the root's
        // back-key listener from firing, which in BasePopup is governed by setBackPressEnable.
        popup.setFocusable(outSideDismiss);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        popup.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        popup.setOnDismissListener(listener);
        return this;
    }

    public BasePopupWindow setPopupAnimationStyle(int animationStyle) {
        popup.setAnimationStyle(animationStyle);
        return this;
    }
}
