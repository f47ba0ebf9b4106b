/*
 * One score record: the exam title, an int score and a createTime kept as the raw string, not
 * parsed into a date.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class ExamScoreBean implements Serializable {
    private String title;
    private int score;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }
}
