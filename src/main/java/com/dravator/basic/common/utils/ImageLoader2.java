/*
 * Builds Glide requests for image views and targets, all through options(). options() sets the
 * cache-only flag from the Wi-Fi setting, the shape transformation for the type code, and the
 * placeholder and error drawables. The many load, loadImage and display variants only reorder
 * arguments and fill defaults before reaching setImage or loadImageWithMode. Every request first
 * checks alive(), so a finishing or destroyed activity starts none. Builder collects the same
 * settings plus blur, size, cache and cross-fade, and applies them in into(). BlurTransformation
 * is the box blur it adds, keyed in the disk cache by radius and sampling.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * The app's image loading (Glide). The first int of most calls is the shape: 0 as is (centre
 * crop), 1 fit centre, 2 rounded corners, 3 circle. With the "WIFI_SWITCH" setting on and no
 * Wi-Fi, images come only from the cache.
 */
public class ImageLoader2 {
    /**
     * Corner radius in dp for shape 2 when the caller passes no positive radius. It is also the
     * only radius the Builder uses with blur.
     */
    private static final float DEFAULT_RADIUS_DP = 4f;

    /**
     * A finishing or destroyed Activity gives false, so no Glide request is started for it. Any
     * other non-null context, such as the application context, passes.
     */
    private static boolean alive(Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * True when the context exists, the saved WIFI_SWITCH flag is on and the active network is not
     * Wi-Fi. With no network at all, getNetType reports NONE, so this is true then as well.
     */
    public static boolean isLoadOnlyFromCache(Context context) {
        return context != null && SpUtils.getBoolean(context, "WIFI_SWITCH") && !NetWorkUtil.isWifiConnected(context);
    }

    /**
     * This method and the next two are other names for isLoadOnlyFromCache.
     */
    public static boolean isCacheOnly(Context context) {
        return isLoadOnlyFromCache(context);
    }

    public static boolean isLoadFromCacheOnly(Context context) {
        return isLoadOnlyFromCache(context);
    }

    public static boolean shouldLoadFromCacheOnly(Context context) {
        return isLoadOnlyFromCache(context);
    }

    /**
     * Shared by every request here and by the Builder, so a shape code or cache rule added in this
     * method reaches all callers.
     */
    static RequestOptions options(Context context, int type, float radiusDp, int placeholder, int error) {
        // Set before the shape so every branch keeps it. With it on, Glide fails an uncached image
        // instead of fetching it, and shows the error drawable if one is set.
        RequestOptions options = new RequestOptions().onlyRetrieveFromCache(isLoadOnlyFromCache(context));
        switch (type) {
            case 1:
                options = options.fitCenter();
                break;
            case 2:
                // CenterCrop comes first so the corners are cut from the cropped image. A radius
                // of 0 or less falls back to 4 dp, and max(1, ...) keeps the pixel radius
                // positive, which RoundedCorners requires.
                options = options.transform(new CenterCrop(),
                        new RoundedCorners(Math.max(1, (int) DensityUtils.dp2px(context, radiusDp > 0 ? radiusDp : DEFAULT_RADIUS_DP))));
                break;
            case 3:
                options = options.circleCrop();
                break;
            // Any other code, 0 and negatives included, gives centre crop.
            default:
                options = options.centerCrop();
                break;
        }
        // 0 is never a valid resource id, so it stands for no placeholder and no error drawable.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return options;
    }

    public static void setImage(int type, Context context, ImageView imageView, Object url, float radiusDp,
                                RequestListener<Drawable> listener, int placeholder, int error) {
        // Returns quietly for a dead context or a null view. The listener may be null.
        if (!alive(context) || imageView == null) {
            return;
        }
        // The model is untyped, so a String URL, File, Uri or resource id all reach Glide the same
        // way.
        Glide.with(context).load(url).apply(options(context, type, radiusDp, placeholder, error))
                .listener(listener).into(imageView);
    }

    public static void load(int type, Context context, ImageView imageView, String url, float radiusDp,
                            RequestListener<Drawable> listener, int placeholder, int error) {
        setImage(type, context, imageView, url, radiusDp, listener, placeholder, error);
    }

    public static void load(int type, Context context, ImageView imageView, String url) {
        setImage(type, context, imageView, url, 0f, null, 0, 0);
    }

    public static void load(int type, Context context, ImageView imageView, Object url, int placeholder, int error) {
        setImage(type, context, imageView, url, 0f, null, placeholder, error);
    }

    /** Loads the url as the given resource class (e.g. Bitmap) into a target. */
    public static <T> void load(Class<T> resourceClass, int type, Context context, String url, Target<T> target) {
        if (!alive(context)) {
            return;
        }
        RequestBuilder<T> builder = Glide.with(context).as(resourceClass).load(url)
                .apply(options(context, type, 0f, 0, 0));
        builder.into(target);
    }

    public static <T> void loadImage(Class<T> resourceClass, int type, Context context, String url, Target<T> target) {
        load(resourceClass, type, context, url, target);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url) {
        load(type, context, imageView, url);
    }

    /**
     * The one placeholder id also serves as the error drawable.
     */
    public static void loadImage(int type, Context context, ImageView imageView, String url, int placeholder) {
        load(type, context, imageView, url, placeholder, placeholder);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadImages(int type, Context context, ImageView imageView, String url) {
        load(type, context, imageView, url);
    }

    public static void display(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadImageWithDefault(int type, Context context, ImageView imageView, String url, int placeholder) {
        load(type, context, imageView, url, placeholder, placeholder);
    }

    public static void loadImageWithDefaults(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadImageWithError(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    /** Any model Glide takes (a URL, a file, a resource id...). */
    public static void loadImageWithMode(int type, Context context, ImageView imageView, Object model, int placeholder, int error) {
        // Same checks and options as setImage, without a listener or a radius.
        if (!alive(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(model).apply(options(context, type, 0f, placeholder, error)).into(imageView);
    }

    public static void loadImageWithMode(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadImageWithPlaceholder(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadWithPlaceholder(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    public static void loadTypedImage(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        load(type, context, imageView, url, placeholder, error);
    }

    /** With the site's image mode as the shape and the given placeholder. */
    public static void loadTypedImage(Context context, ImageView imageView, int mode, String url, int placeholder) {
        // The mode is used unchanged as the shape code, so a value outside 1 to 3 gives centre
        // crop.
        load(mode, context, imageView, url, placeholder, placeholder);
    }

    public static void loadCoverImage(Context context, ImageView imageView, int mode, String url, int placeholder) {
        load(mode, context, imageView, url, placeholder, placeholder);
    }

    public static void loadImageByStyle(Context context, ImageView imageView, int style, String url, int placeholder) {
        load(style, context, imageView, url, placeholder, placeholder);
    }

    /** Rounded corners (shape 2) or circle (shape 3) with the given radius in dp. */
    public static void loadRoundedImage(int type, Context context, ImageView imageView, String url, float radiusDp) {
        // The radius only takes effect for shape 2; the other shapes ignore it.
        setImage(type, context, imageView, url, radiusDp, null, 0, 0);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url, float radiusDp) {
        loadRoundedImage(type, context, imageView, url, radiusDp);
    }

    public static void loadImage(Context context, ImageView imageView, int mode, String url, int placeholder) {
        loadTypedImage(context, imageView, mode, url, placeholder);
    }

    public static void loadRounded(int type, Context context, ImageView imageView, String url, float radiusDp) {
        loadRoundedImage(type, context, imageView, url, radiusDp);
    }

    /** Loaded at the given size in dp. */
    public static void loadSizedImage(int type, Context context, ImageView imageView, String url, float sizeDp) {
        if (!alive(context) || imageView == null) {
            return;
        }
        // The pixel size from DensityUtils.dp2px is used for both width and height, so the request
        // is made for a square of that size.
        int size = (int) DensityUtils.dp2px(context, sizeDp);
        Glide.with(context).load(url).apply(options(context, type, 0f, 0, 0).override(size, size)).into(imageView);
    }

    /** A low-resolution thumbnail (the given fraction of the size) is shown first. */
    public static void loadThumbnailImage(Context context, ImageView imageView, float thumbnail, String url, int placeholder) {
        if (!alive(context) || imageView == null) {
            return;
        }
        // Glide first shows the same URL at thumbnail times the target size, for example 0.25 for
        // a quarter, until the full image is ready. The shape is fixed at centre crop.
        Glide.with(context).load(url).thumbnail(thumbnail)
                .apply(options(context, 0, 0f, placeholder, placeholder)).into(imageView);
    }

    public static void clear(Context context, ImageView imageView) {
        if (alive(context) && imageView != null) {
            // Cancels the view's pending request and releases its image, so a recycled view does
            // not receive an older request's image.
            Glide.with(context).clear(imageView);
        }
    }

    /** The drawable with rounded corners (radius in dp) and the given opacity (0..1). */
    public static Drawable decorateDrawable(Context context, Drawable drawable, int strokeWidth, float radiusDp,
                                            int strokeColor, float alpha) {
        // Only a BitmapDrawable can be rebuilt. Any other drawable comes back unchanged, without
        // rounding or alpha.
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // A new drawable over the same Bitmap, so the original drawable keeps its own corners and
        // alpha.
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        rounded.setCornerRadius(DensityUtils.dp2px(context, radiusDp));
        // Alpha in 0..1 is scaled to 0..255. For example, 0.5 gives Math.round(127.5) = 128.
        rounded.setAlpha(Math.round(255 * alpha));
        return rounded;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** One image request set up step by step. */
    public static class Builder {
        private final Context context;
        private String url;
        private int placeholder;
        private int error;
        /**
         * 0 means no blur. into adds the blur only for a positive radius.
         */
        private int blurRadius;
        /**
         * Starts at 1, meaning no downscaling. blur clamps it to at least 1, so BlurTransformation
         * never divides by zero.
         */
        private int blurSampling = 1;
        private int width;
        private int height;
        /**
         * The shape code, 0 (centre crop) until setScaleType is called.
         */
        private int scaleType;
        private boolean cacheEnabled = true;
        private boolean crossFade = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        /** Blurs the image: scaled down by sampling, then each pixel averaged over radius. */
        public Builder blur(int radius, int sampling) {
            this.blurRadius = radius;
            // Sampling 4 on a 1000×800 image blurs a 250×200 copy, a sixteenth of the pixels.
            this.blurSampling = Math.max(1, sampling);
            return this;
        }

        /** Loaded at this size in pixels. */
        public Builder resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setPlaceholder(int resId) {
            return placeholder(resId);
        }

        public Builder setCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        /** The shape, as the first int of ImageLoader2's calls. */
        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public void into(ImageView imageView) {
            if (!alive(context) || imageView == null) {
                return;
            }
            // Placeholder and error are left out here and added below only after isDrawable
            // accepts the id.
            RequestOptions options = options(context, scaleType, 0f, 0, 0);
            // An id that is not a drawable, mipmap or colour resource is ignored instead of being
            // handed to Glide.
            if (placeholder != 0 && isDrawable(placeholder)) {
                options = options.placeholder(placeholder);
            }
            if (error != 0 && isDrawable(error)) {
                options = options.error(error);
            }
            // Glide's transform replaces the transformation options set for the shape. Shapes 2
            // and 3 therefore add their crop again after the blur, with the default 4 dp radius
            // for shape 2. Shapes 0 and 1 keep only the blur.
            if (blurRadius > 0) {
                BlurTransformation blur = new BlurTransformation(blurRadius, blurSampling);
                if (scaleType == 2) {
                    options = options.transform(blur, new CenterCrop(),
                            new RoundedCorners(Math.max(1, (int) DensityUtils.dp2px(context, DEFAULT_RADIUS_DP))));
                } else if (scaleType == 3) {
                    options = options.transform(blur, new CircleCrop());
                } else {
                    options = options.transform(blur);
                }
            }
            // Both sides must be positive; otherwise Glide sizes the image to the view.
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            // Turns off both the memory and the disk cache for this one request.
            if (!cacheEnabled) {
                options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
            // The cross-fade is on by default; setCrossFade(false) shows the image without a
            // transition.
            if (crossFade) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
            request.into(imageView);
        }

        /**
         * getResourceTypeName throws Resources.NotFoundException, a RuntimeException, for an
         * unknown id, and that is read as false.
         */
        private boolean isDrawable(int resId) {
            try {
                return "drawable".equals(context.getResources().getResourceTypeName(resId))
                        || "mipmap".equals(context.getResources().getResourceTypeName(resId))
                        || "color".equals(context.getResources().getResourceTypeName(resId));
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    /** A box blur over a scaled-down copy of the image. */
    static class BlurTransformation extends BitmapTransformation {
        /**
         * Both fields feed updateDiskCacheKey, so cached blurred results differ whenever either
         * value differs.
         */
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The size is divided by sampling and kept at 1 pixel or more. For example, 1000×800
            // with sampling 4 gives 250×200, and the result stays at that size rather than
            // outWidth×outHeight.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] out = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // A square window of (2·radius+1)² samples around each pixel. Coordinates past
                    // the edge are clamped to the border, so n is always that count, for example
                    // 25 for radius 2.
                    for (int dy = -radius; dy <= radius; dy++) {
                        int yy = Math.min(height - 1, Math.max(0, y + dy));
                        for (int dx = -radius; dx <= radius; dx++) {
                            int c = pixels[yy * width + Math.min(width - 1, Math.max(0, x + dx))];
                            // The unsigned shift keeps alpha in 0..255; the other channels are
                            // masked after a signed shift.
                            a += c >>> 24;
                            r += (c >> 16) & 0xFF;
                            g += (c >> 8) & 0xFF;
                            b += c & 0xFF;
                            n++;
                        }
                    }
                    // Each channel is the integer mean of the window, repacked as ARGB.
                    out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(out, 0, width, 0, 0, width, height);
            return result;
        }

        @Override
        public void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
            // The radius and sampling go into the key, so differently blurred results of one image
            // are cached apart.
            messageDigest.update(("blur" + radius + "/" + sampling).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
