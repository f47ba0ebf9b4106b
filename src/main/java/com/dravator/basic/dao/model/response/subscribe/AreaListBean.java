/*
 * Adds a list of AreaBean items to BaseResponse; the list can be set but has no getter here.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class AreaListBean extends BaseResponse implements Serializable {
    private List<AreaBean> areas;

    public AreaListBean() {
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }
}
