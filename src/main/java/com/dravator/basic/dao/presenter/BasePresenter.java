package com.dravator.basic.dao.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Base of the presenters: keeps the screen, makes its requests through the app's Retrofit (on io,
 * answers on the main thread) and drops them when destroyed.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    private static final Gson GSON = new Gson();

    public final Context context;
    public V view;
    public final Fragment fragment;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The page of the list requestPage asks for. */
    private int listPage = 1;

    @SuppressWarnings("unchecked")
    public BasePresenter(Context context, V view) {
        this(context, view, null);
    }

    @SuppressWarnings("unchecked")
    public BasePresenter(Context context, V view, Fragment fragment) {
        this.context = context;
        this.view = view;
        this.fragment = fragment;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    public <S> S api(Class<S> service) {
        return RetrofitManager.getInstance().create(service);
    }

    /** Runs the request; its answer goes to onNext, a failure (or an answer the server refused) to the screen's handleError. */
    public <T> void request(Observable<T> observable, Consumer<T> onNext, String logicName) {
        request(observable, onNext, e -> {
            if (view != null) {
                view.handleError(false, logicName, errorCode(e), e.getMessage());
            }
        });
    }

    public <T> void request(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        disposables.add(observable.map(BasePresenter::accepted).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        onNext.accept(result);
                    }
                }, onError));
    }

    /** A list asked for 20 a page: the first page on refresh, else the next; its items (parseList) go to onNext. */
    public <T> void requestPage(boolean refresh, Function<Map<String, String>, Observable<ResponseBody>> call, Class<T> type,
                                Consumer<ArrayList<T>> onNext) {
        listPage = refresh ? 1 : listPage + 1;
        final int page = listPage;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(listPage));
        params.put("pageSize", "20");
        BaseParam.putToken(params);
        request(call.apply(params).map(body -> parseList(body, type)), onNext, e -> {
            if (!refresh && listPage == page) {
                listPage = page - 1;
            }
            if (view != null) {
                view.handleError(false, refresh ? "refresh" : "loadMore", errorCode(e), e.getMessage());
            }
        });
    }

    /** The fields of a request's parameters, by name (nulls left out), as the API's query or form map. */
    public static Map<String, String> toMap(Object params) {
        Map<String, String> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        for (Map.Entry<String, JsonElement> entry : GSON.toJsonTree(params).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                map.put(entry.getKey(), value.getAsString());
            } else if (!value.isJsonNull()) {
                map.put(entry.getKey(), value.toString());
            }
        }
        if (params instanceof BaseParam) {
            BaseParam.putToken(map);
        }
        return map;
    }

    /** The items of a JSON list answer: {"list": [...]} or a bare array. */
    public static <T> ArrayList<T> parseList(ResponseBody body, Class<T> type) throws IOException {
        JsonElement root = JsonParser.parseString(body.string());
        JsonElement list = root.isJsonObject() ? root.getAsJsonObject().get("list") : root;
        ArrayList<T> result = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                result.add(GSON.fromJson(item, type));
            }
        }
        return result;
    }

    /** An answer whose status is neither 200 nor left out (0) was refused by the server: it fails with that status and msg. */
    private static <T> T accepted(T result) {
        if (result instanceof BaseResponse && ((BaseResponse) result).status != 0 && !((BaseResponse) result).isSuccess()) {
            throw new Refused((BaseResponse) result);
        }
        return result;
    }

    /** The failure of an answer the server refused: its status is the error code, its msg the message. */
    public static class Refused extends RuntimeException {
        public final int status;

        Refused(BaseResponse response) {
            super(response.msg);
            status = response.status;
        }
    }

    public static int errorCode(Throwable e) {
        return e instanceof HttpException ? ((HttpException) e).code() : e instanceof Refused ? ((Refused) e).status : -1;
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        disposables.clear();
        view = null;
    }
}
