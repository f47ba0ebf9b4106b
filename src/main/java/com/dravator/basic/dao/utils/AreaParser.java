/*
 * Turns a Retrofit response holding a JSON array of area objects into an AreaListBean. On success,
 * Gson converts each array element to an AreaBean, and the list is stored with the OK status. On
 * an HTTP error, the error body text and status code are copied in instead, and success is set to
 * false. Read or parse failures are only printed, and the bean is returned as it stands.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;
import com.blankj.utilcode.util.GsonUtils;

public class AreaParser {
    public static AreaListBean parseAreaResponse(Response<ResponseBody> response) {
        AreaListBean areaListBean = new AreaListBean();
        try {
            if (response.isSuccessful()) {
                JSONArray jSONArray = new JSONArray(response.body().string());
                List<AreaBean> arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(GsonUtils.fromJson(jSONArray.optJSONObject(i).toString(), AreaBean.class));
                }
                areaListBean.statusOK();
                areaListBean.setAreas(arrayList);
            } else {
                areaListBean._response = response.errorBody().string();
                areaListBean._responseCode = response.code();
                areaListBean._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return areaListBean;
    }
}
