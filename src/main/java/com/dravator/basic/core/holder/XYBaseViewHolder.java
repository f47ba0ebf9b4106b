package com.dravator.basic.core.holder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.BlurTransformation;
import com.dravator.basic.common.utils.ImageLoader2;

/**
 * The view holder of the app's list adapters: BaseViewHolder with typed lookups and image
 * helpers.
 */
public class XYBaseViewHolder extends BaseViewHolder {

    public XYBaseViewHolder(@NonNull View view) {
        super(view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * The activity the list is shown in, or null when the context holds none.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getViewRoot() {
        return itemView;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public int getItemViewsType() {
        return getItemViewType();
    }

    /**
     * The position in the list, header rows included.
     */
    public int getItemPosition() {
        return getLayoutPosition();
    }

    /** A row whose layout lacks the view is left as it is (the related-content list hides rows of every style). */
    public XYBaseViewHolder setVisibility(int viewId, int visibility) {
        View view = getViewOrNull(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public XYBaseViewHolder setVisibility(int viewId, boolean visible) {
        return setVisibility(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public XYBaseViewHolder setBackground(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public XYBaseViewHolder setImgViewResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public XYBaseViewHolder setImgView(int viewId, Object url) {
        return setImgView(0, viewId, url, 0);
    }

    public XYBaseViewHolder setImgView(int viewId, Object url, int placeholder) {
        return setImgView(0, viewId, url, placeholder);
    }

    /**
     * Loads the image at url (a String or URL) with the image loader's style.
     */
    public XYBaseViewHolder setImgView(int style, int viewId, Object url, int placeholder) {
        ImageLoader2.loadImage(style, getContext(), getImageView(viewId), url == null ? null : String.valueOf(url), placeholder);
        return this;
    }

    /**
     * The view with the id, or null when the item layout has none.
     */
    public <T extends View> T findViewById(int viewId) {
        return getViewOrNull(viewId);
    }

    /**
     * Loads the image at url blurred, with the placeholder while loading and on failure.
     */
    public XYBaseViewHolder setImgBlur(int viewId, String url, int placeholder) {
        Glide.with(getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(getImageView(viewId));
        return this;
    }
}
