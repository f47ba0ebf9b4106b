/*
 * Collects a placeholder resource and a URL, then hands both to Glide in into. The with,
 * placeholder and load calls only store values, so into must come last.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One image load through Glide: the placeholder is shown until the picture at the URL arrives.
 */
public class ImageLoadBuilder {

    private final Context context;
    /**
     * Stays 0 unless placeholder is called.
     */
    private int placeholder;
    private String url;

    private ImageLoadBuilder(Context context) {
        this.context = context;
    }

    public static ImageLoadBuilder with(Context context) {
        return new ImageLoadBuilder(context);
    }

    public ImageLoadBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoadBuilder load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView imageView) {
        // Each call to into starts a new Glide request tied to the stored context.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
