/*
 * Adds no fields to BaseParam, so an instance carries only the inherited base values.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ExamParams extends BaseParam implements Serializable {

    public ExamParams() {
    }
}
