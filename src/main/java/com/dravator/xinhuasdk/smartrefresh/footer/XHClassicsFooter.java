package com.dravator.xinhuasdk.smartrefresh.footer;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Load-more footer of the SDK's lists; its texts are ClassicsFooter's shared ones.
 */
public class XHClassicsFooter extends ClassicsFooter {
    public XHClassicsFooter(Context context) {
        super(context);
    }
}
