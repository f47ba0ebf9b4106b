package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class SurveyDetailParams implements Serializable {
    private String surveyId;

    public SurveyDetailParams() {
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
