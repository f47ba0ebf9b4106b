/*
 * Holds a single entry code string, read through its getter.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class CloudEntryDetailResult implements Serializable {
    private String entryCode;

    public String getEntryCode() {
        return entryCode;
    }
}
