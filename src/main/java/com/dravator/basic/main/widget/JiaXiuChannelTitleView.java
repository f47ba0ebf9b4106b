/*
 * Extends the pager title view with an optional right-hand icon tinted to match the title's state,
 * optional bolding of the selected title, and four stored gradient colours. The indicator's
 * selection callbacks set the local selected flag and call super for the text colour. They then
 * retint the icon with mSelectedColor or mNormalColor and, if needBold is set, make the text bold
 * or plain. On Xiaomi devices bolding swaps the typeface in a posted runnable, and elsewhere it
 * toggles the paint's fake-bold flag. Both callbacks use the same device check, so each change is
 * undone the same way it was made.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ConvertUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JiaXiuChannelTitleView extends SimplePagerTitleView {

    /**
     * Kept apart from View's own selected state. setSelected and isSelected below read and write
     * only this flag and do not call super.
     */
    public boolean selected = false;
    public Drawable drawableRight;

    public boolean needBold = false;
    public final Typeface originalTypeface;

    /**
     * The four gradient colours are only stored and returned, and nothing in this class reads
     * them.
     */
    public int normalStartColor;
    public int normalEndColor;
    public int selectedStartColor;
    public int selectedEndColor;

    public JiaXiuChannelTitleView(final Context context) {
        super(context);
        setTextSize(18);
        // Captured after setTextSize, which leaves the typeface untouched, so onDeselected() can restore the
        // typeface in use before any bolding.
        originalTypeface = getTypeface();
    }

    @Override
    public void onEnter(final int index, final int totalCount, final float enterPercent, final boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onDeselected(final int index, final int totalCount) {
        selected = false;
        super.onDeselected(index, totalCount);
        applyDrawableColor(false);
        if (needBold) {
            if (RomUtils.isXiaomi()) {
                // The typeface change is posted to the view's message queue, so it runs later
                // rather than during this callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(originalTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onSelected(final int index, final int totalCount) {
        selected = true;
        super.onSelected(index, totalCount);
        applyDrawableColor(true);
        if (needBold) {
            if (RomUtils.isXiaomi()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Derives bold from the current typeface. onDeselected() returns to originalTypeface
                        // rather than to a non-bold variant of this one.
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onLeave(final int index, final int totalCount, final float leavePercent, final boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    /**
     * Tints only the icon, with the library's mSelectedColor or mNormalColor. With no icon set,
     * this returns at once.
     */
    public final void applyDrawableColor(boolean selected) {
        if (drawableRight == null) return;
        if (selected) {
            drawableRight.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawableRight.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public int getNormalEndColor() {
        return normalEndColor;
    }

    public int getNormalStartColor() {
        return normalStartColor;
    }

    public int getSelectedEndColor() {
        return selectedEndColor;
    }

    public int getSelectedStartColor() {
        return selectedStartColor;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setDrawableRight(@DrawableRes int resId) {
        this.drawableRight = getResources().getDrawable(resId);
        if (drawableRight == null) return;
        // Bounds use the drawable's minimum size, so the icon is not scaled to the text. It sits 2
        // dp from the text.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        this.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
        setCompoundDrawables(null, null, drawableRight, null);
        // Starts with the normal tint even if the title is selected now. The selected tint appears
        // on the next onSelected.
        drawableRight.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    public void setNormalEndColor(int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public void setNormalStartColor(int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    /**
     * Overrides View.setSelected without calling super, so the view's built-in selected state
     * stays as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedEndColor(int selectedEndColor) {
        this.selectedEndColor = selectedEndColor;
    }

    public void setSelectedStartColor(int selectedStartColor) {
        this.selectedStartColor = selectedStartColor;
    }
}
