package com.dravator.basic.dao.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/** Signature of request parameters: MD5 of the key=value pairs sorted by key, joined by "&". */
public class ParamSignUtils {

    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return EncryptUtils.encryptMD5ToString(builder.toString()).toLowerCase();
    }
}
