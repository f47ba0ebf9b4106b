package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.service.InteractiveTopicsService;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import java.util.HashMap;

import api.ConfigApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user: kept in memory and in SharedPreferences as JSON, so it survives a restart.
 * Signed in means a stored user with an id.
 */
public class UserManager {
    private static final String SP_NAME = "user_info";
    private static final String KEY_USER = "user";

    public static final UserManager instance = new UserManager();

    private UserInfoBean userInfo;

    public static UserManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return AppContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private synchronized UserInfoBean stored() {
        if (userInfo == null) {
            String json = preferences().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                userInfo = new Gson().fromJson(json, UserInfoBean.class);
            }
        }
        return userInfo;
    }

    /** The stored user, or an empty one when nobody is signed in. */
    public UserInfoBean getUserInfo() {
        UserInfoBean bean = stored();
        return bean != null ? bean : new UserInfoBean();
    }

    public synchronized void saveUserInfo(UserInfoBean bean) {
        UserInfoBean before = stored();
        userInfo = bean;
        if (bean == null) {
            preferences().edit().remove(KEY_USER).apply();
        } else {
            preferences().edit().putString(KEY_USER, new Gson().toJson(bean)).apply();
            if (before == null || !TextUtils.equals(before.getId(), bean.getId())) {
                ARouter.getInstance().navigation(InteractiveTopicsService.class).onLoginStateChanged(true);
            }
        }
    }

    public boolean isLogin() {
        UserInfoBean bean = stored();
        return bean != null && !TextUtils.isEmpty(bean.getId());
    }

    public String getUserId() {
        return isLogin() ? stored().getId() : "";
    }

    public String getPhone() {
        return getUserInfo().getPhone();
    }

    /** The user's session token. */
    public String getToken() {
        return getUserInfo().getUs();
    }

    /** Signed in with a bound phone. */
    public boolean isBindPhone() {
        return isLogin() && !TextUtils.isEmpty(getPhone());
    }

    /** Signed in with a token of the cloud account. */
    public boolean isBoundCloud() {
        return isLogin() && !TextUtils.isEmpty(getUserInfo().getCloudToken());
    }

    public String getMediaId() {
        return getUserInfo().getMediaId();
    }

    public void updateMediaId(String mediaId) {
        UserInfoBean bean = stored();
        if (bean != null) {
            bean.setMediaId(mediaId);
            saveUserInfo(bean);
        }
    }

    /** Whether the media account is the user's own. */
    public boolean isSelfMedia(String mediaId) {
        return isLogin() && !TextUtils.isEmpty(mediaId) && TextUtils.equals(mediaId, getMediaId());
    }

    /**
     * Whether the user passed the real-name check (verifyState 1): the stored user first, else the
     * user info fetched again from the server, which is then stored. A failed request counts as not
     * verified.
     */
    public void checkRealName(Function1<Boolean, Unit> callback) {
        if (!isLogin()) {
            callback.invoke(false);
            return;
        }
        if (getUserInfo().getVerifyState() == 1) {
            callback.invoke(true);
            return;
        }
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("userId", getUserId());
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                        if (TextUtils.isEmpty(bean.getUs())) {
                            bean.setUs(getToken());
                        }
                        saveUserInfo(bean);
                    }
                    callback.invoke(bean != null && bean.getVerifyState() == 1);
                }, e -> callback.invoke(false));
    }
}
