/*
 * Adds a list of keyword strings, held in the field data, to BaseResponse's fields.
 */
package com.dravator.basic.dao.model.response.search;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class SearchKeywordResponse extends BaseResponse implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
