// Stands in for the uni-app runtime's ARouter provider (UniService): no app is available here, so opening one tells the user so.
package uni;

import android.content.Context;
import android.widget.Toast;

import com.dravator.basic.common.service.UniService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class UniServiceImpl implements UniService {
    private static final String NOT_AVAILABLE = "This app is not available";
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailable(String appId) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public JSONObject getConfig(String appId) {
        return null;
    }

    @Override
    public void openApp(Context context, String appId, String jsonContent) {
        Toast.makeText(context != null ? context : this.context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openMiniProgram(Context context, String appId, String jsonString, Function2<? super Integer, Object, Unit> requestResultFun) {
        openApp(context, appId, jsonString);
    }
}
