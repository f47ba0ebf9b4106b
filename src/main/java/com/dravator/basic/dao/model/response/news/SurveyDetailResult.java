/*
 * Marks a survey's detail response, carrying only what EntryDetailResult declares.
 */
package com.dravator.basic.dao.model.response.news;

public class SurveyDetailResult extends EntryDetailResult {
}
