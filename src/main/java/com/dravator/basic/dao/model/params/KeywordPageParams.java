package com.dravator.basic.dao.model.params;

/** A page of a keyword search or list: the keyword, the page number and its size (0 unless set). */
public class KeywordPageParams extends BaseListParam {
    private String keyword;

    public KeywordPageParams() {
        super(0, 0);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
