// Stands in for the UMeng share SDK's platform list.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, DINGTALK
}
