/*
 * Request that adds one public string field, us, to BaseParam's shared values.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class UserInfoParams extends BaseParam implements Serializable {
    public String us;

    public UserInfoParams() {
    }
}
