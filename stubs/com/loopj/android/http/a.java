// Stands in for async-http's renamed request handle, kept by the caller for its running request.
package com.loopj.android.http;

public class a {
}
