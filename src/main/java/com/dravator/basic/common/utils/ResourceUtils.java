/*
 * Resolves resources in the app's own package. Names go through getIdentifier, trying drawable and
 * then mipmap, and 0 means not found. The name-based lookups and the logo and notification icons
 * build on getResIdByName, and the icons fall back to the launcher icon. Colours parse with a
 * black fallback, and the screens' rounded or gradient GradientDrawables are built here.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;

/**
 * Looks up the app's resources by id or by name, and builds the shape drawables the screens use.
 */
public class ResourceUtils {

    /**
     * Requires AppContextHolder to hold a context before it is called.
     */
    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns 0 for an empty name, or when there is neither a drawable nor a mipmap of that name.
     * When both exist the drawable wins, so "ic_logo" in both folders gives the drawable id.
     */
    public static int getResIdByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return getResIdByName(context, name);
    }

    public static int getDrawableIdByName(Context context, String name) {
        return getResIdByName(context, name);
    }

    /**
     * Unlike getResIdByName, this and findFallbackResId each look in one folder only: drawable
     * here, mipmap there.
     */
    public static int findIconResId(Context context, String name) {
        return TextUtils.isEmpty(name) ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int findFallbackResId(Context context, String name) {
        return TextUtils.isEmpty(name) ? 0 : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = getResIdByName(context, name);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static Drawable getLocalDrawable(Context context, String name) {
        return getDrawableByName(context, name);
    }

    public static Drawable loadDrawable(Context context, String name) {
        return getDrawableByName(context, name);
    }

    /** Puts the drawable of that name into the image cache ahead of its first display. */
    public static void preloadImage(Context context, String name) {
        int id = getResIdByName(context, name);
        // Only ids that were found are preloaded; preload() decodes into Glide's cache without
        // showing the image.
        if (context != null && id != 0) {
            Glide.with(context).load(id).preload();
        }
    }

    public static int getAppIconId(Context context) {
        // The icon set on the manifest's application element; 0 if it sets none.
        return context.getApplicationInfo().icon;
    }

    public static int getAppLogoResId(Context context) {
        return getLogoResId(context);
    }

    /** The app's logo drawable ("ic_logo"), else its launcher icon. */
    public static int getLogoResId(Context context) {
        int id = getResIdByName(context, "ic_logo");
        return id != 0 ? id : getAppIconId(context);
    }

    public static int getNotificationIcon(Context context) {
        return getNotificationSmallIcon(context);
    }

    /** The small notification icon ("icon_push_small"), else the launcher icon. */
    public static int getNotificationSmallIcon(Context context) {
        int id = getResIdByName(context, "icon_push_small");
        return id != 0 ? id : getAppIconId(context);
    }

    /** The splash video in res/raw ("splash_video"). */
    public static String getSplashVideoPath(Context context) {
        int id = context.getResources().getIdentifier("splash_video", "raw", context.getPackageName());
        // If res/raw has no splash_video, id is 0 and the URI ends in "/0", which names no
        // resource.
        return "android.resource://" + context.getPackageName() + "/" + id;
    }

    /** A colour text such as "#FF3B30"; black for text that is no colour. */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            // Color.parseColor takes #RRGGBB, #AARRGGBB or a colour name such as "red"; anything
            // else throws and gives black.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static boolean isDarkColor(int color) {
        // Relative luminance runs from 0 (black) to 1 (white); pure red is about 0.21, so it
        // counts as dark.
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        // Two stops: startColor at the origin side of the orientation, endColor at the far side.
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    public static GradientDrawable createRoundDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels and rounds all four corners alike.
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        // Without a positive width no border is set, so strokeColor is ignored; a width of 0 gives
        // a plain filled shape.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static GradientDrawable createShapeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundDrawable(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createStrokeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundDrawable(strokeWidth, strokeColor, fillColor, radius);
    }
}
