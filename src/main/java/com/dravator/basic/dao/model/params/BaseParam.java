package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import app.user.UserManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BaseParam implements Parcelable {
    protected String userId;
    protected transient HashMap<String, String> map;

    public BaseParam() {
    }

    /**
     * Every instance field of the class and its superclasses, by field name; a null field is sent
     * as an empty string.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The fields (as toMap) in the map this param keeps, so what a caller puts into it is sent too. */
    public HashMap<String, String> getMap() {
        if (map == null) {
            map = new HashMap<>();
        }
        String us = map.get("us");
        map.putAll(toMap(false));
        if (us != null) {
            map.put("us", us);
        }
        return map;
    }

    /**
     * As getMap, but null fields are left out.
     */
    public HashMap<String, String> getMapNotNull() {
        return toMap(true);
    }

    private HashMap<String, String> toMap(boolean skipNull) {
        HashMap<String, String> result = new HashMap<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value == null && skipNull) {
                        continue;
                    }
                    // A subclass field hides a superclass field of the same name.
                    if (!result.containsKey(field.getName())) {
                        result.put(field.getName(), value == null ? "" : String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        putToken(result);
        return result;
    }

    /**
     * The signed-in user's token goes with a request's fields as "us", unless the fields name one.
     */
    public static void putToken(Map<String, String> fields) {
        if (UserManager.getInstance().isLogin() && !fields.containsKey("us")) {
            fields.put("us", UserManager.getInstance().getToken());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }

    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel in) {
            BaseParam param = new BaseParam();
            param.userId = in.readString();
            return param;
        }

        @Override
        public BaseParam[] newArray(int size) {
            return new BaseParam[size];
        }
    };
}
