/*
 * Adds a page of VodProgramBean episodes, a total and a noMoreData flag to BaseResponse. The list
 * is an ArrayList that setList can replace. noMoreData is false whenever the response does not
 * send it.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;

public class VodProgramListResult extends BaseResponse implements Serializable {
    private ArrayList<VodProgramBean> list;
    private int total;
    private boolean noMoreData;

    public VodProgramListResult() {
    }

    public ArrayList<VodProgramBean> getList() {
        return list;
    }

    public void setList(ArrayList<VodProgramBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
