/*
 * Three nested Serializable classes with no fields or methods, so their instances carry no data.
 */
package com.dravator.basic.dao.model.response;

import java.io.Serializable;

public class SpecialListResponse implements Serializable {

    public static class DatalistBean implements Serializable {

        public static class ContentListBean implements Serializable {
        }
    }
}
