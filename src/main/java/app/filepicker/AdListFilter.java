package app.filepicker;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.main.SplashADBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the splash adverts that can show now: with a picture or video path, and inside their time
 * window (an empty bound is open). A null list gives an empty one.
 */
public final class AdListFilter {

    private AdListFilter() {
    }

    public static List<SplashADBean> filter(List<SplashADBean> list) {
        List<SplashADBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        Date now = new Date();
        for (SplashADBean bean : list) {
            if (bean != null && !TextUtils.isEmpty(bean.getPath())
                    && !isAfter(bean.getStarttime(), now) && !isBefore(bean.getEndtime(), now)) {
                result.add(bean);
            }
        }
        return result;
    }

    private static boolean isAfter(String time, Date now) {
        Date date = parse(time);
        return date != null && date.after(now);
    }

    private static boolean isBefore(String time, Date now) {
        Date date = parse(time);
        return date != null && date.before(now);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
