// Stands in for the short-drama SDK's drama.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
}
