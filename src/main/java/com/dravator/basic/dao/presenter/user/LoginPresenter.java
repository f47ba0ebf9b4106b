/*
 * Gathers what the Me page shows: user and O2O account data, points, the sign-in activity,
 * channel-list sections, the unaudited count, and a permission map, each request delivering to its
 * own view callback. Most methods are a single request; getO2oUserInfo takes an O2oTokenResponse
 * instead of params. Channel sections go through ChannelApi with caching on, so a code already
 * loaded this run is served from memory. getSignInActivity chains two steps: it loads the share
 * rule first and asks for sign-in info only when a rule exists.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import api.ConfigApiService;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.SignInRuleUtils;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.logic.user.O2oTokenLogic;
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;

/** The Me page of the signed-in user: info, points, sign-in, service sections and the permissions that filter them. */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    /**
     * Channel codes of the fixed sections; the service and common sections take their codes from
     * AppConfigUtils instead.
     */
    private static final String HEADER_CODE = "personal_center_header";
    private static final String SLIDE_CODE = "personal_center_slide";
    private static final String TASK_CODE = "personal_center_task";
    /**
     * Used only to parse the permission body in requestUserPermission.
     */
    private static final Gson GSON = new Gson();
    /**
     * Passed as the first argument of getSignInActivityInfo, naming the endpoint of the second
     * sign-in step.
     */
    private static final String SIGN_INFO_URL = "https://signapi.example/signapi/sign/getSimpleInfoById";

    /**
     * Every section sets useCache, so ChannelApi returns a list it already holds for that code
     * instead of requesting again; a second requestHeaderData after a successful first one emits
     * the cached personal_center_header list at once.
     */
    private static ChannelListParams channelParams(String code) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        params.setUseCache(true);
        return params;
    }

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(UserInfoLogic.request(params), r -> view.handleUserInfo(r), UserInfoLogic.class.getName());
    }

    @Override
    public void getO2oToken(O2OBaseParams params) {
        request(O2oTokenLogic.request(params), r -> view.handleO2oToken(r), O2oTokenLogic.class.getName());
    }

    @Override
    public void getO2oUserInfo(O2oTokenResponse response) {
        request(O2oUserInfoLogic.request(response), r -> view.handleO2oUserInfo(r), O2oUserInfoLogic.class.getName());
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams params) {
        request(PersonalIntegralLogic.request(params), r -> view.handlePersonalIntegral(r), PersonalIntegralLogic.class.getName());
    }

    @Override
    public void getSignInActivity(String cloudToken, String from) {
        // from is passed for both of loadShareRule's string arguments; the callback runs later, so
        // it checks the view for null before each use.
        SignInRuleUtils.loadShareRule(context, from, from, (response, rule) -> {
            // With no rule, the view gets the loader's response and a null rule, and no second
            // request is made; with a rule, its id selects the activity whose info is fetched.
            if (view != null && rule == null) {
                view.handleSignInActivity(response, null);
            } else if (view != null) {
                // the rule's info asked again with the user's cloud token, for the days they signed
                request(api(ConfigApiService.class).getSignInActivityInfo(SIGN_INFO_URL, cloudToken, from, rule.getId()),
                        r -> view.handleSignInActivity(r, rule), "getSignInActivity");
            }
        });
    }

    @Override
    public void getUnAuditNum() {
        // Sends an empty parameter map.
        request(api(ConfigApiService.class).getUnAuditNum(new HashMap<>()), r -> view.handleUnAuditNum(r), "getUnAuditNum");
    }

    @Override
    public void gyUploadReporterByIdentity() {
        // Makes no request itself; the work is left to the view's uploadReporterLocation.
        if (view != null) {
            view.uploadReporterLocation();
        }
    }

    @Override
    public void uploadReporterLocation(String latitude, String longitude, String address) {
        Map<String, String> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // A null address is sent as an empty string, while latitude and longitude go in as given.
        params.put("address", address == null ? "" : address);
        // On success nothing reaches the view.
        request(api(ConfigApiService.class).uploadReporterLocation(params), r -> { }, "uploadReporterLocation");
    }

    @Override
    public void requestHeaderData() {
        request(ChannelApi.getChannelList(context, channelParams(HEADER_CODE)), r -> view.handleHeaderData(r), "requestHeaderData");
    }

    @Override
    public void requestServiceData() {
        // The alias, "service" here, is also the ChannelApi cache key and the name of the
        // channeljson file.
        request(ChannelApi.getChannelList(context, channelParams(AppConfigUtils.getServiceChannelAlias())), r -> view.handleServiceData(r), "requestServiceData");
    }

    @Override
    public void requestAqSlideData() {
        request(ChannelApi.getChannelList(context, channelParams(SLIDE_CODE)), r -> view.handleAqSlideData(r), "requestAqSlideData");
    }

    @Override
    public void requestDailyTask() {
        request(ChannelApi.getChannelList(context, channelParams(TASK_CODE)), r -> view.handleDailyTask(r), "requestDailyTask");
    }

    @Override
    public void requestCommonData() {
        request(ChannelApi.getChannelList(context, channelParams(AppConfigUtils.getCommonChannelAlias())), r -> view.handleCommonData(r), "requestCommonData");
    }

    @Override
    public void requestDraftLib() {
        request(api(ConfigApiService.class).getUserDept(new HashMap<>()), r -> view.handleDraftLib(r), "requestDraftLib");
    }

    @Override
    public void requestFindByVerifyPhone() {
        // Only the response's boolean isObj value reaches the view, not the whole response.
        request(api(ConfigApiService.class).findByVerifyPhone(new HashMap<>()), r -> view.handleFindByVerifyPhone(r.isObj()), "requestFindByVerifyPhone");
    }

    /**
     * result is not sent to the server; it is handed back to the view together with the permission
     * map.
     */
    @Override
    public void requestUserPermission(ChannelListResult result, boolean showLiveUser, boolean showRbacUser) {
        Map<String, String> params = new HashMap<>();
        params.put("liveUser", String.valueOf(showLiveUser));
        params.put("rbacUser", String.valueOf(showRbacUser));
        // The raw body is parsed into names mapped to booleans, so {"a":true,"b":false} becomes a
        // → true, b → false; body.string() consumes the body, so this mapping must stay its only
        // reader.
        request(api(ConfigApiService.class).getUserPermission(params)
                        .map(body -> GSON.<Map<String, Boolean>>fromJson(body.string(), new TypeToken<HashMap<String, Boolean>>() {}.getType())),
                map -> view.handleUserPermission(result, map), "requestUserPermission");
    }
}
