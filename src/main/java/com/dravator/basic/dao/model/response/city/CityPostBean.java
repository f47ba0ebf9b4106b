/*
 * Post summary with an id, title, author id, name and image, a praise count and an isPraise value.
 * Every field is getter-only, so a changed praise state needs a new bean or field access from
 * outside this class.
 */
package com.dravator.basic.dao.model.response.city;

import java.io.Serializable;

public class CityPostBean implements Serializable {
    private String id;
    private int isPraise;
    private int praiseCount;
    private String title;
    private String userId;
    private String userImg;
    private String userName;

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }
}
