// Stands in for the short-drama SDK's ad callbacks (none fire here).
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
