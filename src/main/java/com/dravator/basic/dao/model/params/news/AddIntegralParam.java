package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AddIntegralParam extends BaseParam implements Serializable {
    private String code;
    private String commentUserId;
    private String contentId;
    private String userId;

    public AddIntegralParam() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
