// Stands in for the Youzan SDK's renamed browser interface: a(user) syncs the token, a(code, data) passes a result, a() goes back, b(listener) sets a listener.
package com.youzan.sdk.web.plugin;

import android.content.Intent;

import com.youzan.sdk.c_2;

public interface b {
    void a(c_2 user);

    void a(int requestCode, Intent data);

    boolean a();

    void b(com.youzan.sdk.a.a listener);

    void b(com.youzan.sdk.a.b listener);

    void b(com.youzan.sdk.a.c listener);
}
