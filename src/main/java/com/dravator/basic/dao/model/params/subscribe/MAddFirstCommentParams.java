/*
 * Top-level comment request that pairs the comment text with the content id it belongs to, on top
 * of BaseParam's shared fields. Both fields have a getter and a setter and stay null until set.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.Serializable;

public class MAddFirstCommentParams extends BaseParam implements Serializable {
    private String content;
    private String contentId;

    public MAddFirstCommentParams() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
