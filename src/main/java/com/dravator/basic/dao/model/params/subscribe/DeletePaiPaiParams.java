/*
 * Request naming an item to delete by id; the id can be set but not read back through this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class DeletePaiPaiParams extends BaseParam implements Serializable {
    private String id;

    public DeletePaiPaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
