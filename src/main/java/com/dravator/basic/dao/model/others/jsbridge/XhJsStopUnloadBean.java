package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

/**
 * A page's request to ask before leaving it: the question and the two buttons' texts.
 */
public class XhJsStopUnloadBean implements Serializable {
    private String text;
    private String sureText;
    private String cancelText;

    public String getText() {
        return text;
    }

    public String getSureText() {
        return sureText;
    }

    public String getCancelText() {
        return cancelText;
    }
}
