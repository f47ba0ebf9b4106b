/*
 * BaseResponse whose obj holds one TranslatorMsgDetailBean, or null when the response carries no
 * detail.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class TranslatorMsgDetailResponse extends BaseResponse implements Serializable {
    private TranslatorMsgDetailBean obj;

    public TranslatorMsgDetailBean getObj() {
        return obj;
    }
}
