/*
 * Builds a rounded white confirm dialog entirely in code from the settings gathered by its
 * builder: a title shown only when set, a centred message, a hairline and a button row. The
 * constructor reads the builder once for texts, sizes, colours and padding. It also keeps the
 * builder itself, so the click and dismiss callbacks read its listener fields at the moment they
 * fire. Every colour setter passes its value through one check that tells a resource id from a
 * colour.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.utils.DensityUtils;

/**
 * The app's confirm dialog: an optional title, a message, and a cancel and a confirm button (or
 * the confirm button alone). Colours may be given as colour resources or as colours.
 */
public class CommonDialog extends AppCompatDialog {

    /** What the dialog tells its caller; each method does nothing unless overridden. */
    public interface DialogClickListener {
        /**
         * Renamed pairs forward to each other: overriding onPositiveClick is enough to receive
         * confirm taps, while overriding onConfirm replaces that forwarding.
         */
        default void onConfirm() {
            onPositiveClick();
        }

        default void onPositiveClick() {
        }

        /**
         * onCancel forwards to onNegativeClick in the same way. This dialog calls onCancel only
         * from its cancel button, never on the back key or an outside touch.
         */
        default void onCancel() {
            onNegativeClick();
        }

        default void onNegativeClick() {
        }

        /** A chosen entry's text; this dialog shows no list, so it is not called here. */
        default void onItemClick(String selectContent) {
        }

        /**
         * Forwards typed text to onInput. This dialog has no input field, so neither this method,
         * onInputChanged nor onFailure is called by it.
         */
        default void onInputConfirm(String text) {
            onInput(text);
        }

        default void onInput(String text) {
        }

        default void onInputChanged(String text) {
        }

        /**
         * Called from the dismiss listener on every close, whether from a button, the back key or
         * an outside touch, after any plain dismiss listener set on the builder.
         */
        default void onDismiss() {
        }

        default void onFailure(String message) {
        }
    }

    /**
     * Kept so that callers can restyle the title or the message after build through the getters.
     */
    private final TextView titleView;
    private final TextView contentView;

