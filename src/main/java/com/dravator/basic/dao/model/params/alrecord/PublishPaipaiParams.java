/*
 * Names by id the item to publish; the id is set only through setId and stays null until then.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class PublishPaipaiParams extends BaseParam implements Serializable {
    private String id;

    public PublishPaipaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
