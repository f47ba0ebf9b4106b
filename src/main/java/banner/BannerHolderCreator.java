package banner;

import com.dravator.basic.core.widget.carousel.NormalCarouselCreator;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;

import java.util.List;

/**
 * Makes the pages of a news banner: the picture with its title bar.
 */
public class BannerHolderCreator {

    public <T extends CarouselData> Carousel3Adapter<T> create(List<T> list) {
        return new NormalCarouselCreator<>(list);
    }
}
