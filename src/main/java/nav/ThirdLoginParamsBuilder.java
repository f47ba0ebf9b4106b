/*
 * Copies the platform's authorisation answer into a ThirdLoginParams, with the platform given as
 * its lower-case enum name.
 */
package nav;

import android.content.Context;

import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The sign-in request for an account of another platform, from what the platform's authorisation
 * answered.
 */
public class ThirdLoginParamsBuilder {

    public static ThirdLoginParams build(Context context, SHARE_MEDIA platform, Map<String, String> data) {
        ThirdLoginParams params = new ThirdLoginParams();
        params.platform = platform == null ? null : platform.name().toLowerCase();
        // A null map leaves every user field null.
        if (data != null) {
            // The id comes from openid, or from uid when openid is absent; when both are missing
            // it stays null.
            params.openId = data.get("openid") != null ? data.get("openid") : data.get("uid");
            params.unionId = data.get("unionid");
            params.nickname = data.get("name");
            params.headimg = data.get("iconurl");
            params.sex = data.get("gender");
        }
        return params;
    }
}
