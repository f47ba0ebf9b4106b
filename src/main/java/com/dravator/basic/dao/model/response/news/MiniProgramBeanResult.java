/*
 * Holds a list of MiniProgramBean items; getList returns null if the list was never filled.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import java.io.Serializable;
import java.util.List;

public class MiniProgramBeanResult implements Serializable {
    private List<MiniProgramBean> list;

    public MiniProgramBeanResult() {
    }

    public List<MiniProgramBean> getList() {
        return list;
    }
}
