/*
 * Holds the parts of a mail: recipient, subject and body, all read-only strings.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsSendMailBean implements Serializable {
    private String mailto;
    private String messageBody;
    private String subject;

    public String getMailto() {
        return mailto;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getSubject() {
        return subject;
    }
}