    CommonDialog(Context context, CommonDialogBuilder b) {
        super(context);
        // Removes the system title bar; the title row below is drawn by this layout instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The rounded white background is what the user sees as the dialog; the window's own
        // background is cleared at the end so these corners show.
        bg.setCornerRadius(DensityUtils.dp2px(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.getPaint().setFakeBoldText(true);
        // The title shares the message's left and right padding but has its own 20 dp top and no
        // bottom padding, so it sits close above the message.
        titleView.setPadding(b.padding[0], DensityUtils.dip(context, 20), b.padding[2], 0);
        // The default size of 0 keeps the TextView's own text size.
        if (b.titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
        }
        titleView.setTextColor(b.titleColor);
        titleView.setText(b.title);
        // A null or empty title hides the row completely, so a message-only dialog has no gap at
        // its top.
        titleView.setVisibility(TextUtils.isEmpty(b.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        // Padding values are pixels as the builder stores them: the defaults were converted from
        // dp, but setContentPadding stores its arguments unchanged.
        contentView.setPadding(b.padding[0], b.padding[1], b.padding[2], b.padding[3]);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
        contentView.setTextColor(b.contentColor);
        contentView.setText(b.content);
        root.addView(contentView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel rather than 1 dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        int buttonHeight = DensityUtils.dip(context, 48);
        // With two buttons, cancel and confirm share the width equally (weight 1 each) with a
        // 1-pixel divider between them. With singleButton set, only confirm is added and it takes
        // the full row.
        if (!b.singleButton) {
            TextView cancel = button(context, b.cancelText, b.cancelColor, b.cancelSize);
            // Dismisses and then reports onCancel. The dismiss listener set below also reports
            // onDismiss, so a listener sees both calls for one tap.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (b.listener != null) {
                    b.listener.onCancel();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        }
        TextView confirm = button(context, b.confirmText, b.confirmColor, b.confirmSize);
        // Same order as cancel: dismiss, then onConfirm, with onDismiss also coming through the
        // dismiss listener.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (b.listener != null) {
                b.listener.onConfirm();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        // The width is the builder's dp width (280 by default) converted to pixels, and the height
        // follows the content.
        setContentView(root, new ViewGroup.LayoutParams(DensityUtils.dip(context, b.widthDp),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        // Every close passes through here, whatever caused it. The plain dismiss listener hears of
        // it first, then the click listener's onDismiss.
        setOnDismissListener(d -> {
            if (b.dismissListener != null) b.dismissListener.onDismiss(d);
            if (b.listener != null) b.listener.onDismiss();
        });
        // The show listener is read once, here, so setting it on the builder after build has no
        // effect. The click and dismiss listeners are different: they are read from the builder
        // when they fire.
        if (b.showListener != null) {
            setOnShowListener(b.showListener);
        }
        // Clearing the window's own background lets the rounded corners of root show through.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Gives both buttons the same look: centred text in the given colour and sp size.
     */
    private static TextView button(Context context, CharSequence text, int color, int size) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return view;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    /** Shows the dialog (the fragment manager is not needed for it). */
    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        show();
    }

    public void showDialog(FragmentManager manager) {
        show();
    }

    /** The short builder: message, padding, confirm text and listener. */
    public static class Builder extends CommonDialogBuilder {
        public Builder(Activity activity) {
            super(activity);
        }
    }

    /**
     * Gathers every setting with defaults: a black title at the TextView's own size, a #333333
     * message at 15 sp, grey cancel and blue confirm at 16 sp, a width of 280 dp, and closing
     * allowed by both the back key and an outside touch. The fields are package-private so the
     * dialog reads them directly.
     */
    public static class CommonDialogBuilder {
        private final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence cancelText;
        CharSequence confirmText;
        int titleColor = Color.BLACK;
        int contentColor = Color.parseColor("#333333");
        int cancelColor = Color.parseColor("#666666");
        int confirmColor = Color.parseColor("#007AFF");
        int titleSize;
        int contentSize = 15;
        int cancelSize = 16;
        int confirmSize = 16;
        int widthDp = 280;
        /**
         * Left, top, right and bottom padding of the message in pixels; the title uses only the
         * left and right entries.
         */
        int[] padding;
        boolean singleButton;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        DialogClickListener listener;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnShowListener showListener;

        /**
         * Sets the padding to 20, 16, 20, 20 dp and the button texts to the platform's cancel and
         * OK strings, all resolved with the activity's resources.
         */
        public CommonDialogBuilder(Activity activity) {
            context = activity;
            int pad = DensityUtils.dip(activity, 20);
            padding = new int[]{pad, DensityUtils.dip(activity, 16), pad, DensityUtils.dip(activity, 20)};
            cancelText = activity.getString(android.R.string.cancel);
            confirmText = activity.getString(android.R.string.ok);
        }

        /** A colour resource id, or a colour itself. */
        private int color(int value) {
            // App resource ids carry 0x7f in their top byte, so such a value is looked up as a
            // colour resource, while an opaque colour is used as given. Example: an id 0x7F060012
            // shifts down to 0x7F and is resolved, while Color.BLACK (0xFF000000) shifts to 0xFF
            // and is kept.
            return (value >>> 24) == 0x7f ? ContextCompat.getColor(context, value) : value;
        }

        /**
         * The string is resolved at once, so a text set by id is fixed at the time of the call.
         */
        private CharSequence text(int resId) {
            return context.getString(resId);
        }

        /**
         * Each setter returns the builder for chaining. The many aliases below write the same few
         * fields, so the last call for a field wins, whichever name it used.
         */
        public CommonDialogBuilder setTitle(CharSequence title) { this.title = title; return this; }
        public CommonDialogBuilder setTitle(int resId) { return setTitle(text(resId)); }
        public CommonDialogBuilder setTitleColor(int color) { titleColor = color(color); return this; }
        public CommonDialogBuilder setTitleTextSize(int sp) { titleSize = sp; return this; }
        /**
         * Rounded to a whole dp: 280.4 becomes 280 and 280.5 becomes 281.
         */
        public CommonDialogBuilder setWidthDp(float dp) { widthDp = Math.round(dp); return this; }

        public CommonDialogBuilder setContent(CharSequence content) { this.content = content; return this; }
        public CommonDialogBuilder setContent(int resId) { return setContent(text(resId)); }
        public CommonDialogBuilder content(CharSequence content) { return setContent(content); }
        public CommonDialogBuilder setMessage(CharSequence content) { return setContent(content); }
        public CommonDialogBuilder setMessage(int resId) { return setContent(resId); }
        public CommonDialogBuilder setContentColor(int color) { contentColor = color(color); return this; }
        public CommonDialogBuilder setContentTextColor(int color) { return setContentColor(color); }
        public CommonDialogBuilder setMessageColor(int color) { return setContentColor(color); }
        public CommonDialogBuilder setContentTextSize(int sp) { contentSize = sp; return this; }
        public CommonDialogBuilder contentSize(int sp) { return setContentTextSize(sp); }
        /**
         * Replaces the whole array; the values are used as pixels, with no dp conversion.
         */
        public CommonDialogBuilder setContentPadding(int left, int top, int right, int bottom) {
            padding = new int[]{left, top, right, bottom};
            return this;
        }
        public CommonDialogBuilder setMessagePadding(int left, int top, int right, int bottom) { return setContentPadding(left, top, right, bottom); }
        public CommonDialogBuilder setPadding(int left, int top, int right, int bottom) { return setContentPadding(left, top, right, bottom); }
        public CommonDialogBuilder padding(int left, int top, int right, int bottom) { return setContentPadding(left, top, right, bottom); }

        public CommonDialogBuilder setCancelText(CharSequence text) { cancelText = text; return this; }
        public CommonDialogBuilder setCancelText(int resId) { return setCancelText(text(resId)); }
        public CommonDialogBuilder cancelText(CharSequence text) { return setCancelText(text); }
        public CommonDialogBuilder setNegativeText(int resId) { return setCancelText(resId); }
        public CommonDialogBuilder setNegativeText(CharSequence text) { return setCancelText(text); }
        public CommonDialogBuilder setLeftText(int resId) { return setCancelText(resId); }
        public CommonDialogBuilder setLeftText(CharSequence text) { return setCancelText(text); }
        public CommonDialogBuilder setLeftButtonText(int resId) { return setCancelText(resId); }
        /**
         * Colour setters go through color(), so either a colour resource id or a colour value may
         * be passed.
         */
        public CommonDialogBuilder setCancelColor(int color) { cancelColor = color(color); return this; }
        public CommonDialogBuilder setCancelTextColor(int color) { return setCancelColor(color); }
        public CommonDialogBuilder cancelTextColor(int color) { return setCancelColor(color); }
        public CommonDialogBuilder setNegativeColor(int color) { return setCancelColor(color); }
        public CommonDialogBuilder setLeftColor(int color) { return setCancelColor(color); }
        public CommonDialogBuilder setLeftButtonColor(int color) { return setCancelColor(color); }
        public CommonDialogBuilder setCancelTextSize(int sp) { cancelSize = sp; return this; }
        public CommonDialogBuilder cancelTextSize(int sp) { return setCancelTextSize(sp); }

        public CommonDialogBuilder setConfirmText(CharSequence text) { confirmText = text; return this; }
        public CommonDialogBuilder setConfirmText(int resId) { return setConfirmText(text(resId)); }
        public CommonDialogBuilder confirmText(CharSequence text) { return setConfirmText(text); }
        public CommonDialogBuilder setPositiveText(int resId) { return setConfirmText(resId); }
        public CommonDialogBuilder setPositiveText(CharSequence text) { return setConfirmText(text); }
        public CommonDialogBuilder setRightText(int resId) { return setConfirmText(resId); }
        public CommonDialogBuilder setRightButtonText(int resId) { return setConfirmText(resId); }
        public CommonDialogBuilder setButtonText(CharSequence text) { return setConfirmText(text); }
        public CommonDialogBuilder setConfirmColor(int color) { confirmColor = color(color); return this; }
        public CommonDialogBuilder setConfirmTextColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder confirmTextColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder setPositiveColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder setRightColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder setRightButtonColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder setButtonColor(int color) { return setConfirmColor(color); }
        public CommonDialogBuilder setConfirmTextSize(int sp) { confirmSize = sp; return this; }
        public CommonDialogBuilder confirmTextSize(int sp) { return setConfirmTextSize(sp); }

        /** Only the confirm button. */
        public CommonDialogBuilder setSingleButton(boolean single) { singleButton = single; return this; }
        /**
         * cancelable governs the back key and canceledOnTouchOutside governs taps outside the
         * dialog. Either way of closing reaches onDismiss, never onCancel.
         */
        public CommonDialogBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public CommonDialogBuilder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }

        /**
         * The dialog reads this field each time a button is tapped or the dialog closes, so a
         * listener set after build still takes effect.
         */
        public CommonDialogBuilder setDialogClickListener(DialogClickListener l) { listener = l; return this; }
        public CommonDialogBuilder setOnDialogClickListener(DialogClickListener l) { return setDialogClickListener(l); }
        public CommonDialogBuilder setOnClickListener(DialogClickListener l) { return setDialogClickListener(l); }
        public CommonDialogBuilder setClickListener(DialogClickListener l) { return setDialogClickListener(l); }
        public CommonDialogBuilder setListener(DialogClickListener l) { return setDialogClickListener(l); }
        public CommonDialogBuilder listener(DialogClickListener l) { return setDialogClickListener(l); }
        public CommonDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener l) { dismissListener = l; return this; }
        public CommonDialogBuilder setOnShowListener(DialogInterface.OnShowListener l) { showListener = l; return this; }

        /**
         * Each call makes a new dialog from the same builder, so dialogs built from one builder
         * share its listener fields.
         */
        public CommonDialog build() {
            return new CommonDialog(context, this);
        }

        public CommonDialog create() {
            return build();
        }
    }
}
