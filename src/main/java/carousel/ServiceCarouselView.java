/*
 * Extends the base carousel so the interval, play duration and indicator visibility set on it can
 * be read back: each setter records the value, then passes it on to the base class.
 */
package carousel;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/**
 * The service banner: pages of a creator filled with a list, taps reported with the tapped item.
 */
public class ServiceCarouselView extends CarouselView3 {
    private float itemIntervalDp;
    /**
     * These are the defaults until a setter runs: 0 dp interval, 5000 ms per page, and indicators
     * visible. The getters report only values set through these setters.
     */
    private int playDuration = 5000;
    private int indicatorsVisibility = VISIBLE;

    public ServiceCarouselView(Context context) {
        super(context);
    }

    public ServiceCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPages(Carousel3Adapter<T> creator, List<T> list) {
        // The list goes into the creator before the creator is attached, so the first pages are
        // bound from it.
        creator.setList(list);
        setPages(creator);
    }

    public float getItemInterval() {
        return itemIntervalDp;
    }

    @Override
    public void setItemInterval(float dp) {
        itemIntervalDp = dp;
        super.setItemInterval(dp);
    }

    public int getPlayDuration() {
        return playDuration;
    }

    @Override
    public void setPlayDuration(int millis) {
        playDuration = millis;
        super.setPlayDuration(millis);
    }

    public int getIndicatorsVisibility() {
        return indicatorsVisibility;
    }

    @Override
    public void setIndicatorsVisibility(int visibility) {
        indicatorsVisibility = visibility;
        super.setIndicatorsVisibility(visibility);
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        setItemClickListener(listener);
    }
}
