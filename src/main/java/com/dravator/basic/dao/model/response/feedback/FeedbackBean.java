package com.dravator.basic.dao.model.response.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {
    private List<FeedbackAttachBean> attachList;
    private String content;
    private String createtime;
    private String replyContent;
    private int replyStatus;

    public List<FeedbackAttachBean> getAttachList() {
        return attachList;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyStatus() {
        return replyStatus;
    }
}
