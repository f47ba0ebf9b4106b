// Stands in for the UMeng common SDK's UMSLEnvelopeBuild: only its application-context field is read.
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
