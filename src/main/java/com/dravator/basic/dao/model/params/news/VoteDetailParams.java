package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class VoteDetailParams implements Serializable {
    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
