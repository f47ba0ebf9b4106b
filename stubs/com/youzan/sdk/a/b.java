// Stands in for the Youzan SDK's renamed page-chooser listener.
package com.youzan.sdk.a;

import android.content.Intent;
import android.view.View;

public interface b {
    void a(View view, Intent intent, int requestCode);
}
