/*
 * Adds no fields to BaseParam, so an instance carries only the inherited base values.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class CommonParams extends BaseParam implements Serializable {

    public CommonParams() {
    }
}
