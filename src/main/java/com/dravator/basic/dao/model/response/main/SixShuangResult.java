/*
 * Holds one list of SixShuangBean items; getList returns null if the field was never filled.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;
import java.util.List;

public class SixShuangResult implements Serializable {
    private List<SixShuangBean> list;

    public List<SixShuangBean> getList() {
        return list;
    }
}
