package weather;

import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * The weather picture shown beside a local (district) channel: the channel's icon image.
 */
public class WeatherIconUtils {

    public static String getImageDayUrl(ChannelBean channel) {
        return channel == null ? null : channel.getIcon();
    }

    public static void loadImage(ImageView imageView, String url) {
        if (imageView != null) {
            ImageLoader2.loadImage(0, imageView.getContext(), imageView, url);
        }
    }
}
