package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class AddCommentResponse implements Serializable {

    public AddCommentResponse() {
    }
}
