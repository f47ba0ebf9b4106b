/*
 * List request with no fields of its own; its constructor passes zeros to BaseListParam's two-int
 * constructor.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseListParam;

public class IntegralDetailParams extends BaseListParam {
    public IntegralDetailParams() {
        super(0, 0);
    }
}
