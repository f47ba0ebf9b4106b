/*
 * Request for answering a message: the asker's user id, reply content, media id and a pid, added
 * to what BaseParam holds. Only setters exist, so values can be put in but not read back through
 * this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class AnswerMessageParams extends BaseParam implements Serializable {
    private String askUserId;
    private String content;
    private String mediaId;
    private String pid;

    public AnswerMessageParams() {
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
