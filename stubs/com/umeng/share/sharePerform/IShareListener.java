// Stands in for the share module's result listener (the callers override nothing).
package com.umeng.share.sharePerform;

public interface IShareListener {
}
