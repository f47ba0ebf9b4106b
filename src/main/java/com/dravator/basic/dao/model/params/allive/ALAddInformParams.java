package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ALAddInformParams extends BaseParam implements Serializable {
    private String accusationReason;
    private int accusationType;
    private String contentId;
    private String files;
    private String title;
    private int type;

    public ALAddInformParams() {
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public void setAccusationType(int accusationType) {
        this.accusationType = accusationType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
