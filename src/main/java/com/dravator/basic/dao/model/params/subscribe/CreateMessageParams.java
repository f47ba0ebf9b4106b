package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class CreateMessageParams implements Serializable {
    public String content;
    public String mediaId;
    public String userId;

    public CreateMessageParams() {
    }
}
