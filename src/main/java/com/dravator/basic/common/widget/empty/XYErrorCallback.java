package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;

/**
 * The app's default error state view.
 */
public class XYErrorCallback extends MessageStateCallback {
    public XYErrorCallback() {
        super(R.string.load_fail);
    }
}
