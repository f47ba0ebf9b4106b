/*
 * Holds a message body and a second string, sms; both are read-only from outside.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsMakeMsmBean implements Serializable {
    private String messageBody;
    private String sms;

    public String getMessageBody() {
        return messageBody;
    }

    public String getSms() {
        return sms;
    }
}
