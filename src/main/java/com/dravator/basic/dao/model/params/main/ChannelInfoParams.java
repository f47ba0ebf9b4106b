/*
 * Asks for one channel's info by id; the id stays null until setId runs.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ChannelInfoParams extends BaseParam implements Serializable {
    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
