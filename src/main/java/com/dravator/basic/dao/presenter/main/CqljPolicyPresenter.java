/*
 * Loads policy labels and paged policy lists. Each call hits a NewsApiService endpoint that
 * returns a raw body, listOf pulls its "list" member, and the shared Gson turns that into a typed
 * list for the view. requestLabel sends no parameters; requestList sends the page number and the
 * label.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.others.InstitutionBean;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NewsApiService;
import okhttp3.ResponseBody;

/** Loads the policy labels, and the policies under a label page by page. */
public class CqljPolicyPresenter extends BasePresenter<CqljPolicyWrapper.View> implements CqljPolicyWrapper.Presenter {

    private final Gson gson = new Gson();

    public CqljPolicyPresenter(Context context, CqljPolicyWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLabel() {
        // The TypeToken keeps the element type, so Gson builds InstitutionBean objects rather than
        // generic maps.
        request(api(NewsApiService.class).getPolicyLabels(new HashMap<>())
                        .map(body -> gson.<List<InstitutionBean>>fromJson(listOf(body), new TypeToken<List<InstitutionBean>>() {}.getType())),
                r -> view.handleLabel(r), "requestLabel");
    }

    @Override
    public void requestList(int pageNumber, String label) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNumber));
        // A null label is sent as an empty string, so the "label" key is always present.
        params.put("label", label == null ? "" : label);
        request(api(NewsApiService.class).getPolicyList(params)
                        .map(body -> gson.<List<CqljPolicyBean>>fromJson(listOf(body), new TypeToken<List<CqljPolicyBean>>() {}.getType())),
                r -> view.handleList(r), "requestList");
    }

    /** The list of the server's answer. */
    private static JsonElement listOf(ResponseBody body) throws IOException {
        // The body is read whole as a string, which consumes it. An answer that is not a JSON
        // object makes getAsJsonObject throw, and the request fails.
        return JsonParser.parseString(body.string()).getAsJsonObject().get("list");
    }
}
