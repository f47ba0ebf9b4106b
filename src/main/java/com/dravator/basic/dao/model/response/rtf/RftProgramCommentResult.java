/*
 * Holds RftProgramCommentBean items in a field named results; null when absent.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;
import java.util.List;

public class RftProgramCommentResult implements Serializable {
    private List<RftProgramCommentBean> results;

    public List<RftProgramCommentBean> getResults() {
        return results;
    }
}
