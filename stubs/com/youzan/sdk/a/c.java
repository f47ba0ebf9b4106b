// Stands in for the Youzan SDK's renamed share listener.
package com.youzan.sdk.a;

import android.view.View;

public interface c {
    void a(View view, com.youzan.sdk.b.a.a shareData);
}
