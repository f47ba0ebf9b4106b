/*
 * A period's editions as PaperEditionResult items; this is what LastPeriodBean keeps in its
 * transient paperData.
 */
package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;
import java.util.List;

public class PaperPeriodResult implements Serializable {
    private List<PaperEditionResult> editionList;

    public List<PaperEditionResult> getEditionList() {
        return editionList;
    }
}
