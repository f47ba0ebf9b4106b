/*
 * Builds a rounded dark panel with a spinner and optional text, and keeps the shown dialog in a
 * static field. show dismisses any previous dialog before it creates a new one, so at most one
 * dialog made here is held; dismiss closes it and clears the field. The short show overloads and
 * showLoading all pass through the four-argument show.
 */
package loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal progress dialog with an optional message. show/showLoading keep the last one
 * shown so that dismiss() closes it.
 */
public class LoadingDialog {
    /**
     * The dialog last shown through show; null after dismiss, or when show skipped a finishing
     * activity.
     */
    private static Dialog current;

    public static Dialog create(Context context, CharSequence message, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used as the panel padding, and half of it as the corner radius and the
        // text gap; at density 2 that gives 40 px padding and a 20 px radius.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            root.addView(text);
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(cancelable);
        // Touches outside never cancel; when cancelable, only the back key does, and then
        // cancelListener runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    public static Dialog show(Context context) {
        return show(context, null, false, null);
    }

    public static Dialog show(Context context, CharSequence message) {
        return show(context, message, false, null);
    }

    public static Dialog show(Context context, CharSequence message, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        dismiss();
        // A finishing activity gets no dialog, and the caller receives null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        current = create(context, message, cancelable, cancelListener);
        current.show();
        return current;
    }

    public static Dialog showLoading(Context context, CharSequence message, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        return show(context, message, cancelable, cancelListener);
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of a finished activity is gone already
            }
        }
        // Cleared even when the dialog was no longer showing, so a later dismiss does nothing.
        current = null;
    }
}
