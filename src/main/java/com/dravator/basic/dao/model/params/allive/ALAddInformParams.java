/*
 * Collects a report about one piece of content: reason, accusation type, content id, attached
 * files, title and an int type, each filled through its own setter before the request is sent.
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;
import java.util.List;

public class ALAddInformParams extends BaseParam implements Serializable {
    private String accusationReason;
    private String accusationType;
    private String contentId;
    /**
     * Stored by reference as passed, so later changes to the caller's list show here.
     */
    private List<String> files;
    private String title;
    /**
     * 0 until setType is called.
     */
    private int type;

    public ALAddInformParams() {
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public void setAccusationType(String accusationType) {
        this.accusationType = accusationType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
