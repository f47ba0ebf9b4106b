/*
 * Wraps a single int status that has a getter but no setter here.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class CanPaiPaiResponse implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
