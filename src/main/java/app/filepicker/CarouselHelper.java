/*
 * Turns a news result into the parallel lists a carousel needs. Both methods walk the same list in
 * the same order, so index i of the image list and index i of the title list come from the same
 * item.
 */
package app.filepicker;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The images and titles of a carousel, one per item of the list, in order.
 */
public final class CarouselHelper {

    private CarouselHelper() {
    }

    public static List<String> getImageUrls(NewsContentResult result) {
        List<String> urls = new ArrayList<>();
        // A null list gives an empty list rather than null, so callers can bind without a check.
        if (result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                urls.add(item.getCarouselImgUrl());
            }
        }
        return urls;
    }

    public static List<String> getTitles(NewsContentResult result) {
        List<String> titles = new ArrayList<>();
        if (result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }
}
