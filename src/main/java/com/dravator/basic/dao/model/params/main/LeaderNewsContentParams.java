/*
 * A paged content request filtered by a label code, set through setLabelCode.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseListParam;

public class LeaderNewsContentParams extends BaseListParam {
    private String labelCode;

    public LeaderNewsContentParams() {
        // Passes 0 and 0 to BaseListParam.
        super(0, 0);
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }
}
