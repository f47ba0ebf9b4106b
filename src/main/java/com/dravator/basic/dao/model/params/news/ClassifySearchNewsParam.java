/*
 * A keyword page request narrowed by content type and color.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.KeywordPageParams;

public class ClassifySearchNewsParam extends KeywordPageParams {
    private String color;
    private String contentType;

    public ClassifySearchNewsParam() {
    }

    /**
     * Sets keyword through the inherited setter, since KeywordPageParams keeps it private;
     * contentType is set only here.
     */
    public ClassifySearchNewsParam(String contentType, String keyword) {
        this.contentType = contentType;
        setKeyword(keyword);
    }

    public void setColor(String color) {
        this.color = color;
    }
}
