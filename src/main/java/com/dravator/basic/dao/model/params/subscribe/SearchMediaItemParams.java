/*
 * Keyword page search that adds a code and a style card id; code can be read back, while
 * styleCardId can only be set.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.KeywordPageParams;

public class SearchMediaItemParams extends KeywordPageParams {
    private String code;
    private String styleCardId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }
}
