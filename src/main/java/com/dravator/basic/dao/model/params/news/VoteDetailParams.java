/*
 * Asks for one vote's detail by vote id, null until setVoteId runs.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class VoteDetailParams extends BaseParam implements Serializable {
    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
