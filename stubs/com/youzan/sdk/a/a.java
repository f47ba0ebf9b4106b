// Stands in for the Youzan SDK's renamed auth listener (a = needs login).
package com.youzan.sdk.a;

import android.view.View;

public interface a {
    void a(View view, boolean needLogin);
}
