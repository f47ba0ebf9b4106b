/*
 * Contract for the signed-in user's Me page. The Presenter loads user info, O2O tokens and user
 * info, points, sign-in activity, an unaudited count, several channel-list sections, a draft
 * library and permissions. The View gets each result through a callback with an empty default.
 * Many requests take no arguments, so whatever they need comes from the Presenter implementation.
 * Some steps chain by type: getO2oUserInfo needs an O2oTokenResponse, and requestUserPermission
 * needs a ChannelListResult.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import java.util.Map;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.params.user.UserInfoParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** The Me page of the signed-in user: info, points, sign-in, service sections, permissions. */
public interface LoginWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleUserInfo(UserInfoBean infoBean) { }

        default void handleSiteInfoResult(RequestSiteInfoResult result) { }

        default void handleO2oToken(O2oTokenResponse response) { }

        default void handleO2oUserInfo(O2OObjResponse response) { }

        default void handlePersonalIntegral(PersonalIntegralResponse response) { }

        /**
         * Delivers the activity response together with a separate ActivitySignInRuleBean.
         */
        default void handleSignInActivity(SignInActivityResponse response, ActivitySignInRuleBean ruleBean) { }

        default void handleUnAuditNum(NumResponse response) { }

        default void handleHeaderData(ChannelListResult result) { }

        /**
         * Gets the ChannelListResult alongside a map from String keys to Boolean flags.
         */
        default void handleUserPermission(ChannelListResult result, Map<String, Boolean> permissionMap) { }

        default void handleServiceData(ChannelListResult result) { }

        default void handleAqSlideData(ChannelListResult result) { }

        default void handleDailyTask(ChannelListResult result) { }

        default void handleCommonData(ChannelListResult result) { }

        default void handleDraftLib(UserDeptResult result) { }

        /**
         * The boxed Boolean may be null, so an override must check it before unboxing.
         */
        default void handleFindByVerifyPhone(Boolean result) { }

        /**
         * A View-side hook with no arguments and an empty default; it is distinct from the
         * Presenter method of the same name, which takes longitude, latitude and address strings.
         */
        default void uploadReporterLocation() { }
    }

    interface Presenter extends IBasePresenter {
        void getUserInfoDetail(UserInfoParams params);

        void getO2oToken(O2OBaseParams params);

        /**
         * Takes the token response itself rather than params, so a caller must first hold an
         * O2oTokenResponse, such as one delivered to handleO2oToken.
         */
        void getO2oUserInfo(O2oTokenResponse response);

        void getPersonalIntegral(PersonalIntegralParams params);

        void getSignInActivity(String cloudToken, String from);

        void getUnAuditNum();

        void gyUploadReporterByIdentity();

        void uploadReporterLocation(String longitude, String latitude, String address);

        void requestHeaderData();

        void requestServiceData();

        void requestAqSlideData();

        void requestDailyTask();

        void requestCommonData();

        void requestDraftLib();

        void requestFindByVerifyPhone();

        /**
         * Takes an already loaded ChannelListResult plus two flags. Its result reaches
         * handleUserPermission as a ChannelListResult with a String-to-Boolean map.
         */
        void requestUserPermission(ChannelListResult result, boolean showLiveUser, boolean showRbacUser);
    }
}
