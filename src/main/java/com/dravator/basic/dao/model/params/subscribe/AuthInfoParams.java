/*
 * List request with no fields of its own; its constructor passes zeros to BaseListParam's two-int
 * constructor.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseListParam;

public class AuthInfoParams extends BaseListParam {
    public AuthInfoParams() {
        super(0, 0);
    }
}
