package http;

import java.util.LinkedHashMap;
import java.util.Map;

import vendor.http.client.core.impl.DefaultHttpClient;

/**
 * An HTTP client with headers sent on every request.
 */
public class RequestClient {

    public final DefaultHttpClient client = new DefaultHttpClient();

    public final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }
}
