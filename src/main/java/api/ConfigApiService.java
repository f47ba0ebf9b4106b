/*
 * Retrofit declarations for the user account and the user-facing services: login and profile,
 * feedback and messages, coupons, sign-in activities, integral, services and exams. Most calls
 * take a string map as query or form fields; a few instead take headers, a JSON body, or a whole
 * URL through @Url for files or hosts outside the base URL. Every Observable sends its request on
 * subscription.
 */
package api;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import okhttp3.ResponseBody;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.CouponParam;
import com.dravator.basic.dao.model.response.user.CouponResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.StaticsInfoResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TranslatorMsgDetailResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * User account, sign-in activities, services and messages.
 */
public interface ConfigApiService {
    /**
     * Answers only the base status, with no login data.
     */
    @FormUrlEncoded
    @POST("api/user/login/code")
    Observable<BaseResponse> sendLoginCode(@FieldMap Map<String, String> params);

    /**
     * Phone and one-key login answer LoginResult; third-party login answers its own
     * ThirdLoginResult.
     */
    @FormUrlEncoded
    @POST("api/user/login/phone")
    Observable<LoginResult> loginByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/login/third")
    Observable<ThirdLoginResult> thirdLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/login/onekey")
    Observable<LoginResult> oneKeyLogin(@FieldMap Map<String, String> params);

    /**
     * Logout also posts form fields and answers only the base status.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<BaseResponse> logout(@FieldMap Map<String, String> params);

    @GET("api/user/info")
    Observable<UserInfoBean> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * The update answers a UserInfoBean, so the caller can refresh its copy without calling
     * getUserInfo again.
     */
    @FormUrlEncoded
    @POST("api/user/info/update")
    Observable<UserInfoBean> updateUserInfo(@FieldMap Map<String, String> params);

    @GET("api/user/xwm")
    Observable<XwmUserResponse> getXwmUserInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/identity/verify")
    Observable<BaseResponse> verifyIdentity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/feedback/add")
    Observable<BaseResponse> addFeedback(@FieldMap Map<String, String> params);

    @GET("api/user/feedback/list")
    Observable<FeedbackResponse> getFeedbackList(@QueryMap Map<String, String> params);

    /**
     * Message list as a raw body for the caller to parse; the detail below is typed.
     */
    @GET("api/user/translator/msg/list")
    Observable<ResponseBody> getTranslatorMsgList(@QueryMap Map<String, String> params);

    @GET("api/user/translator/msg/detail")
    Observable<TranslatorMsgDetailResponse> getTranslatorMsgDetail(@QueryMap Map<String, String> params);

    /**
     * The coupon query goes as a JSON body through the converter set on Retrofit, with the utoken
     * header and tenant query added beside it; Retrofit leaves out a null header or query value.
     */
    @POST("api/user/coupon/list")
    Observable<CouponResponse> getCouponList(@Header("utoken") String utoken, @Query("tenant") String tenant,
                                             @Body CouponParam param);

    /**
     * Sends only the token header, no other parameters.
     */
    @GET("api/user/statics")
    Observable<StaticsInfoResponse> getStaticsInfo(@Header("token") String token);

    @GET
    Observable<SignInActivityResponse> getSignInActivityInfo(@Url String url, @Query("sceneCode") String sceneCode,
                                                             @Query("id") String id);

    /** As above, as the user of this (cloud) token sees it: their signed days. */
    @GET
    Observable<SignInActivityResponse> getSignInActivityInfo(@Url String url, @Header("token") String token,
                                                             @Query("sceneCode") String sceneCode, @Query("id") String id);

    /**
     * The rule file is a bare JSON array, so the answer is a list with no status wrapper.
     */
    @GET
    Observable<List<ActivitySignInRuleBean>> getSignInRuleList(@Url String url);

    /**
     * These four methods use the same path, map and result type and differ only by name.
     */
    @GET("api/service/list")
    Observable<AppServiceResult> getServiceList(@QueryMap Map<String, String> params);

    @GET("api/service/list")
    Observable<AppServiceResult> getAppServices(@QueryMap Map<String, String> params);

    @GET("api/service/list")
    Observable<AppServiceResult> getAppServiceList(@QueryMap Map<String, String> params);

    @GET("api/service/list")
    Observable<AppServiceResult> fetchServiceList(@QueryMap Map<String, String> params);

    @GET("api/integral/detail")
    Observable<IntegralDetailBaseResponse> getIntegralDetail(@QueryMap Map<String, String> params);

    @GET("api/integral/personal")
    Observable<PersonalIntegralResponse> getPersonalIntegral(@QueryMap Map<String, String> params);

    @GET("api/integral/task/daily")
    Observable<IntegralDaysTaskResponse> getIntegralDaysTask();

    /**
     * The o2o token is fetched by POST, separately from the o2o user info GET below.
     */
    @FormUrlEncoded
    @POST("api/user/o2o/token")
    Observable<O2oTokenResponse> getO2oToken(@FieldMap Map<String, String> params);

    @GET("api/user/o2o/info")
    Observable<O2OObjResponse> getO2oUserInfo(@QueryMap Map<String, String> params);

    @GET("api/user/unaudit/num")
    Observable<NumResponse> getUnAuditNum(@QueryMap Map<String, String> params);

    /**
     * The reporter location is posted as form fields and answers CommonResponse rather than
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/user/reporter/location")
    Observable<CommonResponse> uploadReporterLocation(@FieldMap Map<String, String> params);

    @GET("api/user/dept")
    Observable<UserDeptResult> getUserDept(@QueryMap Map<String, String> params);

    /**
     * Answers an ObjBoolResponse, a single boolean wrapper, for the verified-phone lookup.
     */
    @GET("api/user/phone/verified")
    Observable<ObjBoolResponse> findByVerifyPhone(@QueryMap Map<String, String> params);

    /**
     * Permissions come as a raw body for the caller to parse.
     */
    @GET("api/user/permission")
    Observable<ResponseBody> getUserPermission(@QueryMap Map<String, String> params);

    @GET("api/service/nochild")
    Observable<ServiceNoChildResult> getServiceNoChild(@QueryMap Map<String, String> params);

    /**
     * The three exam calls answer lists, special lists and answer scores, each in its own wrapper.
     */
    @GET("api/exam/list")
    Observable<ExamListBean> getExamList(@QueryMap Map<String, String> params);

    @GET("api/exam/special/list")
    Observable<ExamSpecialListBean> getExamSpecialList(@QueryMap Map<String, String> params);

    @GET("api/exam/answers")
    Observable<ExamScoreListBean> getExamAnswers(@QueryMap Map<String, String> params);

    /**
     * Frequent and common services use different paths and result types.
     */
    @GET("api/service/frequent")
    Observable<MiniProgramBeanResult> getUserFrequentServices(@QueryMap Map<String, String> params);

    @GET("api/service/common")
    Observable<ServiceBeanResult> getCommonServices(@QueryMap Map<String, String> params);
}
