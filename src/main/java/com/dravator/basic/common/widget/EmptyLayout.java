/*
 * Builds its own three children (progress bar, image, text) in code and switches what they show
 * from setErrorType, which every show and dismiss method ends up calling. errorType is the one
 * piece of state the methods share: the click handler reads it to drop taps while a loading type
 * is shown. The showError aliases all delegate to one method, which writes the message both before
 * and after the type switch.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils;

/**
 * The state of a list or page shown in its place: loading (types 2 and 25), hidden (4), a network
 * error (1), a no-comment message (10), or no data (9, 3 and the other types; a message given with
 * setErrorMessage or showError shows in its place). A tap on
 * an error or no-data state calls the layout click listener, e.g. to reload.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int ERROR_MESSAGE = 9;
    public static final int NO_COMMENT = 10;
    public static final int LOADING_PLACEHOLDER = 25;

    private final ProgressBar progressBar;
    private final ImageView img;
    private final TextView text;
    /**
     * Starts hidden; the constructor's own setErrorType(HIDE_LAYOUT) call makes visibility match
     * this value.
     */
    private int errorType = HIDE_LAYOUT;
    private String noDataContent;
    /**
     * Used by the no-comment and default states only; the network-error state always uses
     * ic_no_data, whatever this holds.
     */
    private int noDataDrawable = R.drawable.ic_no_data;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = DensityUtils.dip(context, 24);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        img = new ImageView(context);
        addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, DensityUtils.dip(context, 12), 0, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The base listener is claimed here so taps can be filtered; the real target comes from
        // setOnLayoutClickListener. Taps while type 2 or 25 is shown are dropped, so a reload
        // can't start during loading. A later setOnClickListener call would replace this filter.
        super.setOnClickListener(v -> {
            if (layoutClickListener != null && errorType != NETWORK_LOADING && errorType != LOADING_PLACEHOLDER) {
                layoutClickListener.onClick(v);
            }
        });
        setErrorType(HIDE_LAYOUT);
    }

    /**
     * The view that covers the content's place: the layout itself.
     */
    public View getRoot() {
        return this;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    public int getErrorType() {
        return errorType;
    }

    public ImageView getImg() {
        return img;
    }

    /**
     * Sets the image directly; the next setErrorType that passes a nonzero resource overwrites it.
     */
    public void setImgBg(int resId) {
        img.setImageResource(resId);
    }

    /**
     * Read only when the default branch of setErrorType runs, so it must be set before that call;
     * null or empty falls back to the error_nodata string.
     */
    public void setNoDataContent(String content) {
        noDataContent = content;
    }

    /**
     * Takes effect only on the next setErrorType call for the no-comment or default state.
     */
    public void setDrawableNoData(int resId) {
        noDataDrawable = resId;
    }

    public void setErrorType(int type) {
        errorType = type;
        // Any value without its own case takes the default branch, e.g. 3, 9 or an unknown 7 all
        // show the no-data image and text.
        switch (type) {
            case HIDE_LAYOUT:
                setVisibility(GONE);
                return;
            case NETWORK_LOADING:
            case LOADING_PLACEHOLDER:
                // Passing 0 as the image resource makes show hide the image and keep its old
                // drawable.
                show(true, 0, getContext().getString(R.string.loading));
                return;
            case NETWORK_ERROR:
                show(false, R.drawable.ic_no_data, getContext().getString(R.string.load_fail));
                return;
            case NO_COMMENT:
                show(false, noDataDrawable, getContext().getString(R.string.error_no_comment));
                return;
            default:
                show(false, noDataDrawable, TextUtils.isEmpty(noDataContent)
                        ? getContext().getString(R.string.error_nodata) : noDataContent);
        }
    }

    private void show(boolean loading, int imageRes, CharSequence message) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // The image is hidden while loading or when no resource is given; a zero resource skips
        // setImageResource below, so the earlier drawable stays but is not visible.
        img.setVisibility(loading || imageRes == 0 ? GONE : VISIBLE);
        if (imageRes != 0) {
            img.setImageResource(imageRes);
        }
        text.setText(message);
    }

    /**
     * Changes only the text; the next setErrorType replaces it with that type's default message.
     */
    public void setErrorMessage(String message) {
        text.setText(message);
    }

    /** Shows the state of the type with the message. */
    public void showError(int type, String message) {
        // For every type except HIDE_LAYOUT, setErrorType overwrites this text with its default
        // message. The second write then restores a non-empty message, so a null or empty message
        // leaves the default. With HIDE_LAYOUT the layout returns early and the message sits on
        // hidden text.
        text.setText(message);
        setErrorType(type);
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
        }
    }

    /**
     * This and the three methods below are plain aliases of showError.
     */
    public void showErrorMessage(int type, String message) {
        showError(type, message);
    }

    public void showErrorType(int type, String message) {
        showError(type, message);
    }

    public void setErrorTypeWithText(int type, String message) {
        showError(type, message);
    }

    public void setEmptyMessage(int type, String message) {
        showError(type, message);
    }

    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }
}
