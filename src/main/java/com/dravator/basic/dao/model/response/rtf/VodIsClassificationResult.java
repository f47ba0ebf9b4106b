package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

/**
 * Carries one int, isCategory, which is 0 when the response omits it.
 */
public class VodIsClassificationResult implements Serializable {
    private int isCategory;

    public int getIsCategory() {
        return isCategory;
    }
}
