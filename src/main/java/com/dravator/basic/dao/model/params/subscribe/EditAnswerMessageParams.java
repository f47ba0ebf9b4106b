/*
 * Edit request with the same fields as AnswerMessageParams except that id takes the place of pid.
 * Only setters exist, so the four values can be filled in but not read back through this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class EditAnswerMessageParams extends BaseParam implements Serializable {
    private String askUserId;
    private String content;
    private String id;
    private String mediaId;

    public EditAnswerMessageParams() {
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
