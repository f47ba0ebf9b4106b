package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

/**
 * Reads the content JSON of lists and pushes. A list item is {"contentType": n, "data": {...}};
 * the data object carries the item's own fields and becomes the bean of its content type.
 */
public class NewsItemParser {

    private static final Gson GSON = new Gson();

    /** The NewsItemBean field that holds the data of a content type. */
    private static String beanField(int contentType) {
        switch (contentType) {
            case 6:
                return "topicBean";
            case 7:
                return "liveBean";
            case 11:
            case 13:
            case 14:
            case 17:
                return "mediaBean";
            case 20:
                return "styleCardBean";
            case 21:
                return "serviceBean";
            case 23:
            case 27:
                return "radioTelevisionBean";
            case 25:
                return "tvRadioProgramBean";
            case 53:
                return "newLiveBean";
            case 55:
                return "miniProgramBean";
            case 40000:
                return "advertBean";
            default:
                return "articleBean";
        }
    }

    private static JSONObject toItemJson(JSONObject item) throws JSONException {
        JSONObject data = item.optJSONObject("data");
        if (data == null) {
            return item;
        }
        int contentType = item.optInt("contentType", data.optInt("contentType"));
        JSONObject merged = new JSONObject();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            merged.put(key, data.get(key));
        }
        keys = item.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"data".equals(key)) {
                merged.put(key, item.get(key));
            }
        }
        merged.put("contentType", contentType);
        merged.put(beanField(contentType), data);
        return merged;
    }

    public static NewsItemBean parseNewsItem(JSONObject item) {
        if (item == null) {
            return null;
        }
        try {
            return GSON.fromJson(toItemJson(item).toString(), NewsItemBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static NewsItemBean parse(JSONObject item) {
        return parseNewsItem(item);
    }

    public static NewsContentResult parseNewsContent(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray list = root.optJSONArray("list");
            if (list != null) {
                JSONArray items = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item != null) {
                        items.put(toItemJson(item));
                    }
                }
                root.put("list", items);
            }
            NewsContentResult result = GSON.fromJson(root.toString(), NewsContentResult.class);
            return result == null ? new NewsContentResult() : result;
        } catch (Exception e) {
            return new NewsContentResult();
        }
    }

    public static NewsContentResult parseNewsContent(ResponseBody body) {
        try {
            return parseNewsContent(body.string());
        } catch (IOException e) {
            return new NewsContentResult();
        }
    }

    public static NewsContentResult parseNewsContentResult(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static NewsContentResult parse(ResponseBody body) {
        return parseNewsContent(body);
    }

    public static SplashADResult parseSplashAdResult(ResponseBody body) {
        try {
            SplashADResult result = GSON.fromJson(body.string(), SplashADResult.class);
            return result == null ? new SplashADResult() : result;
        } catch (Exception e) {
            return new SplashADResult();
        }
    }
}
