/*
 * Adds a list of RTFLiveBean channels to the fields inherited from BaseResponse.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LiveListResult extends BaseResponse implements Serializable {
    private List<RTFLiveBean> list;

    public List<RTFLiveBean> getList() {
        return list;
    }
}
