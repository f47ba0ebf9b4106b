package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;

/**
 * The app's default empty state view.
 */
public class XYNoDataCallback extends MessageStateCallback {
    public XYNoDataCallback() {
        super(R.string.error_nodata);
    }
}
