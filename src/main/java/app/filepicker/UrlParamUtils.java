/*
 * Builds, reads and removes query parameters in URL strings with plain string handling and no
 * percent-encoding or decoding. parseQueryParams lower-cases the keys it stores, and getIntParam
 * relies on this when it looks a key up.
 */
package app.filepicker;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UrlParamUtils {


    /**
     * paramMap must be non-empty with non-null values. With no entries, the trim of the trailing
     * ampersand calls substring(0, -1), and a null value fails on toString. Pairs follow the map's
     * iteration order, and an existing ? makes & the joiner. For example, with {id=3}, "/page"
     * gives "/page?id=3" and "/page?a=1" gives "/page?a=1&id=3".
     */
    public static String appendQueryParams(String baseUrl, Map<String, Object> paramMap) {
        StringBuffer paramBuffer = new StringBuffer();
        for (String key : paramMap.keySet()) {
            paramBuffer.append(key + "=" + paramMap.get(key).toString() + "&");
        }
        String paramStr = paramBuffer.toString();
        paramStr = paramStr.substring(0, paramStr.length() - 1);
        int index = baseUrl.indexOf("?");
        if (index >= 0) {
            return baseUrl + "&" + paramStr;
        } else {
            return baseUrl + "?" + paramStr;
        }
    }


    /**
     * 从参数Map中安全地获取整型参数值。
     *
     * @param params       参数Map，为null时返回默认值
     * @param key          参数的键，为null或空时返回默认值
     * @param defaultValue 如果键不存在或转换失败，则返回此默认值
     * @return 解析后的整型参数值，或默认值
     */
    public static int getIntParam(Map<String, String> params, String key, int defaultValue) {
        // 确保参数非空
        if (params == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        // 获取参数值
        String value = params.get(key.toLowerCase());
        // 检查参数值是否为null，并处理转换异常
        if (value == null) {
            // The lookup lower-cases the key to match what parseQueryParams stores, so "Page"
            // finds a value stored under "page". A key with no entry returns the default here.
            return defaultValue;
        }
        try {
            // 尝试将字符串值转换为整型
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // 在转换失败时，返回默认值
            System.err.println("Failed to parse integer for key: " + key + ", value: " + value +
                    ", Error: " + e.getMessage());
            return defaultValue;
        }
    }


    /**
     * 解析URL中的查询参数。
     * 此方法用于提取URL中的查询字符串，并将其解析为键值对。
     * 可以指定仅解析特定的参数，如果未指定，则解析所有参数。
     *
     * @param url    含有可能的查询参数的URL字符串。
     * @param params 可选参数，仅解析这些特定的查询参数键。
     * @return 包含解析出的查询参数键值对的HashMap。
     */
    public static Map<String, String> parseQueryParams(String url, String... params) {
        // 初始化一个空的HashMap用于存储解析出的查询参数
        Map<String, String> map = new HashMap<>();

        // 如果URL为空，直接返回空的Map
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        // 查找URL中查询字符串的开始位置(?)
        int index = url.indexOf("?");
        // 如果URL中没有查询字符串，或者?是URL的最后一个字符，直接返回空的Map
        if (index == -1 || index == url.length() - 1) {
            return map;
        }
        // 提取URL中的查询字符串部分
        String queries = url.substring(index + 1);

        // 如果指定了参数，使用Set来存储和快速查询的key
        Set<String> keysSet = null;
        // Filter names are lower-cased like the parsed keys, so matching ignores case. Empty names
        // are dropped, and if every name is empty, the empty set filters out all pairs.
        if (params != null && params.length > 0) {
            keysSet = new HashSet<>();
            for (String key : params) {
                if (!TextUtils.isEmpty(key)) {
                    keysSet.add(key.toLowerCase());
                }
            }
        }
        // 分割查询参数，并尝试将每个键值对添加到Map中
        for (String q : queries.split("&")) {

            if (!TextUtils.isEmpty(q)) {
                // Everything after the first ? is parsed, including any #fragment text. A split
                // limit of 2 keeps later equals signs in the value, so "t=a=b" maps t to "a=b". A
                // piece with no = is skipped, and a repeated key keeps its last value.
                String[] parts = q.split("=", 2); // 使用正则表达式分割，限制为2个部分
                // 确保分割结果至少有两部分（键和值）
                if (parts.length == 2) {
                    String key = parts[0].trim().toLowerCase(); // 清理和标准化键
                    String value = parts[1].trim(); // 清理值
                    // 如果指定了参数，检查当前key是否在指定参数中
                    if (keysSet == null || keysSet.contains(key)) {
                        map.put(key, value);
                    }
                }
            }
        }
        // 返回解析后的查询参数Map
        return map;
    }

    public static String removeQueryParams(String url, String... params) {
        for (String param : params) {
            // The name goes into the regex unescaped, and every match is removed together with one
            // preceding &. For example, removing b from "/p?a=1&b=2" gives "/p?a=1".
            String regex = "&?" + param + "=[^&]*";
            url = url.replaceAll(regex, "");
        }

        return url;
    }


}
