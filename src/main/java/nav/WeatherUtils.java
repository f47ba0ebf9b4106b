package nav;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.HFWeatherParam;
import com.dravator.basic.dao.model.response.main.WeatherHFData;

import api.NewLiveApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Current weather of a location, and the icon of a weather code.
 */
public final class WeatherUtils {

    public interface WeatherCallback {
        void onResult(WeatherHFData weather);
    }

    private WeatherUtils() {
    }

    /** Asks the server for the location's weather; a failed request calls nothing. */
    public static void requestWeather(String location, WeatherCallback callback) {
        RetrofitManager.getInstance().create(NewLiveApi.class)
                .requestWeather(new HFWeatherParam(location).getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, Throwable::printStackTrace);
    }

    /** The drawable named weather_<code>, or null when the app has none for the code. */
    public static Drawable getWeatherIcon(Context context, String icon) {
        if (context == null || icon == null) {
            return null;
        }
        int id = context.getResources().getIdentifier("weather_" + icon, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
