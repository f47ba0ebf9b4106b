// Stands in for a renamed image-loading builder (d = with, Q = placeholder, O = load, M = into): hands on to Glide.
package mj;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class c_2 {
    private final Context context;
    private int placeholder;
    private String url;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 d(Context context) {
        return new c_2(context);
    }

    public c_2 Q(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public c_2 O(String url) {
        this.url = url;
        return this;
    }

    public void M(ImageView imageView) {
        if (placeholder != 0) {
            Glide.with(context).load(url).placeholder(placeholder).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
