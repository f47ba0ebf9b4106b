/*
 * One edition, holding its articles as PaperArticleResult items; the list is null, not empty, when
 * absent.
 */
package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;
import java.util.List;

public class PaperEditionResult implements Serializable {
    private List<PaperArticleResult> articleList;

    public List<PaperArticleResult> getArticleList() {
        return articleList;
    }
}
