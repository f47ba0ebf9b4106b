/*
 * Immutable message carrying a bbsCode and a bbsName string, both fixed by the constructor in that
 * order and read back through getters.
 */
package com.dravator.basic.dao.model.events;

public class ChangeBbsEvent {
    private String bbsCode;
    private String bbsName;

    public ChangeBbsEvent(String bbsCode, String bbsName) {
        this.bbsCode = bbsCode;
        this.bbsName = bbsName;
    }

    public String getBbsCode() {
        return bbsCode;
    }

    public String getBbsName() {
        return bbsName;
    }
}
