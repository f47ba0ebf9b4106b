/*
 * Names a paper period by code and date, both strings with getters and setters.
 */
package com.dravator.basic.dao.model.params.paper;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class PaperPeriodParams extends BaseParam implements Serializable {

    private String code;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String date;

    public PaperPeriodParams() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
