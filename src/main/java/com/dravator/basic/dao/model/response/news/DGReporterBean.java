/*
 * Holds an author's name, face image path and an int author type, with getters only.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class DGReporterBean implements Serializable {
    private int authorType;
    private String faceImgPath;
    private String name;

    public int getAuthorType() {
        return authorType;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public String getName() {
        return name;
    }
}
