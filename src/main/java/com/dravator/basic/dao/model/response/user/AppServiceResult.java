/*
 * Response carrying the service groups as a list of ServiceGroupBean, along with the status and
 * message fields inherited from BaseResponse.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class AppServiceResult extends BaseResponse implements Serializable {
    private List<ServiceGroupBean> list;

    public List<ServiceGroupBean> getList() {
        return list;
    }
}
