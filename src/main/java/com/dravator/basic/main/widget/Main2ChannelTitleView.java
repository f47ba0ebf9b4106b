/*
 * Extends the pager title view with one tinted compound icon on the left or right, colour blending
 * between two gradient pairs, and an emphasis for the selected title. On selection it sets the
 * local flag, lets super apply the plain colour, re-applies any stored blend percent, and retints
 * the icon unless selectChangeDrawableColor is false. For tenant G1 the emphasis is a text size of
 * 18 dip when selected and 16 dip when deselected, and needBold is ignored. Otherwise needBold
 * makes the text bold, through a posted typeface swap on Xiaomi devices and through the paint's
 * fake-bold flag elsewhere. The constructor takes the base text size from
 * AppConfigUtils.getTextSize().
 */
package com.dravator.basic.main.widget;

import color.ColorUtils2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Main2ChannelTitleView extends SimplePagerTitleView {

    public boolean selected = false;
    /**
     * When false, selection changes leave the icon with the tint the setters applied last.
     */
    public boolean selectChangeDrawableColor = true;
    /**
     * The left and right setters share this one field. Each setter replaces all four compound
     * drawables, so only the drawable set last is shown and retinted.
     */
    public Drawable drawable;

    public boolean needBold = false;
    public final Typeface originalTypeface;

    public int normalStartColor;
    public int normalEndColor;
    public int selectedStartColor;
    public int selectedEndColor;

    /**
     * Last percent passed to updateColorByPercent. Its default of 0 is the value onSelected treats
     * as no blend.
     */
    public float selectPercent;

    public Main2ChannelTitleView(final Context context) {
        super(context);
        setTextSize(AppConfigUtils.getTextSize());
        originalTypeface = getTypeface();
    }

    @Override
    public void onEnter(final int index, final int totalCount, final float enterPercent, final boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onDeselected(final int index, final int totalCount) {
        selected = false;
        // No stored percent is re-applied on deselect, so the text keeps the colour that
        // super.onDeselected sets.
        super.onDeselected(index, totalCount);
        applyDrawableColor(false);
        // Tenant G1 changes the size instead of the weight and never touches bold, even when
        // needBold is set.
        if (TenantUtils.isTenantG1()) {
            // The size here is in dip, while the constructor's one-argument setTextSize uses sp.
            // After the first selection change, the size no longer follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (needBold) {
            if (RomUtils.isXiaomi()) {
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
        // A stored percent of 0 counts as unset and leaves the colour super.onSelected applied. Any
        // positive percent re-applies the blend, so selecting keeps the blended colour.
        if (selectPercent > 0) {
            updateColorByPercent(selectPercent);
        }
        applyDrawableColor(true);
        if (TenantUtils.isTenantG1()) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (needBold) {
            if (RomUtils.isXiaomi()) {
                post(new Runnable() {
                    @Override
                    public void run() {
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

    private void applyDrawableColor(boolean selected) {
        if (drawable == null) return;
        // When this flag is off, both selection tints are skipped, but the normal tint applied by
        // the setters stays.
        if (!selectChangeDrawableColor) {
            return;
        }
        if (selected) {
            drawable.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public Drawable getDrawable() {
        return drawable;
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

    public void setDrawableLeft(@DrawableRes int resId) {
        this.drawable = getResources().getDrawable(resId);
        if (drawable == null) return;
        // Delegates so both overloads share the bounds, padding and tint steps.
        setDrawableLeft(drawable);
    }

    public void setDrawableLeft(Drawable drawable) {
        this.drawable = drawable;
        if (drawable == null) return;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
        setCompoundDrawables(drawable, null, null, null);
        drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setDrawableRight(@DrawableRes int resId) {
        this.drawable = getResources().getDrawable(resId);
        if (drawable == null) return;
        setDrawableRight(drawable);
    }

    public void setDrawableRight(Drawable drawable) {
        this.drawable = drawable;
        if (drawable == null) return;
        // Example: a minimum size of 48x24 gives a ratio of 2.0. If the text size is 16, the
        // height becomes dp2px(16) and the width twice that, so the icon follows the text height
        // and keeps its shape.
        float widthHeightRatio = (float) drawable.getMinimumWidth() / drawable.getMinimumHeight();
        // The configured size is treated as dp here, while the text itself is sized in sp, so the
        // icon and text heights match only at the default font scale.
        int size = SizeUtils.dp2px(AppConfigUtils.getTextSize());
        drawable.setBounds(0, 0, (int) (widthHeightRatio * size), size);
        this.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
        setCompoundDrawables(null, null, drawable, null);
        drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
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

    public void setSelectChangeDrawableColor(boolean selectChangeDrawableColor) {
        this.selectChangeDrawableColor = selectChangeDrawableColor;
    }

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

    /**
     * Blends both colour pairs at the same percent and applies the one matching the selection
     * flag. The percent is kept so onSelected() can re-apply it.
     */
    public void updateColorByPercent(float percent) {
        this.selectPercent = percent;
        // The percent goes to ColorUtils2.evaluate unchanged, and this method does no clamping.
        // Passing 0 also clears the blend that onSelected would re-apply.
        int normalColor = ColorUtils2.evaluate(percent, normalStartColor, normalEndColor);
        int selectedColor = ColorUtils2.evaluate(percent, selectedStartColor, selectedEndColor);
        if (selected) {
            setTextColor(selectedColor);
        } else {
            setTextColor(normalColor);
        }
    }

    /**
     * Sets the fixed mSelectedColor/mNormalColor colours without clearing selectPercent, so a later onSelected() blends again if
     * that percent is above 0.
     */
    public void applyTextColor() {
        if (selected) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }
}
