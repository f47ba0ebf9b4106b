/*
 * Finds the sign-in rule for a scene and asks the server for that rule's sign-in info, reporting
 * through SignInCallback. loadShareRule downloads the rule list, findRuleByScene (reached through
 * getRuleForScene) picks a rule, and requestSignInInfo (reached through fetchSignInInfo) sends the
 * scene code with the rule id; every failure on that path ends in onResult(null, null). Both
 * requests run on the io scheduler and deliver on the Android main thread.
 * RxLifecycleUtils.bindLifecycle is evaluated while each chain is built, so a context that does
 * not implement LifecycleProvider throws before any request goes out. buildUrl and
 * buildUrlWithType separately assemble the sign-in page address.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import api.ConfigApiService;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.List;

public class SignInRuleUtils {
    /**
     * No initializer, so this is 0; TYPE_DEFAULT is also 0 and TYPE_SCENE is set to 0, so these
     * three compare equal.
     */
    public static int TYPE_NONE;
    /**
     * TYPE_ACTIVITY and TYPE_REPAIR carry the values that select the first two branches of
     * buildUrlWithType.
     */
    public static int TYPE_ACTIVITY = 1;
    public static int TYPE_REPAIR = 2;
    public static int TYPE_DEFAULT;
    /**
     * The current-sign state of an activity the user has not signed in to today (1 is signed in).
     */
    public static int TYPE_SCENE = 0;

    public static ActivitySignInRuleBean getRuleForScene(String shareId, List<ActivitySignInRuleBean> rules) {
        return findRuleByScene(shareId, rules);
    }

    public static void fetchSignInInfo(Context context, String sceneCode, ActivitySignInRuleBean rule, SignInCallback callback) {
        requestSignInInfo(context, sceneCode, rule, callback);
    }

    /**
     * Passes a null time, which only the type-2 branch reads; string concatenation would write it
     * there as the text null.
     */
    public static String buildUrl(int type, String id) {
        return buildUrlWithType(type, id, null);
    }

    // type 1: activity page, 2: repair-date page, 3: page without an activity id
    public static String buildUrlWithType(int type, String id, String time) {
        String url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?activityId=" + id + "&cid=4c909cdba2184614b92a4cbbd57aadb4";
        // Any type other than 1, 2 or 3, including 0, returns the base address with no type
        // parameter. For example, type 1 with id 7 yields activityId=7, then the fixed cid, then
        // &type=1.
        if (type == 1) {
            url += "&type=" + type;
        } else if (type == 2) {
            url += "&type=" + type + "&repairDate=" + time;
        } else if (type == 3) {
            // Type 3 replaces the whole address, so the id argument has no effect there.
            url = "https://activity.example/statics/cloud-signIn-h5/index.html#/?cid=4c909cdba2184614b92a4cbbd57aadb4&type=" + type + "&showOutlinkMenu=0";
        }
        return url;
    }

    /**
     * rule must be non-null, because its id is read before the request starts. A null response or
     * a failed request is reported as (null, null).
     */
    public static void requestSignInInfo(Context context, String sceneCode, ActivitySignInRuleBean rule, SignInCallback callback) {
        // rule.getId() and bindLifecycle are both evaluated while the chain is built, so a null
        // rule or an unsupported context throws on the caller's thread instead of reaching
        // onError.
        RetrofitManager.getInstance().create(ConfigApiService.class).getSignInActivityInfo("https://signapi.example/signapi/sign/getSimpleInfoById ", sceneCode, rule.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new io.reactivex.Observer<SignInActivityResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(SignInActivityResponse response) {
                        if (response != null) {
                            // The rule is passed back alongside the response, so the callback can
                            // tell which rule the info belongs to.
                            callback.onResult(response, rule);
                        } else {
                            callback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void loadShareRule(Context context, String sceneCode, String activityId, SignInCallback callback) {
        // This is the default rule-list address. In this build TenantUtils.isTenantA0, isTenantW1
        // and isTenantQ each compare two different constants and return false, so the address
        // below is never selected.
        String ruleUrl = "https://pub-oss.example/sign/activity/4c909cdba2184614b92a4cbbd57aadb4/publish/index.json";
        // test tenants read the rule list from the test bucket
        if (TenantUtils.isTenantA0() || TenantUtils.isTenantW1() || TenantUtils.isTenantQ()) {
            ruleUrl = "https://pub-test-oss.example/sign/activity/4c909cdba2184614b92a4cbbd57aadb4/publish/index.json";
        }
        RetrofitManager.getInstance().create(ConfigApiService.class).getSignInRuleList(ruleUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new io.reactivex.Observer<List<ActivitySignInRuleBean>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(List<ActivitySignInRuleBean> rules) {
                        // The activityId argument, not sceneCode, is matched against the rules'
                        // scene codes; sceneCode is only forwarded to the info request.
                        ActivitySignInRuleBean targetRule = getRuleForScene(activityId, rules);
                        if (targetRule != null) {
                            // The nested request answers through the same callback, so on this
                            // path the result comes from requestSignInInfo instead of from this
                            // observer.
                            SignInRuleUtils.fetchSignInInfo(context, sceneCode, targetRule, callback);
                        } else {
                            callback.onResult(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static ActivitySignInRuleBean findRuleByScene(String sceneCode, List<ActivitySignInRuleBean> rules) {
        // Returns null for an empty or null code and for a null or empty list. Rules are searched
        // in list order and the first match wins, so a code listed under two rules resolves to the
        // earlier rule.
        if (!TextUtils.isEmpty(sceneCode) && rules != null && rules.size() > 0) {
            for (ActivitySignInRuleBean rule : rules) {
                // Rules with no share info or no scene list are skipped instead of causing an
                // error.
                if (rule.getShareInfo() != null) {
                    List<ActivitySignInRuleBean.SceneBean> scenes = rule.getShareInfo().getSceneList();
                    if (scenes != null) {
                        for (ActivitySignInRuleBean.SceneBean scene : scenes) {
                            if (TextUtils.equals(sceneCode, scene.getCode())) {
                                return rule;
                            }
                        }
                    }
                }
            }
            // the personal center falls back to the first rule
            if (TextUtils.equals(sceneCode, "personalCenter")) {
                // If no scene matches and the code is personalCenter, the first rule is returned;
                // the size check above guarantees that index 0 exists.
                return rules.get(0);
            }
        }
        return null;
    }

    /**
     * Receives either a non-null response together with its non-null rule, or null for both
     * arguments; a response never arrives without its rule.
     */
    public interface SignInCallback {
        void onResult(SignInActivityResponse response, ActivitySignInRuleBean rule);
    }
}
