/*
 * Carries a code, a comment user id and a content id for an integral request; all three start null
 * and each has a getter and a setter.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AddIntegralParam extends BaseParam implements Serializable {
    /**
     * A plain string the caller supplies; nothing here checks its value.
     */
    private String code;
    private String commentUserId;
    private String contentId;

    public AddIntegralParam() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
