/*
 * Asks for one survey's detail by survey id, which stays null until setSurveyId is called.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class SurveyDetailParams extends BaseParam implements Serializable {
    private String surveyId;

    public SurveyDetailParams() {
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
