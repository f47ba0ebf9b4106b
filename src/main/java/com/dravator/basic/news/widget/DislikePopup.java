/*
 * A popup with two text rows for a recommended item, each of which dismisses the popup before
 * acting. The first row reports "不感兴趣" to the listener. The second opens RecommendSuggestDialog
 * and hands it the same listener. The transparent background, outside touch and focus set in the
 * constructor let a tap outside or back close the popup.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Popup beside a recommended item's close icon: "not interested" removes the item (section false),
 * "suggestion" asks for a text that is only sent (section true).
 */
public class DislikePopup extends PopupWindow {

    public interface DislikeListener {
        void delete(String reason, boolean section);
    }

    public final Context context;
    public DislikeListener deleteListener;

    public DislikePopup(Context context) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // deleteListener is read when the row is tapped, so a listener set later through
        // setOnDeleteListener still gets the call. With none set, the tap only dismisses.
        content.addView(item("不感兴趣", v -> {
            dismiss();
            if (deleteListener != null) {
                deleteListener.delete("不感兴趣", false);
            }
        }));
        content.addView(item("我要吐槽", v -> {
            dismiss();
            // The dialog needs a FragmentActivity's fragment manager; from any other context the
            // tap only dismisses.
            if (context instanceof FragmentActivity) {
                RecommendSuggestDialog dialog = new RecommendSuggestDialog();
                dialog.setSendListener(deleteListener);
                dialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
            }
        }));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        // Converts 12 dp to pixels: at density 3.0 that gives 36 px above and below and 72 px at
        // the sides.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    public void setOnDeleteListener(DislikeListener listener) {
        this.deleteListener = listener;
    }

    /** Shows below the close icon, aligned to its end. */
    public void show(View anchor, int position) {
        // Gravity.END lines the popup's end edge up with the anchor's end edge.
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
