/*
 * Decides whether a points task may be claimed and, if so, passes its rule data to a callback.
 * claimIntegralTask first runs canClaimIntegral, which checks login and the locally stored last
 * claim for the task code. Only when that check passes does fetchIntegralTask load the rule list
 * from a fixed JSON URL. The request runs on the IO scheduler, is delivered on the main thread,
 * and is tied to the context's lifecycle. The callback gets null when the check fails or the
 * request errors.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

import api.NewLiveApi;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.user.UserManager;

public class IntegralTaskUtils {
    public static void fetchIntegralTask(Context context, final String taskCode, final Function1<IntegralTaskData, Void> callback) {
        RetrofitManager.getInstance().create(NewLiveApi.class).getIntegralRule("https://view.newsapp.example/json/integral/rule.json").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindLifecycle(context)).subscribe(new Observer<IntegralTaskResponse>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                callback.invoke(null);
            }

            @Override
            public void onNext(IntegralTaskResponse integralTaskResponse) {
                List<IntegralTaskData> list;
                // When the response or its list is null, the callback is never invoked, not even
                // with null.
                if (integralTaskResponse == null || (list = integralTaskResponse.getList()) == null) {
                    return;
                }
                for (IntegralTaskData taskData : list) {
                    // Only entries whose code equals taskCode and whose power is 1 are passed on.
                    // Each match invokes the callback, so duplicate codes call it more than once,
                    // and no match means no call.
                    if (TextUtils.equals(taskCode, taskData.getCode()) && taskData.getPower() == 1) {
                        callback.invoke(taskData);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    // A task can be claimed when logged in and it was not already handled today for this id
    public static boolean canClaimIntegral(String id, String taskCode) {
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        AddIntegralResponse response = new LocalDataManager(AppContextHolder.getContext()).getAddIntegralResponse(taskCode);
        // Compares the first ten characters of the current date-time with those of the stored
        // time. A stored time from another day allows a claim. On the same day, a claim is allowed
        // only if the stored power is nonzero and no record exists for this id and task code.
        return response == null || TextUtils.isEmpty(response.getTime()) || !DateUtils2.getCurrentDateTime().substring(0, 10).equals(response.getTime().substring(0, 10)) || (response.getPower() != 0 && new LocalDataManager(AppContextHolder.getContext()).getIntegralRecord(id, taskCode) == null);
    }

    public static void claimIntegralTask(Context context, String id, String taskCode, Function1<IntegralTaskData, Void> callback) {
        if (canClaimIntegral(id, taskCode)) {
            fetchIntegralTask(context, taskCode, callback);
        } else {
            callback.invoke(null);
        }
    }
}
