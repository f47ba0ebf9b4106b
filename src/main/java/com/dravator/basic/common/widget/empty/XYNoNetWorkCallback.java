package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;

/**
 * The app's default no-network state view.
 */
public class XYNoNetWorkCallback extends MessageStateCallback {
    public XYNoNetWorkCallback() {
        super(R.string.load_fail);
    }
}
