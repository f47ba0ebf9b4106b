/*
 * Asks for a live list of one int type, 0 until setType runs and read back by getType.
 */
package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class LiveListParams extends BaseParam implements Serializable {
    private int type;

    public LiveListParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
