// Stands in for the JG verification SDK's pre-login callback.
package cn.jiguang.verifysdk.api;

import java.util.Map;

public interface PreLoginListener {
    void onResult(int code, String message, Map<String, Object> data);
}
