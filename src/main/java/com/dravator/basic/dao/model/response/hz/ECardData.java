/*
 * Wraps a string-to-string map, given by the constructor or filled by deserialization.
 */
package com.dravator.basic.dao.model.response.hz;

import java.io.Serializable;
import java.util.HashMap;

public class ECardData implements Serializable {
    private HashMap<String,String> data;

    public ECardData() {
    }

    public ECardData(HashMap<String,String> data) {
        this.data = data;
    }
}
